/*
 * Binds the delete-space layout, a LinearLayout root holding cancel and delete buttons and a
 * question text, to typed fields. inflate creates the view tree and passes it to bind. bind looks
 * up each view by ID in order and either builds the binding or throws, naming the first view it
 * could not find.
 */
package la.unum.design.grid.databinding;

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

public final class FragmentDeleteSpaceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final Button delete;

    @NonNull
    public final TextView question;

    /**
     * Private, so instances come only from bind, which guarantees every field is non-null.
     */
    private FragmentDeleteSpaceBinding(@NonNull LinearLayout rootView, @NonNull Button cancel, @NonNull Button delete, @NonNull TextView question) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.delete = delete;
        this.question = question;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeleteSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeleteSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so root is the layout's top view; if attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_delete_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeleteSpaceBinding bind(@NonNull View rootView) {
        int id;
        // The order is cancel, delete, question. id holds the ID of the lookup in progress, so a
        // break leaves it pointing at the absent view.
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
            id = R.id.question;
            TextView question = ViewBindings.findChildViewById(rootView, id);
            if (question == null) {
                break missingId;
            }
            // Casting rootView requires bind to be given a LinearLayout root; anything else throws
            // ClassCastException.
            return new FragmentDeleteSpaceBinding((LinearLayout) rootView, cancel, delete, question);
        }
        // Turns the failing ID into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
