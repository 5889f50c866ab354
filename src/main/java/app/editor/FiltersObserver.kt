package app.editor

import la.unum.design.editor.view.PhotoEditorFragment
import zp.a_2

class FiltersObserver(
    private val fragment: PhotoEditorFragment,
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        a_2.a("Received new filters")
        // The received list replaces what the filter adapter shows.
        fragment.filterAdapter.submitList(it)
    }
}
