/*
 * Runs a contextual action mode that inflates the grid menu and keeps the live mode so
 * finishActionMode can close it. When the mode is destroyed, the stored mode is cleared and the
 * onDismiss callback runs.
 */
package app.grid2

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import la.unum.design.R

class GridActionModeCallback(
    internal val context: Context,
    private val onDismiss: () -> Unit
) : ActionMode.Callback {

    internal var actionMode: ActionMode? = null

    fun finishActionMode() {
        actionMode?.finish()
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.menu_grid, menu)
        // Stored so finishActionMode can end this mode later; cleared again in
        // onDestroyActionMode.
        actionMode = mode
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        actionMode = null
        onDismiss()
    }
}
