/*
 * Holds the views of one add-to-space row. AddToSpaceAdapter inflates it for every row, and bind
 * fails fast when any of the four children is absent.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import la.unum.design.R;

/**
 * Binding for item_add_to_space: icon, title, subtitle and the "new" badge.
 */
public final class AddToSpaceBinding implements ViewBinding {
    /**
     * The fields carry no nullness annotations. Values set by bind are all non-null, since bind
     * throws before constructing when any lookup fails.
     */
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView badgeNew;

    public AddToSpaceBinding(ConstraintLayout root, ImageView icon, TextView title, TextView subtitle, TextView badgeNew) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.badgeNew = badgeNew;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static AddToSpaceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent, when given, supplies the root's layout params. The root is attached only by the
        // addView below, and only when attachToParent is set.
        View root = inflater.inflate(R.layout.item_add_to_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddToSpaceBinding bind(View rootView) {
        int id;
        // Lookups run icon, title, subtitle, then badgeNew, and id is updated before each. A
        // missing subtitle, for example, breaks out with id equal to R.id.subtitle, and the
        // message names it.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.badgeNew;
            TextView badgeNew = ViewBindings.findChildViewById(rootView, id);
            if (badgeNew == null) {
                break missingId;
            }
            // The root is cast, so an item_add_to_space layout whose root is not a
            // ConstraintLayout throws ClassCastException here.
            return new AddToSpaceBinding((ConstraintLayout) rootView, icon, title, subtitle, badgeNew);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
