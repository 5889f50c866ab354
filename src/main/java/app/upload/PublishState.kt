package app.upload

import app.account.repository.SettingsStore

/** Allows or forbids videos over cellular data (KEY_CELL_DATA_VIDEOS); the cell-data store's setter for that key is setVisible. */
class PublishState(val settings: SettingsStore) {
    fun set(enabled: Boolean) = settings.setVisible(enabled)
}
