/*
 * Holds a LinearLayout root, a nested ItemCarouselBinding, a divider, title and message TextViews,
 * an action Button and a MaterialToolbar. All of them are set once in the constructor and exposed
 * as public final fields.
 */
package ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import customtabs.ItemCarouselBinding;

public final class ScreenLayoutBinding {
    public final LinearLayout root;
    public final ItemCarouselBinding footer;
    public final View divider;
    public final TextView titleView;
    public final Button actionButton;
    public final TextView messageView;
    public final MaterialToolbar toolbar;

    /**
     * Takes the same argument types in the same order as FooterBinding's constructor and stores
     * each one unchanged.
     */
    public ScreenLayoutBinding(LinearLayout root, ItemCarouselBinding footer, View divider, TextView titleView, Button actionButton, TextView messageView, MaterialToolbar toolbar) {
        this.root = root;
        this.footer = footer;
        this.divider = divider;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.messageView = messageView;
        this.toolbar = toolbar;
    }
    
}
