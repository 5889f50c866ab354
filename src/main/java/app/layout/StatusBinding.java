/*
 * Holds a button and text in a ConstraintLayout root, along with the int state passed to the
 * constructor. The nested layout and the second text view are not kept.
 */
package app.layout;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class StatusBinding {
    public final Button button;

    public final ConstraintLayout root;

    public final int state;

    public final TextView text;

    public StatusBinding(ConstraintLayout root, Button button, TextView text, ConstraintLayout layout, TextView text2, int state) {
        this.state = state;
        if (state != 1) {
            this.root = root;
            this.button = button;
            this.text = text;
            return;
        }
        this.root = root;
        this.button = button;
        this.text = text;
    }
}
