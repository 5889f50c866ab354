/*
 * Holds typed references to the views of a list-item layout: root, divider, icon and several
 * linear layouts. Five arguments are LinearLayouts and two are ConstraintLayouts, so the parameter
 * order must match the declaration exactly or the wrong layouts are bound without any compile
 * error.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListLayoutBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final LinearLayout footerLayout;

    public ListLayoutBinding( @NonNull ConstraintLayout rootView, @NonNull LinearLayout actionLayout,  @NonNull View divider,
            @NonNull FrameLayout headerView,  @NonNull LinearLayout headerLayout,  @NonNull ConstraintLayout iconContainer,
            @NonNull LinearLayout bodyTextLayout,  @NonNull ImageView iconView,  @NonNull LinearLayout actionsLayout) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.divider = divider;
        // bodyTextLayout is exposed as bodyLayout and actionsLayout as footerLayout. actionLayout
        // is a different argument, the second one.
        this.bodyLayout = bodyTextLayout;
        this.footerLayout = actionsLayout;
        this.iconView = iconView;
        this.actionLayout = actionLayout;
    }
}
