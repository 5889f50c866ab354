package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Title and message views under a root layout, plus an int type.
 */
public final class StateLayoutBinding {

    public StateLayoutBinding( @NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull TextView message, int type) {

        this.type = type;
        // Both branches assign the same views; type is only stored.
        if (type != 1) {
            this.rootView = rootView;
            this.titleText = title;
            this.subtitleText = message;
        }
        else {
            this.rootView = rootView;
            this.titleText = title;
            this.subtitleText = message;
        }
    }

    public final int type;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;
}
