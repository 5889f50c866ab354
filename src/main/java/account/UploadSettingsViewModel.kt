/*
 * Holds three upload switches for a settings screen, each seeded once at construction from its
 * read use case. handleAction writes the requested value through the matching writer and then
 * pushes it into the matching state flow, so the shown value changes only after the store call has
 * returned.
 */
package account

import app.upload.IsPhotoUploadOverCellDataEnabledUseCase
import app.upload.IsRoamingUploadEnabledUseCase
import app.upload.IsVideoUploadOverCellDataEnabledUseCase
import app.upload.PublishPreview
import app.upload.PublishRecord
import app.upload.PublishState
import app.ui.list.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow

class UploadSettingsViewModel(
    isPhotoUploadOverCellDataEnabledUseCase: IsPhotoUploadOverCellDataEnabledUseCase,
    isVideoUploadOverCellDataEnabledUseCase: IsVideoUploadOverCellDataEnabledUseCase,
    isRoamingUploadEnabledUseCase: IsRoamingUploadEnabledUseCase,
    private val setPhotoUploadOverCellDataUseCase: PublishPreview,
    private val setVideoUploadOverCellDataUseCase: PublishState,
    private val setRoamingUploadUseCase: PublishRecord,
) : ViewModelBase() {

    /**
     * Each reading is taken only once here, so changes made elsewhere later do not reach these
     * flows.
     */
    val isPhotoOverCellEnabled = MutableStateFlow(isPhotoUploadOverCellDataEnabledUseCase.isEnabled())
    val isVideoOverCellEnabled = MutableStateFlow(isVideoUploadOverCellDataEnabledUseCase.isEnabled())
    val isRoamingUploadEnabled = MutableStateFlow(isRoamingUploadEnabledUseCase.isEnabled())

    /** Stores the switched setting, then shows the new value. */
    fun handleAction(action: Action) {
        when (action) {
            is Action.PhotoCellData -> {
                // If set throws, the following update does not run and the flow keeps its old
                // value.
                setPhotoUploadOverCellDataUseCase.set(action.enabled)
                update(isPhotoOverCellEnabled, action.enabled)
            }
            is Action.VideoCellData -> {
                setVideoUploadOverCellDataUseCase.set(action.enabled)
                update(isVideoOverCellEnabled, action.enabled)
            }
            is Action.RoamingData -> {
                setRoamingUploadUseCase.set(action.enabled)
                update(isRoamingUploadEnabled, action.enabled)
            }
        }
    }

    /**
     * Each subclass carries the requested new value rather than a toggle, so sending false
     * switches the setting off whatever its current state.
     */
    sealed class Action {
        data class PhotoCellData(val enabled: Boolean) : Action()
        data class VideoCellData(val enabled: Boolean) : Action()
        data class RoamingData(val enabled: Boolean) : Action()
    }
}
