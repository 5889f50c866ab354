/*
 * Holds a ConstraintLayout root, an icon ImageView and two Buttons as public final fields, set
 * once by the constructor.
 */
package ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonsBinding {
    public final ConstraintLayout root;
    public final ImageView iconView;
    public final Button primaryButton;
    public final Button secondaryButton;

    /**
     * Only four of the six arguments are stored; each field takes its argument exactly as passed.
     */
    public ButtonsBinding(ConstraintLayout root, ImageView iconView, Button primaryButton, Button secondaryButton, TextView extraView, TextView extraView2) {
        this.root = root;
        this.iconView = iconView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

}
