package app.upload

import app.account.repository.SettingsStore

/** Whether uploads may run while roaming (KEY_CELL_DATA_ROAMING). */
class IsRoamingUploadEnabledUseCase(val settings: SettingsStore) {
    fun isEnabled(): Boolean = settings.isVisible
}
