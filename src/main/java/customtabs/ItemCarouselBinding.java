/*
 * Holds one layout's root view plus up to four of its child views in five untyped Object fields,
 * with kind recording which constructor filled them. The static factories inflate or take a root,
 * look up each required child by ID in a fixed order, and pass the results to the constructor
 * whose parameter types match, which sets kind. A missing child stops the chain and throws
 * NullPointerException naming that ID. Callers read the fields by casting them back to the types
 * that kind's constructor took.
 */
package customtabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;



import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rd.PageIndicatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import la.unum.design.R;
import la.unum.design.core.ui.preview.GridItemPreview;
import la.unum.design.core.view.IntegrationView;
import la.unum.design.core.view.UnumRecyclerView;









public final class ItemCarouselBinding implements ViewBinding {

    /**
     * Always the root view: each constructor stores its layout here, so getRoot can cast it to
     * View whatever the kind.
     */
    public final Object first;
    /**
     * The remaining fields hold the children in constructor parameter order; their types differ
     * per kind, e.g. second is an email TextInputEditText for kind 6 but an exit Button for kind
     * 5.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Can be null: bindConnectInstagram passes null here for kind 13, which has only three
     * children.
     */
    public final Object fifth;
    /**
     * Kinds set here are 5 through 14.
     */
    public final int kind;

    /**
     * Kind 6: binds an already inflated email and password form; the view must be a
     * ConstraintLayout, or the cast throws ClassCastException after all four lookups succeed.
     */
    public static ItemCarouselBinding bind(View view) {
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names exactly that view; e.g. if password is absent, i is R.id.password after email and
        // emailLayout were found.
        int i = R.id.email;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
        if (textInputEditText != null) {
            i = R.id.emailLayout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
            if (textInputLayout != null) {
                i = R.id.password;
                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                if (textInputEditText2 != null) {
                    i = R.id.passwordLayout;
                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                    if (textInputLayout2 != null) {
                        return new ItemCarouselBinding((ConstraintLayout) view, textInputEditText, textInputLayout, textInputEditText2, textInputLayout2);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Kind 7: inflates item_carousel_media without attaching during inflation, so the inflated
     * root itself is returned and searched.
     */
    public static ItemCarouselBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_carousel_media, viewGroup, false);
        // With z true the view is added to viewGroup before the lookups, so it stays attached even
        // if a missing child then throws; viewGroup must be non-null in that case.
        if (z) {
            viewGroup.addView(inflate);
        }
        int i = R.id.album;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
        if (imageView != null) {
            i = R.id.preview;
            GridItemPreview gridItemPreview = (GridItemPreview) ViewBindings.findChildViewById(inflate, i);
            if (gridItemPreview != null) {
                i = R.id.upload_icon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                if (imageView2 != null) {
                    i = R.id.upload_layout;
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, i);
                    if (shimmerFrameLayout != null) {
                        // Selects the kind 7 constructor: an ImageView fourth argument rules out
                        // the kind 10 overload, which also starts with ConstraintLayout and
                        // ImageView.
                        return new ItemCarouselBinding((ConstraintLayout) inflate, imageView, gridItemPreview, imageView2, shimmerFrameLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Produces kind 9 from the design dashboard's space row (item_design_space): preview, icon,
     * description and name.
     */
    public static ItemCarouselBinding inflateDesignSpace(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_design_space, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        int i = R.id.preview;
        ShapeableImageView preview = (ShapeableImageView) ViewBindings.findChildViewById(inflate, i);
        if (preview != null) {
            i = R.id.icon;
            ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(inflate, i);
            if (icon != null) {
                i = R.id.description;
                TextView description = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (description != null) {
                    i = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (name != null) {
                        // Both the kind 9 and kind 14 constructors accept these types; Java picks
                        // kind 9 because a ShapeableImageView third parameter is more specific
                        // than an ImageView one.
                        return new ItemCarouselBinding((ConstraintLayout) inflate, preview, icon, description, name);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Produces kind 13 from the link-account row (item_connect_instagram): icon, connect and name.
     */
    public static ItemCarouselBinding bindConnectInstagram(View view) {
        int i = R.id.icon;
        IntegrationView icon = (IntegrationView) ViewBindings.findChildViewById(view, i);
        if (icon != null) {
            i = R.id.connect;
            Button connect = (Button) ViewBindings.findChildViewById(view, i);
            if (connect != null) {
                i = R.id.name;
                TextView name = (TextView) ViewBindings.findChildViewById(view, i);
                if (name != null) {
                    return new ItemCarouselBinding((ConstraintLayout) view, icon, connect, name, null);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return (View) this.first;
    }

    /**
     * Every branch, including the default reached by kinds 8 and 11, casts first to
     * ConstraintLayout, so callers need a kind whose root is one; kind 8 stores a FrameLayout and
     * kind 11 a LinearLayout, where the cast throws ClassCastException.
     */
    public ConstraintLayout getRootView() {
        switch (this.kind) {
            case 5:
                return (ConstraintLayout) this.first;
            case 6:
                return (ConstraintLayout) this.first;
            case 7:
                return (ConstraintLayout) this.first;
            case 9:
                return (ConstraintLayout) this.first;
            case 10:
                return (ConstraintLayout) this.first;
            case 12:
                return (ConstraintLayout) this.first;
            case 13:
                return (ConstraintLayout) this.first;
            default:
                return (ConstraintLayout) this.first;
        }
    }

    /**
     * Kind 8, the only kind rooted in a FrameLayout; constructors store their arguments as given,
     * with no null checks.
     */
    public ItemCarouselBinding(FrameLayout frameLayout, ImageView iconView, TextView actionCv, View actionBtnDivider, UnumRecyclerView actionsRv) {
        this.kind = 8;
        this.first = frameLayout;
        this.second = iconView;
        this.third = actionCv;
        this.fourth = actionBtnDivider;
        this.fifth = actionsRv;
    }

    /**
     * Kind 11, the only kind rooted in a LinearLayout; its fifth view is also a LinearLayout.
     */
    public ItemCarouselBinding(LinearLayout linearLayout, TextView endTime, FrameLayout liveIconFl, TextView endTimeLabel, LinearLayout liveLayoutButton) {
        this.kind = 11;
        this.first = linearLayout;
        this.second = endTime;
        this.third = liveIconFl;
        this.fourth = endTimeLabel;
        this.fifth = liveLayoutButton;
    }

    /**
     * When built by inflateDesignSpace these slots hold preview, icon, description and name.
     */
    public ItemCarouselBinding(ConstraintLayout constraintLayout, ShapeableImageView bioImage, ShapeableImageView bioImageSmall, TextView bioName, TextView bioText) {
        this.kind = 9;
        this.first = constraintLayout;
        this.second = bioImage;
        this.third = bioImageSmall;
        this.fourth = bioName;
        this.fifth = bioText;
    }

    /**
     * Kind 6, built by bind: second and fourth are the text fields, third and fifth their layouts.
     */
    public ItemCarouselBinding(ConstraintLayout constraintLayout, TextInputEditText email, TextInputLayout emailLayout, TextInputEditText password, TextInputLayout passwordLayout) {
        this.kind = 6;
        this.first = constraintLayout;
        this.second = email;
        this.third = emailLayout;
        this.fourth = password;
        this.fifth = passwordLayout;
    }

    /**
     * Kind 7, built by inflate, with the GridItemPreview in third.
     */
    public ItemCarouselBinding(ConstraintLayout constraintLayout, ImageView imageView, GridItemPreview gridItemPreview, ImageView imageView2, ShimmerFrameLayout shimmerFrameLayout) {
        this.kind = 7;
        this.first = constraintLayout;
        this.second = imageView;
        this.third = gridItemPreview;
        this.fourth = imageView2;
        this.fifth = shimmerFrameLayout;
    }

    public ItemCarouselBinding(ConstraintLayout constraintLayout, TextView progressLabel, TextView progressDescription, UnumRecyclerView filters, MaterialToolbar toolbar) {
        this.kind = 12;
        this.first = constraintLayout;
        this.second = progressLabel;
        this.third = progressDescription;
        this.fourth = filters;
        this.fifth = toolbar;
    }

    /**
     * Kind 14 differs from kind 9 only in the third parameter type, ImageView rather than
     * ShapeableImageView, so a plain ImageView argument there selects it.
     */
    public ItemCarouselBinding(ConstraintLayout constraintLayout, ShapeableImageView m2UnreadState, ImageView officialStatusImage, TextView chatName, TextView latestMessage) {
        this.kind = 14;
        this.first = constraintLayout;
        this.second = m2UnreadState;
        this.third = officialStatusImage;
        this.fourth = chatName;
        this.fifth = latestMessage;
    }

    /**
     * Kind 13, built by bindConnectInstagram, which fills only the first four slots.
     */
    public ItemCarouselBinding(ConstraintLayout constraintLayout, IntegrationView detailsImage, Button detailsProfileBtn, TextView detailsName, TextView detailsUsername) {
        this.kind = 13;
        this.first = constraintLayout;
        this.second = detailsImage;
        this.third = detailsProfileBtn;
        this.fourth = detailsName;
        this.fifth = detailsUsername;
    }

    /**
     * Kind 5: fourth holds a ViewPager and third its PageIndicatorView.
     */
    public ItemCarouselBinding(ConstraintLayout constraintLayout, Button exit, PageIndicatorView pageIndicator, ViewPager pageScrollView, TextView message) {
        this.kind = 5;
        this.first = constraintLayout;
        this.second = exit;
        this.third = pageIndicator;
        this.fourth = pageScrollView;
        this.fifth = message;
    }

    public ItemCarouselBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView descLabel, ShimmerFrameLayout descShimmer, FrameLayout titleShimmer) {
        this.kind = 10;
        this.first = constraintLayout;
        this.second = imageView;
        this.third = descLabel;
        this.fourth = descShimmer;
        this.fifth = titleShimmer;
    }

}
