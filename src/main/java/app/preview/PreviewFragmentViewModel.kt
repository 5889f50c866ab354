/*
 * Holds the state of a preview screen for one content item and turns user requests into one-off
 * actions on the actions stream. The init block keeps the item, its upload flag and its publish
 * availability current by collecting the item provider's stream. Caption changes go through
 * calculateCaptionData, which fills captionState, while updateCaption writes the new caption to
 * the repository. The publish method checks the selected space's integration and emits the
 * matching PreviewAction. The done button flow is derived from captionState and isCaptionSaving.
 */
package app.preview

import app.caption.CaptionData
import app.caption.CaptionPatterns
import app.feature.SelectedSpaceIntegrations
import app.grid3.NordeBexItemProvider
import app.inject.IntegrationStatusResolver.IntegrationStatus
import app.inject.IntegrationStatusResolver
import app.inject.IsPublishAvailableUseCase
import app.publish.PublishInfo
import app.domain.repository.SpaceRepository
import app.ui.list.ViewModelBase
import app.usecase2.CurrentSpaceIdUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.space.NordeBexItem
import publish.usecase.DeleteScheduleUseCase

class PreviewFragmentViewModel(
    val getCaptionDataUseCase: CaptionPatterns,
    val spaceRepository: SpaceRepository,
    val getSpaceIntegrationUseCase: SelectedSpaceIntegrations,
    val getSelectedSpaceIdUseCase: CurrentSpaceIdUseCase,
    val validateIntegrationForPublishMediaUseCase: IntegrationStatusResolver,
    val observeNordeBexItemUseCase: NordeBexItemProvider,
    val isPublishAvailableUseCase: IsPublishAvailableUseCase,
    val deleteScheduleUseCase: DeleteScheduleUseCase,
    val _item: NordeBexItem,
) : ViewModelBase() {

    /**
     * One-shot events for the screen; publish emits the first, second and fourth, and
     * unscheduleItem emits UnscheduleAction after the schedule is deleted.
     */
    sealed class PreviewAction {
        data class BelleTixAccount(val spaceId: String) : PreviewAction()
        data class PreviewPublish(
            val item: NordeBexItem,
            val integration: Integration
        ) : PreviewAction()

        object UnscheduleAction : PreviewAction()
        object UnavailableAction : PreviewAction()
    }

    val actions = MutableConsumableEventFlow<PreviewAction>()

    val isCaptionSaving = MutableStateFlow(false)
    val captionState = MutableStateFlow<CaptionData?>(null)
    val isPublishing = MutableStateFlow(false)
    /**
     * Nullable because the observed stream may emit a null item, which sets this to null.
     */
    val isUploading = MutableStateFlow<Boolean?>(_item.isUploading)
    /**
     * Stays null until the first isPublishAvailableUseCase result arrives.
     */
    val publishAvailable = MutableStateFlow<Boolean?>(null)
    val contentItemState = MutableStateFlow(_item)


    /**
     * True only when caption data exists, is within its limit and isCaptionSaving is true; for
     * example, data with exceedsLimit true gives false whatever the saving flag is.
     */
    val doneButtonCanBeShowed: Flow<Boolean> =
        captionState.combine(isCaptionSaving) { captionData, canPublish ->
            captionData != null && !captionData.exceedsLimit && canPublish
        }

    init {
        // Checks the item passed in right away, so publishAvailable gets a value before the
        // stream's first emission.
        runSafely {
            _item.refreshPublishAvailability()
        }
        runWithErrorHandling {
            // Emissions whose publishInfo reports a missing integration are dropped; null items
            // and items without publishInfo still pass, because null is not equal to true.
            observeNordeBexItemUseCase.observeItem(_item)
                .filter { it?.publishInfo?.isIntegrationMissing != true }
                .collect { item ->
                    item?.also { contentItemState.update(it) }
                    // Runs even for a null item, so the upload flag falls back to null.
                    isUploading.update(item?.isUploading)
                    item?.refreshPublishAvailability()
                }
        }
    }

    private suspend fun NordeBexItem.refreshPublishAvailability() {
        val result = isPublishAvailableUseCase(this)
        publishAvailable.update(result)
    }

    fun calculateCaptionData(caption: String) {
        runWithErrorHandling {
            val selectedSpaceIntegraion = getSpaceIntegrationUseCase.fetchIntegrations()
            // the use case switches to a background dispatcher itself
            val captionData = getCaptionDataUseCase(
                caption,
                selectedSpaceIntegraion?.type
            )
            captionState.update(captionData)
        }
    }

    fun recalculateCaption() {
        // A null caption is treated as an empty string, and the saving flag is cleared right after
        // the recalculation is started.
        calculateCaptionData(contentItemState.value.caption.orEmpty())
        isCaptionSaving.update(false)
    }

    fun publish() {
        runWithErrorHandling {
            // The finally block resets this flag on every exit, including the early return when no
            // space is selected and any thrown error.
            isPublishing.update(true)
            try {
                val spaceId = getSelectedSpaceIdUseCase() ?: return@runWithErrorHandling
                val selectedSpaceIntegraion = getSpaceIntegrationUseCase.fetchIntegrations()
                when (validateIntegrationForPublishMediaUseCase.resolveStatus(selectedSpaceIntegraion)) {
                    IntegrationStatus.OK -> actions.update(
                        PreviewAction.PreviewPublish(
                            contentItemState.value,
                            selectedSpaceIntegraion!!
                        )
                    )
                    IntegrationStatus.NoIntegrationForSpace -> actions.update(PreviewAction.BelleTixAccount(spaceId))
                    IntegrationStatus.InstagramUpgradeRequired -> actions.update(PreviewAction.UnavailableAction)
                }
            } finally {
                isPublishing.update(false)
            }
        }
    }

    /**
     * If the deletion throws, no UnscheduleAction is emitted, because the emission only follows a
     * completed deleteScheduleUseCase call.
     */
    fun unscheduleItem(publishInfo: PublishInfo) {
        runWithErrorHandling {
            deleteScheduleUseCase(publishInfo)
            actions.update(PreviewAction.UnscheduleAction)
        }
    }

    fun updateCaption(caption: String) {
        runWithErrorHandling {
            // Saves a copy of the current item with the new caption into the selected space;
            // contentItemState itself is not modified here.
            spaceRepository.updateNordeBexItems(
                spaceId = spaceRepository.requireSelectedSpaceId(),
                listOf(contentItemState.value.copy(caption = caption))
            )
            isCaptionSaving.update(false)
        }
    }
}
