package app.editor

import android.view.View
import androidx.core.view.isVisible
import la.unum.design.editor.view.PhotoEditorFragment

/**
 * SurfaceLayoutListener implements View.OnLayoutChangeListener.
 * It is used to listen for layout changes in the surface view.
 *
 * @property fragment The PhotoEditorFragment instance.
 */
class SurfaceLayoutListener(private val fragment: PhotoEditorFragment) : View.OnLayoutChangeListener {

    /**
     * This method is called when the layout changes. It removes the listener and sets the visibility of the surface view to visible.
     *
     * @param view The View instance.
     * @param left The left position of the view.
     * @param top The top position of the view.
     * @param right The right position of the view.
     * @param bottom The bottom position of the view.
     * @param oldLeft The old left position of the view.
     * @param oldTop The old top position of the view.
     * @param oldRight The old right position of the view.
     * @param oldBottom The old bottom position of the view.
     */
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself on the first callback, so the surface is made visible once.
        // Later layout passes never reach it.
        view.removeOnLayoutChangeListener(this)
        with(fragment.binding) {
            // Visibility is set only after a layout pass, so the surface first appears at the size
            // that pass produced.
            surface.isVisible = true
        }
    }
}
