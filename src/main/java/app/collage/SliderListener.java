/*
 * Reacts to slider moves for one of two owners, fixed by the constructor that built it. For a
 * colour picker sheet, it previews the selected colour on the collage grid background with the
 * slider value as alpha. For the photo editor, it sends the value to the view model as an
 * intensity change.
 */
package app.collage;

import com.google.android.material.slider.Slider;
import android.graphics.Color;
import app.flow.ContentUtils;
import la.unum.design.collage.view.CollageFragment;
import la.unum.design.editor.view.PhotoEditorFragmentViewModel;
import la.unum.design.editor.view.PhotoEditorFragment;

public final class SliderListener implements Slider.OnChangeListener {
    /**
     * Set to 0 for ColorPickerSheet and 1 for PhotoEditorFragment, and onValueChange casts owner
     * by this value.
     */
    public final int kind;
    public final Object owner;

    public SliderListener(ColorPickerSheet owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public SliderListener(PhotoEditorFragment owner) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final void onValueChange(Slider obj, float f, boolean z) {
        Object obj2 = this.owner;
        switch (this.kind) {
            case 0: {
                ColorPickerSheet sheet = (ColorPickerSheet) obj2;
                HostFragment host = sheet.getCallback();
                // Only the grid background gets the new alpha; the view model's selected colour is
                // left as it is. A slider value of 50 gives alpha (int)(50 * 2.55) = 127.
                int color = sheet.getViewModel().getSelectedColor();
                // slider value is a percentage; only the alpha component is replaced (mask 14 keeps red, green and blue)
                ((CollageFragment) host).getBinding().collage.setGridBackgroundColor(ContentUtils.withArgbChannels(color, (int) (f * 2.55f), Color.red(color), Color.green(color), Color.blue(color)));
                return;
            }
            default: {
                PhotoEditorFragment fragment = (PhotoEditorFragment) obj2;
                // The fromUser flag z is not checked, so programmatic value changes are forwarded
                // as well.
                fragment.getViewModel().perform(new PhotoEditorFragmentViewModel.PhotoEditorAction.ChangeIntensity(f));
                return;
            }
        }
    }
}
