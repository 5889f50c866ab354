/*
 * Logs and hands each received list to the fragment's group adapter; every element must be a
 * FilterGroup.
 */
package app.editor

import la.unum.design.editor.view.PhotoEditorFragment
import app.filter.FilterGroup
import logging.Logger2

class GroupsObserver(
    private val fragment: PhotoEditorFragment,
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        Logger2.log("Received new groups")
        fragment.filterGroupAdapter.commit(it as List<FilterGroup>)
    }
}
