package ui

import app.repository.ThemeManager

/**
 * Told when one of the home tabs is selected.
 */
interface TabSelectionListener {
    fun onTabSelected(tab: ThemeManager.Tab)
}
