/*
 * Holds typed references to the views of a permission screen: buttons, title and subtitle text,
 * content layout, list and error banner. The fields are declared after the constructor but are all
 * final and set exactly once there. The two Buttons and the two TextViews share types, so mixing
 * up primaryButton and retryButton, or titleText and subtitleText, in a call still compiles but
 * binds the wrong views.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import la.unum.design.core.view.PermissionErrorBannerView;
import la.unum.design.core.view.UnumRecyclerView;

public final class PermissionScreenBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button primaryButton;

    public PermissionScreenBinding( @NonNull ConstraintLayout rootView, @NonNull Button primaryButton, @NonNull Barrier headerBarrier,
                                    @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconView,
                                    @NonNull ConstraintLayout contentLayout, @NonNull UnumRecyclerView recyclerView, @NonNull Button retryButton,
                                    @NonNull PermissionErrorBannerView permissionBanner, @NonNull MaterialToolbar toolbar ) {
        this.rootView = rootView;
        // primaryButton is the second argument and retryButton the ninth, and both are Buttons.
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.permissionBanner = permissionBanner;
    }

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final UnumRecyclerView recyclerView;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final PermissionErrorBannerView permissionBanner;
}
