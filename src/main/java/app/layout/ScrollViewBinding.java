package app.layout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import la.unum.design.core.ui.mediaScrollView.MediaScrollView;

public final class ScrollViewBinding {
    public final ConstraintLayout root;

    /**
     * variant 0. button, title and the Button named view are dropped.
     */
    public ScrollViewBinding(ConstraintLayout root, Button button, View separator, TextView title, Button view, MediaScrollView scrollView, TextView recycler) {
        this.variant = 0;
        this.root = root;
        this.divider = separator;
        this.scroll = scrollView;
    }

    public final View divider;

    public final MediaScrollView scroll;

    public final int variant;

    /**
     * variant 1. The two overloads take the same types in a different order, and variant records
     * which one built the binding. Both Buttons, title and header are dropped.
     */
    public ScrollViewBinding(ConstraintLayout root, Button button, Button button2, View separator, TextView title, MediaScrollView view, TextView header) {
        this.variant = 1;
        this.root = root;
        this.divider = separator;
        this.scroll = view;
    }
}
