package ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import customtabs.ItemCarouselBinding;

/**
 * Keeps root, divider, title, action button and message view. The constructor takes the same
 * argument list as ScreenLayoutBinding.
 */
public final class FooterBinding {
    public final LinearLayout root;
    public final View divider;
    public final TextView titleView;
    public final Button actionButton;
    public final TextView messageView;

    public FooterBinding(LinearLayout root, ItemCarouselBinding footer, View divider, TextView titleView, Button actionButton, TextView messageView, MaterialToolbar toolbar) {
        this.root = root;
        this.divider = divider;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.messageView = messageView;
    }

}
