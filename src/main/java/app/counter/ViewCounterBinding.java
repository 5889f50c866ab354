/*
 * View binding for the view_counter layout: inflate creates the layout and passes its root to
 * bind, which finds the counter text and the exit image by id and keeps them with the root, cast
 * to ConstraintLayout.
 */
package app.counter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import la.unum.design.R;

public final class ViewCounterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView counter;

    @NonNull
    public final ImageView exit;

    /**
     * This constructor is public, so views passed to it are stored as given, without the lookups
     * or checks that bind makes.
     */
    public ViewCounterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView counter,
            @NonNull ImageView exit) {
        this.rootView = rootView;
        this.counter = counter;
        this.exit = exit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCounterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, so with attachToParent true the
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.view_counter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCounterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so breaking out leaves id on the first missing
        // view, which the message below names.
        missingId: {
            id = R.id.counter;
            TextView counter = ViewBindings.findChildViewById(rootView, id);
            if (counter == null) {
                break missingId;
            }
            id = R.id.exit;
            ImageView exit = ViewBindings.findChildViewById(rootView, id);
            if (exit == null) {
                break missingId;
            }
            return new ViewCounterBinding((ConstraintLayout) rootView, counter, exit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
