package app.upload

import app.account.repository.SettingsStore

/** Allows or forbids uploads while roaming (KEY_CELL_DATA_ROAMING); the cell-data store's setter for that key is setEnabled. */
class PublishRecord(val settings: SettingsStore) {
    fun set(enabled: Boolean) = settings.setEnabled(enabled)
}
