package app.editor

import app.ui2.LoadBitmapContinuation
import app.belletix.InstagramDataMapper
import la.unum.design.editor.view.PhotoEditorFragmentViewModel
import logging.Logger2
import app.adapter.l_2
import app.ui.list.ViewModelBase
import uris.parseUri

class ImageBitmapLoader(private val viewModel: PhotoEditorFragmentViewModel) {

    suspend fun loadImageBitmap() {
        val context = viewModel.context
        // A missing image URL is fatal here, because error() throws IllegalStateException. The
        // thumbnail URI may be null.
        val uri = viewModel.item.getAvailableUrl()?.parseUri()
            ?: error("Image uri can not be null")
        val thumbnailUri = viewModel.item.getThumbnailURL()?.parseUri()

        l_2.m(
            l_2.h(
                LoadBitmapContinuation(
                    uri,
                    thumbnailUri,
                    context,
                    null,
                    loadFullResolutionAsWell = true,
                    null
                )
            )
        ) { (bitmap, throwable, isThumbnail) ->
            if (throwable != null) {
                Logger2.error(throwable)
                // Recoverable network errors show the no-connection state instead of dismissing.
                // Cancellations are only logged.
                if (InstagramDataMapper.isRecoverableNetworkError(throwable)) {
                    viewModel.update(
                        viewModel.errorCallback,
                        ViewModelBase.ErrorState.NoConnection
                    )
                } else if (!InstagramDataMapper.isCancellation(throwable)) {

                    // Other failures, unless cancelled, send a dismiss event.
                    viewModel.update(
                        viewModel.events,
                        PhotoEditorFragmentViewModel.PhotoEditorEvent.DismissEvent
                    )
                }
            }

            // A bitmap is still applied when the same result also carries an error.
            if (bitmap != null) {
                // Only the full-resolution bitmap replaces overlayData, and the previous target is
                // cleared first. Thumbnails are displayed but never stored.
                if (!isThumbnail) {
                    viewModel.isIdle.value = false
                    viewModel.overlayData?.target?.clear()
                    viewModel.overlayData = bitmap
                    Logger2.debug("Applying full res image bitmap.")
                } else {
                    Logger2.debug("Applying thumbnail image bitmap.")
                }

                viewModel.update(
                    viewModel.events,
                    PhotoEditorFragmentViewModel.PhotoEditorEvent.SetupBitmapEvent(bitmap.bitmap)
                )
            }
        }
    }
}
