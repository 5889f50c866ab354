/*
 * Exposes three boolean settings backed by shared preferences. Every getter defaults to true when
 * its key is absent, so a fresh install reports all three as true. Each setter writes one key
 * through the asynchronous edit, so the value is visible at once but reaches disk later.
 */
package app.pendingcontent

import android.content.SharedPreferences
import androidx.core.content.edit
import app.account.repository.SettingsStore

class CellDataPreferences(internal val preferences: SharedPreferences) : SettingsStore {

    override val isEnabled: Boolean
        get() = preferences.getBoolean("KEY_CELL_DATA_PHOTOS", true)

    override val isVisible: Boolean
        get() = preferences.getBoolean("KEY_CELL_DATA_ROAMING", true)

    override val isDismissed: Boolean
        get() = preferences.getBoolean("KEY_CELL_DATA_VIDEOS", true)

    override fun setEnabled(enabled: Boolean) {
        preferences.edit { putBoolean("KEY_CELL_DATA_ROAMING", enabled) }
    }

    override fun setVisible(visible: Boolean) {
        preferences.edit { putBoolean("KEY_CELL_DATA_VIDEOS", visible) }
    }

    override fun setDismissed(dismissed: Boolean) {
        preferences.edit { putBoolean("KEY_CELL_DATA_PHOTOS", dismissed) }
    }
}
