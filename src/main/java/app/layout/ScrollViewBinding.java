/*
 * Binds a layout holding cancel and delete buttons, a question text, a divider and a media scroll
 * view. inflate creates the tree, optionally attaches it and hands it to bind, which resolves six
 * child views by ID and fails on the first one absent. Both constructors fill the same fields from
 * differently ordered arguments.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import la.unum.design.R;
import la.unum.design.core.ui.mediaScrollView.MediaScrollView;

public final class ScrollViewBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * variant 0. recycler is dropped.
     */
    public ScrollViewBinding(ConstraintLayout root, Button button, View separator, TextView title, Button view, MediaScrollView scrollView, TextView recycler) {
        this.variant = 0;
        this.root = root;
        this.cancel = button;
        this.delete = view;
        this.question = title;
        this.divider = separator;
        this.scroll = scrollView;
    }

    public final Button cancel;

    public final Button delete;

    public final TextView question;

    public final View divider;

    public final MediaScrollView scroll;

    /**
     * 0 when built by the constructor taking separator before title; 1 when built by the one
     * taking both buttons first, which is the one bind uses.
     */
    public final int variant;

    /**
     * variant 1. The two overloads take the same types in a different order, and variant records
     * which one built the binding. header is dropped.
     */
    public ScrollViewBinding(ConstraintLayout root, Button button, Button button2, View separator, TextView title, MediaScrollView view, TextView header) {
        this.variant = 1;
        this.root = root;
        this.cancel = button;
        this.delete = button2;
        this.question = title;
        this.divider = separator;
        this.scroll = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it. The view
     * is attached before bind runs, so if bind throws, the parent already holds the new view.
     */
    public static ScrollViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds variant 1.
     */
    public static ScrollViewBinding bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the shared error path with
        // break, with id still set to the ID just searched for.
        missingId: {
            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            id = R.id.delete;
            Button delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.question;
            TextView question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }
            id = R.id.scroll;
            MediaScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a ConstraintLayout. header must be found for
            // the binding to be built, even though the constructor does not keep it.
            return new ScrollViewBinding((ConstraintLayout) rootView, cancel, delete, divider, question, scroll, header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
