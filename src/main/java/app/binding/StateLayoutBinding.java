/*
 * Implements ViewBinding over a layout with a title and a message text, and getRoot returns the
 * root ConstraintLayout. The type value is stored as given, and both branches of the constructor
 * bind the same views.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StateLayoutBinding implements ViewBinding {

    public StateLayoutBinding( @NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView message, int type) {

        this.type = type;
        if (type != 1) {
            this.rootView = rootView;
            this.title = title;
            // The message argument is exposed as smallDate.
            this.smallDate = message;
        }
        else {
            this.rootView = rootView;
            this.title = title;
            this.smallDate = message;
        }
    }

    public final int type;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView smallDate;

    @NonNull
    public final TextView title;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
