/*
 * Handles a click in the colour picker sheet in one of two ways, chosen by kind. Kind 0 applies
 * the colour from the sheet's arguments to the collage grid background. Any other kind reports the
 * view model's selected colour to analytics. Both then dismiss the sheet.
 */
package app.collage;

import android.view.View;

import analytics.AnalyticsManager;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import la.unum.design.collage.view.CollageFragment;

public final class BackgroundClickListener implements View.OnClickListener {
    public final int kind;
    public final ColorPickerSheet owner;

    public BackgroundClickListener(ColorPickerSheet owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ColorPickerSheet owner = this.owner;
                HostFragment host = owner.getCallback();
                // The colour is read from the sheet's arguments under "color", not from the view
                // model's current selection.
                int color = owner.requireArguments().getInt("color");
                ((CollageFragment) host).getBinding().collage.setGridBackgroundColor(color);
                owner.dismissAllowingStateLoss();
                return;
            }
            default: {
                ColorPickerSheet owner = this.owner;
                AnalyticsManager analytics = owner.getTracker();
                // Masking with 16777215 (0xFFFFFF) drops the alpha byte, so an ARGB value of
                // 0x80FF0000 is formatted as "#FF0000".
                String format = String.format("#%06X", Integer.valueOf(owner.getViewModel().getSelectedColor() & 16777215));
                // alpha is reported as a percentage (0-100)
                Pair[] pairArr = {new Pair("color", format), new Pair("alpha", Float.valueOf(((owner.getViewModel().getSelectedColor() >> 24) & 255) / 2.55f))};
                // The alpha entry divides the top byte by 2.55, so 0x80 (128) is sent as about
                // 50.2 and 255 as 100.
                analytics.trackEvent("selected_collage_background", MapsKt.mapOf(pairArr));
                owner.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
