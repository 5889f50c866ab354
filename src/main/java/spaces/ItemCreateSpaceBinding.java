/*
 * Gives typed access to the four child views of the create-space list row. inflate builds the row
 * and passes it to bind, which looks up avatar, checkmark, subtitle and title by id in that order.
 * It returns a binding only when all four exist.
 */
package spaces;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import la.unum.design.R;

/** View binding of res/layout/item_create_space.xml. */
public final class ItemCreateSpaceBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ShapeableImageView avatar;
    public final ImageView checkmark;
    public final TextView subtitle;
    public final TextView title;

    public ItemCreateSpaceBinding(ConstraintLayout rootView, ShapeableImageView avatar, ImageView checkmark,
                                  TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.checkmark = checkmark;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemCreateSpaceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the row itself. When attachToParent is true, the row is
        // then added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_create_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCreateSpaceBinding bind(View rootView) {
        // Each lookup overwrites id before it runs, so a failed lookup leaves id on the missing
        // view. For example, if checkmark is absent, id is R.id.checkmark, and the lookups for
        // subtitle and title never run.
        int id = R.id.avatar;
        ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.checkmark;
            ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
            if (checkmark != null) {
                id = R.id.subtitle;
                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // A root that is not a ConstraintLayout throws ClassCastException here.
                        return new ItemCreateSpaceBinding((ConstraintLayout) rootView, avatar, checkmark, subtitle, title);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
