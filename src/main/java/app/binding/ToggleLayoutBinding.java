/*
 * Holds typed references to a settings-style layout with a title, three switches and a toolbar,
 * and exposes the root and the three switches. Three arguments are SwitchCompat, so their order
 * decides which field each switch lands in.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToggleLayoutBinding {

    public ToggleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull SwitchCompat toggleVisibility, @NonNull SwitchCompat switchCompat, @NonNull MaterialToolbar toolbar, @NonNull SwitchCompat darkmodeToggle) {
        this.rootView = rootView;
        // The switches are numbered by their arguments: toggleVisibility becomes switchOne,
        // switchCompat becomes switchTwo, and darkmodeToggle, the last parameter after the
        // toolbar, becomes switchThree.
        this.switchOne = toggleVisibility;
        this.switchTwo = switchCompat;
        this.switchThree = darkmodeToggle;
    }

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat switchOne;

    @NonNull
    public final SwitchCompat switchTwo;

    @NonNull
    public final SwitchCompat switchThree;
}
