/*
 * Checks a content item's caption and media against a publishing config before publishing, and
 * exposes loading, date and schedule state as flows. validateAll runs the caption checks first,
 * then a file-type check that only logs, then the aspect-ratio and file-size checks. The first
 * check that fails throws a ValidationException carrying a ValidationError, so any later checks
 * are skipped.
 */
package app.publish4

import analytics.AnalyticsManager
import android.content.Context
import android.net.Uri
import app.caption.CaptionPatterns
import app.feature.SelectedSpaceIntegrations
import app.publish.AutoPublishConfig
import app.ui.list.ViewModelBase
import app.ui2.loadBitmap
import app.upload.RepositoryHolder
import java.time.LocalDateTime
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.space.NordeBexItem
import kotlinx.coroutines.flow.MutableStateFlow
import publish.usecase.PublishRepositoryHolder
import publish.usecase.PublishRepositoryRef
import publish.usecase.RemoteConfigProvider
import logging.Logger2

class PublishPreviewViewModel(
    val publishNowUseCase: PublishRepositoryHolder,
    val publishScheduleUseCase: PublishRepositoryRef,
    val getSpaceIntegrationUseCase: SelectedSpaceIntegrations,
    val analytics: AnalyticsManager,
    val getPublishConfigUseCase: RemoteConfigProvider,
    val getCaptionDataUseCase: CaptionPatterns,
    val getFileSizeUseCase: RepositoryHolder,
    val contentItem: NordeBexItem,
    val context: Context,
) : ViewModelBase() {

    val validationErrors = MutableConsumableEventFlow<ValidationError>()
    val isLoading = MutableStateFlow(false)

    /**
     * Computed once, when the view model is created, as one hour after that moment. date starts
     * from this value.
     */
    val scheduledTime = LocalDateTime.now().plusHours(1)
    val date = MutableStateFlow(scheduledTime)

    val isScheduled = MutableStateFlow(false)

    suspend fun validateAll(
        integration: Integration,
        config: AutoPublishConfig,
        contentUri: Uri,
    ) {
        validateCaption(integration)

        // Takes the text after the first dot of the last path segment, so "image.png" gives "png".
        // A segment with no dot is compared whole, and a missing segment passes null into the
        // comparison.
        val resource = contentUri.lastPathSegment?.let {
            val index = it.indexOf(".")
            if (index != -1) {
                it.substring(index + 1)
            } else {
                it
            }
        }.let {
            // The comparison ignores case, so "PNG" matches an allowed "png".
            config.allowedImageFileTypes.any { type -> type.equals(it, ignoreCase = true) }
        }

        // An unsupported file type is only logged and does not stop validation.
        if (!resource) {
            Logger2.log("Scheduling unsupporrted file size!")
        }

        validateBitmap(contentUri, config)
        validateFileSize(contentUri, config)
    }

    private suspend fun validateBitmap(contentUri: Uri, config: AutoPublishConfig) {
        // use closes the loaded bitmap after the check, including when the check throws.
        loadBitmap(context, contentUri).use {
            // The ratio is width over height in floating point, so a 1080x1350 image gives 0.8. A
            // ratio below the min ratio or above the max ratio fails, and a ratio equal to either
            // bound passes.
            val aspectRatio = it.width.toFloat() / it.height
            if (aspectRatio < (config.minAspectRatio.width / config.minAspectRatio.height) ||
                aspectRatio > (config.maxAspectRatio.width / config.maxAspectRatio.height)
            ) {
                throw ValidationException(
                    ValidationError.AspectRatioError(
                        minRatio = config.minAspectRatio,
                        maxRatio = config.maxAspectRatio
                    )
                )
            }
        }
    }

    private suspend fun validateCaption(integration: Integration) {
        // A null caption skips every caption check.
        val caption = contentItem.caption ?: return
        // The checks run in a fixed order: hashtags, then mentions, then overall size. Only the
        // first limit exceeded is reported, with its count.
        with(getCaptionDataUseCase(caption, integration.type)) {
            if (hashtags.exceedsLimit) {
                throw ValidationException(ValidationError.HashtagsTooLong(hashtags.count))
            }

            if (mentions.exceedsLimit) {
                throw ValidationException(ValidationError.MentionsTooLong(mentions.count))
            }

            if (size.exceedsLimit) {
                throw ValidationException(ValidationError.CaptionTooLong(size.count))
            }
        }
    }

    private suspend fun validateFileSize(contentUri: Uri, config: AutoPublishConfig) {
        val fileSize = getFileSizeUseCase.uploadingRepository.getFileSize(contentUri.toString())
        // Converts the megabyte limit to bytes, so 8 MB becomes 8 * 1024 * 1024 = 8,388,608. A
        // size equal to the limit passes.
        if (fileSize > config.maxMediaFileSizeInMb * 1024 * 1024) {
            throw ValidationException(ValidationError.FileTooLarge)
        }
    }

    /**
     * Each case names one failed check. The data classes carry the counts or ratio bounds that go
     * with that failure.
     */
    sealed class ValidationError {
        data class AspectRatioError(
            val minRatio: AutoPublishConfig.AspectRatio,
            val maxRatio: AutoPublishConfig.AspectRatio,
        ) : ValidationError()

        object FileTooLarge : ValidationError()

        object UnsupportedFileSize : ValidationError()

        object InvalidState : ValidationError()

        data class VideoTooLong(val size: Int = 0) : ValidationError()

        data class HashtagsTooLong(val tags: Int) : ValidationError()

        data class MentionsTooLong(val mentions: Int) : ValidationError()

        data class CaptionTooLong(val caption: Int) : ValidationError()
    }

    /**
     * Thrown by the validate methods, so callers catch it and read error to learn which check
     * failed.
     */
    class ValidationException(val error: ValidationError) : Throwable()
}
