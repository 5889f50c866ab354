package app.upload

import app.account.repository.SettingsStore

/** Whether uploads may use cellular data for photos (KEY_CELL_DATA_PHOTOS). */
class IsPhotoUploadOverCellDataEnabledUseCase(val settings: SettingsStore) {
    fun isEnabled(): Boolean = settings.isEnabled
}
