/*
 * Exposes three boolean settings stored in the SharedPreferences held by CellDataPreferences. Each
 * getter reads a flag and returns true when the key has never been written. Each setter writes a
 * flag through the androidx edit extension, which applies the change asynchronously by default.
 */
package app.repository

import androidx.core.content.edit
import app.account.repository.SettingsStore
import app.pendingcontent.CellDataPreferences

class CellularDataPreferences(
    private val preferences: CellDataPreferences
) : SettingsStore {
    override val isEnabled: Boolean
        get() = preferences.preferences.getBoolean("KEY_CELL_DATA_PHOTOS", true)

    override val isVisible: Boolean
        get() = preferences.preferences.getBoolean("KEY_CELL_DATA_ROAMING", true)

    override fun setVisible(value: Boolean) {
        preferences.preferences.edit { putBoolean("KEY_CELL_DATA_VIDEOS", value) }
    }

    override val isDismissed: Boolean
        get() = preferences.preferences.getBoolean("KEY_CELL_DATA_VIDEOS", true)

    override fun setEnabled(value: Boolean) {
        preferences.preferences.edit { putBoolean("KEY_CELL_DATA_ROAMING", value) }
    }

    override fun setDismissed(value: Boolean) {
        preferences.preferences.edit { putBoolean("KEY_CELL_DATA_PHOTOS", value) }
    }
}
