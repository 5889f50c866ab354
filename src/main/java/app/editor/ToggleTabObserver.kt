/*
 * Marks the overlays tab selected for Overlay and the lookup tab for ColorLookupTable; any other
 * kind deselects both.
 */
package app.editor

import android.widget.TextView
import app.filter.FilterKind
import la.unum.design.editor.view.PhotoEditorFragment

class ToggleTabObserver(
    private val fragment: PhotoEditorFragment,
) : (FilterKind) -> Unit {
    override fun invoke(it: FilterKind) {
        // Both casts require the action views to be TextViews.
        fragment.binding.bottomNavigation.run {
            (actionOverlays as TextView).isSelected = it == FilterKind.Overlay
            (actionLookup as TextView).isSelected = it == FilterKind.ColorLookupTable
        }
    }
}
