/*
 * Holds a ConstraintLayout root, a title, a subtitle and an icon, plus an int kind. The first
 * constructor takes kind as an argument; the second always sets it to 0. Every branch of the
 * constructor switch assigns the same four fields, and every case of getRoot returns root, so kind
 * never changes which views are held or returned.
 */
package ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {
    /**
     * Comes from the first constructor's argument or is 0 from the second; any int is accepted.
     */
    public final int kind;
    public final ConstraintLayout root;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;

    public ListItemBinding(ConstraintLayout root, ImageView iconView, TextView titleView, TextView subtitleView, int kind) {
        this.kind = kind;
        switch(this.kind) {
            case 2: {
                this.root = root;
                this.iconView = iconView;
                this.titleView = titleView;
                this.subtitleView = subtitleView;
                break;
            }
            default: {
                this.root = root;
                this.iconView = iconView;
                this.titleView = titleView;
                this.subtitleView = subtitleView;
                break;
            }
        }
    }

    /**
     * Takes titleView before iconView, the reverse of the first constructor, so arguments of these
     * two types must be passed in this order.
     */
    public ListItemBinding(ConstraintLayout root, TextView titleView, ImageView iconView, TextView subtitleView) {
        this.kind = 0;
        this.root = root;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Cases 0, 1 and the default all give the same root, whatever kind holds.
        switch(this.kind) {
            case 0: {
                return this.root;
            }
            case 1: {
                return this.root;
            }
            default: {
                return this.root;
            }
        }
    }

}
