/*
 * Exposes the views of a paywall counter screen under a FrameLayout root: a button, a counter, an
 * image and two ConstraintLayout sections. The constructor argument layout is stored as panel,
 * while the header, subtitle and title text views are dropped.
 */
package app.layout;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import la.unum.design.core.ui.paywall.counter.CounterView;

public final class PaywallCounterBinding {
    public final Button button;

    public final CounterView counter;

    public final FrameLayout root;

    public final ConstraintLayout footer;

    public final ImageView image;

    public final ConstraintLayout panel;

    public PaywallCounterBinding(
            FrameLayout root,
            Button button,
            ConstraintLayout layout,
            CounterView counter,
            ConstraintLayout footer,
            TextView header,
            ImageView image,
            TextView subtitle,
            TextView title) {
        this.root = root;
        this.button = button;
        this.panel = layout;
        this.counter = counter;
        this.footer = footer;
        this.image = image;
    }
}
