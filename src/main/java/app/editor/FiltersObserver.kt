/*
 * Logs and hands each received list to the fragment's filter adapter; every element must be a
 * FilterItem.
 */
package app.editor

import la.unum.design.editor.view.PhotoEditorFragment
import app.filter.FilterItem
import logging.Logger2

class FiltersObserver(
    private val fragment: PhotoEditorFragment,
) : (List<Any>) -> Unit {
    override fun invoke(it: List<Any>) {
        Logger2.log("Received new filters")
        fragment.filterAdapter.commit(it as List<FilterItem>)
    }
}
