/*
 * Holds the action-message dialog's button, header and text views, found by id under a
 * LinearLayout root. inflate() creates the layout and passes its root to bind(). bind() looks up
 * the three children in order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package la.unum.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import la.unum.design.R;

/**
 * Made only by bind() through the private constructor, so every field refers to a view that was
 * found.
 */
public final class DialogActionMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView header;

    @NonNull
    public final TextView text;

    private DialogActionMessageBinding(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull TextView header, @NonNull TextView text) {
        this.rootView = rootView;
        this.button = button;
        this.header = header;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActionMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActionMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the view is added by hand below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_action_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogActionMessageBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, after a break, it still names the view that was
        // missing.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so bind() accepts a root of that type only and
            // throws ClassCastException for any other.
            return new DialogActionMessageBinding((LinearLayout) rootView, button, header, text);
        }
        // Reached only through a break; getResourceName gives the full name, e.g. one ending in
        // id/header when the header view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
