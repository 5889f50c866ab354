package app.editor

import la.unum.design.editor.view.PhotoEditorFragment
import zp.a_2

class GroupsObserver(
    private val fragment: PhotoEditorFragment,
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        a_2.a("Received new groups")
        // The received list replaces what the group adapter shows.
        fragment.filterGroupAdapter.submitList(it)
    }
}
