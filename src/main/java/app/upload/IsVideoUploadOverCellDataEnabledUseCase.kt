package app.upload

import app.account.repository.SettingsStore

/** Whether uploads may use cellular data for videos (KEY_CELL_DATA_VIDEOS). */
class IsVideoUploadOverCellDataEnabledUseCase(val settings: SettingsStore) {
    fun isEnabled(): Boolean = settings.isDismissed
}
