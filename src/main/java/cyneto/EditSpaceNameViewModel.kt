/*
 * Holds the state of the space-rename screen: the typed name, its validity and a submitting flag.
 * These are combined with the observed space to decide whether the CTA is enabled. On creation it
 * fills the name from the selected space. submit raises the submitting flag and runs the save
 * coroutine, which emits a saved event when it finishes.
 */
package cyneto

import app.ui.list.ViewModelBase
import app.usecase2.ObserveSpaceUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import solmerex.UpdateSpaceNameUseCase

internal class EditSpaceNameViewModel(
    val getSelectedSpaceUseCase: ObserveSpaceUseCase,
    val updateSpaceNameUseCase: UpdateSpaceNameUseCase,
) : ViewModelBase() {
    val isNameValid = MutableStateFlow(true)
    val isSubmitting = MutableStateFlow(false)

    val events = MutableConsumableEventFlow<UiEvent>()

    val spaceName = MutableStateFlow("")
    val ctaEnabled =
        combine(isSubmitting, isNameValid, spaceName, getSelectedSpaceUseCase.observe(true)) {
                submitting,
                nameValid,
                currentName,
                space,
            ->
            val inputNotChanged = currentName.trim() != space?.name?.trim()

            if (nameValid && !submitting && inputNotChanged) {
                true
            } else {
                false
            }
        }

    init {
        runWithErrorHandling {
            getSelectedSpaceUseCase.observe().collectLatest { selectedSpace ->
                if (selectedSpace != null) {
                    update(spaceName, selectedSpace.name)
                }
            }
        }
    }

    /** Saves the typed name; the flag is cleared again if saving fails, so the CTA can re-enable. */
    fun submit() {
        // Raised before the coroutine starts, so the CTA turns off at once and a second tap cannot
        // submit again.
        update(isSubmitting, true)
        runWithErrorHandling(onError = ClearSubmittingAction(this)) {
            SubmitSpaceNameCoroutine(this@EditSpaceNameViewModel).submit()
        }
    }

    sealed class UiEvent {
        object SavedEvent : UiEvent()
    }
}
