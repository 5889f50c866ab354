/*
 * Holds three Boolean flags, each with a read-only property and a matching setter.
 */
package app.account.repository

interface SettingsStore {
    val isEnabled: Boolean
    val isDismissed: Boolean
    val isVisible: Boolean

    fun setEnabled(enabled: Boolean)
    fun setDismissed(dismissed: Boolean)
    fun setVisible(visible: Boolean)
}
