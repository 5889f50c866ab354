/*
 * Holds typed references to the views of the item_manage_social_add layout: a ConstraintLayout
 * root with an icon, its background view and a name label. inflate() creates the layout,
 * optionally attaches it, and looks up each child by id, failing with the resource name of the
 * first missing child. The kind field records which constructor built the instance; getRoot()
 * returns the same root in every case.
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

public final class ManageSocialAddBinding implements ViewBinding {
    // Selects which of the merged binding variants this instance represents.
    public final int kind;
    public final ConstraintLayout root;
    public final View iconBackground;
    public final ImageView icon;
    public final TextView name;

    /**
     * This constructor always sets kind to 2. Its parameter order puts the background View before
     * the ImageView, unlike the five-argument constructor.
     */
    public ManageSocialAddBinding(ConstraintLayout constraintLayout, View view, ImageView imageView, TextView textView) {
        this.kind = 2;
        this.root = constraintLayout;
        this.iconBackground = view;
        this.icon = imageView;
        this.name = textView;
    }

    public static ManageSocialAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView keeps the returned view as
        // the layout root. Passing true to inflate would return the parent instead, and the
        // lookups below would run on the wrong view.
        View view = inflater.inflate(R.layout.item_manage_social_add, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id always holds the id currently being looked up, so the error message names exactly the
        // view that failed; for example, a missing label reports R.id.name.
        int id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
        if (icon != null) {
            id = R.id.icon_background;
            View iconBackground = ViewBindings.findChildViewById(view, R.id.icon_background);
            if (iconBackground != null) {
                id = R.id.name;
                TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                if (name != null) {
                    // Instances built by inflate carry kind 1.
                    return new ManageSocialAddBinding((ConstraintLayout) view, icon, iconBackground, name, 1);
                }
            }
        }
        // This is reached only when a lookup returned null, so the ConstraintLayout cast above
        // never runs for an incomplete layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        switch (this.kind) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }

    /**
     * Both branches store the same four fields, so kind only records the variant.
     */
    public ManageSocialAddBinding(ConstraintLayout constraintLayout, ImageView imageView, View view, TextView textView, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.root = constraintLayout;
            this.icon = imageView;
            this.iconBackground = view;
            this.name = textView;
            return;
        }
        this.root = constraintLayout;
        this.icon = imageView;
        this.iconBackground = view;
        this.name = textView;
    }
}
