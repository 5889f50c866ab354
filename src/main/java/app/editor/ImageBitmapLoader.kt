/*
 * Loads the editor's image and feeds each result to the view model. LoadBitmapContinuation sends
 * results into a channelFlow, and each result may carry a bitmap, an error and a thumbnail flag.
 * Errors become a no-connection error state or a dismiss event. Bitmaps become SetupBitmap events.
 * Only a full-resolution bitmap replaces overlayData and clears the idle flag.
 */
package app.editor

import app.ui2.LoadBitmapContinuation
import app.belletix.InstagramDataMapper
import la.unum.design.editor.view.PhotoEditorFragmentViewModel
import logging.Logger2
import app.ui.list.ViewModelBase
import app.flow.parseUri
import app.image.load.ImageSize
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import app.belletix.InstagramDataMapper.isRecoverableNetworkError
import app.belletix.InstagramDataMapper.isCancellation

class ImageBitmapLoader(private val viewModel: PhotoEditorFragmentViewModel) {

    suspend fun loadImageBitmap() {
        val context = viewModel.context
        // The call throws IllegalStateException when availableUrl is null or parses to null, while
        // a missing thumbnail URL is allowed and passes null on.
        val uri = viewModel.item.availableUrl?.parseUri()
            ?: error("Image uri can not be null")
        val thumbnailUri = viewModel.item.thumbnailURL?.parseUri()

        channelFlow {
            // The continuation gets the producer scope, so it can send one or more results into
            // the channel before the flow completes.
            LoadBitmapContinuation(
                uri,
                thumbnailUri,
                context,
                ImageSize.Original,
                null
            )(this)
        }.collect { (bitmap, throwable, isThumbnail) ->
            if (throwable != null) {
                // A result's error and bitmap are handled independently, so a result carrying both
                // still logs, reports and applies the bitmap.
                Logger2.error(throwable)
                if (throwable.isRecoverableNetworkError()) {
                    viewModel.update(
                        viewModel.errorCallback,
                        ViewModelBase.ErrorState.NoConnection
                    )
                } else if (!throwable.isCancellation) {

                    // Other failures, unless cancelled, send a dismiss event.
                    viewModel.update(
                        viewModel.events,
                        PhotoEditorFragmentViewModel.PhotoEditorEvent.DismissEvent
                    )
                }
            }

            if (bitmap != null) {
                // Thumbnails leave overlayData untouched, so the later full-resolution result is
                // the one kept, after the previous target has been cleared.
                if (!isThumbnail) {
                    viewModel.isIdle.value = false
                    viewModel.overlayData?.target?.clear()
                    viewModel.overlayData = bitmap
                    Logger2.debug("Applying full res image bitmap.")
                } else {
                    Logger2.debug("Applying thumbnail image bitmap.")
                }

                // Thumbnail and full-resolution results both send SetupBitmap, so a load that
                // yields both triggers two setups.
                viewModel.update(
                    viewModel.events,
                    PhotoEditorFragmentViewModel.PhotoEditorEvent.SetupBitmap(bitmap.bitmap)
                )
            }
        }
    }
}
