package app.upload

import app.account.repository.SettingsStore

/** Allows or forbids photos over cellular data (KEY_CELL_DATA_PHOTOS); the cell-data store's setter for that key is setDismissed. */
class PublishPreview(val settings: SettingsStore) {
    fun set(enabled: Boolean) = settings.setDismissed(enabled)
}
