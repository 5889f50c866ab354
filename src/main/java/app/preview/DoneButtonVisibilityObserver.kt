/*
 * Maps a boolean to the done action's visibility: true shows it, false removes it from layout with
 * GONE.
 */
package app.preview

import android.view.View
import la.unum.design.grid.view.preview.PreviewFragment

class DoneButtonVisibilityObserver(private val fragment: PreviewFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.binding.actionDone.visibility = if (value) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
