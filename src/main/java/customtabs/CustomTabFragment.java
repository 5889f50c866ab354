/*
 * Binds the onboarding layout: inflate builds the view tree and bind looks up the exit button,
 * page indicator, pager and message by id in that order, then wraps them with the ConstraintLayout
 * root. The first missing child ends the lookup with a NullPointerException naming its resource.
 */
package customtabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import la.unum.design.R;

/**
 * The onboarding screen's binding (despite the name): the next button, the page indicator, the
 * pager of slides and the skip message.
 */
public final class CustomTabFragment implements ViewBinding {
    /**
     * The same view that getRoot returns; it is public, so callers can also read it directly.
     */
    public final ConstraintLayout root;
    public final Button exit;
    public final PageIndicatorView pageIndicator;
    public final ViewPager pager;
    public final TextView message;

    /**
     * Public, so a caller holding these views can build the binding without any lookup.
     */
    public CustomTabFragment(ConstraintLayout root, Button exit, PageIndicatorView pageIndicator, ViewPager pager, TextView message) {
        this.root = root;
        this.exit = exit;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
        this.message = message;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The only inflate here takes all three arguments; parent must be non-null when attachToParent
     * is true, since the root is added with addView.
     */
    public static CustomTabFragment inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomTabFragment bind(View rootView) {
        int id;
        missingId: {
            // Each id is stored before its lookup, so a break leaves id on the child that was
            // missing; exit is checked first.
            id = R.id.exit;
            Button exit = ViewBindings.findChildViewById(rootView, id);
            if (exit == null) {
                break missingId;
            }
            id = R.id.page_indicator;
            PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            return new CustomTabFragment((ConstraintLayout) rootView, exit, pageIndicator, pager, message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
