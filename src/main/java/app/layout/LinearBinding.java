/*
 * Keeps two LinearLayout containers (left and scroll), a progress view named glow, and the root.
 * The three text views and the toolbar handed to the constructor are discarded; only the four
 * stored views are reachable from this object.
 */
package app.layout;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import la.unum.design.core.view.UnumProgressView;

public final class LinearBinding {
    public final UnumProgressView glow;

    public final LinearLayout left;

    public final ConstraintLayout root;

    public final LinearLayout scroll;

    public LinearBinding(
            ConstraintLayout root,
            LinearLayout left,
            TextView subtitle,
            TextView title,
            TextView value,
            LinearLayout scroll,
            UnumProgressView glow,
            MaterialToolbar toolbar) {
        this.root = root;
        this.left = left;
        this.scroll = scroll;
        this.glow = glow;
    }
}
