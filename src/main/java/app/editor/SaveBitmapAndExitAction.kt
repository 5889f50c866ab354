/*
 * Saves an edited bitmap: it marks the view model busy, then on the IO dispatcher uploads the
 * bitmap as media, replaces the item with it and emits CompleteWithSuccess.
 */
package app.editor

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import la.unum.design.editor.view.PhotoEditorFragmentViewModel

class SaveBitmapAndExitAction(
    private val viewModel: PhotoEditorFragmentViewModel,
    private val bitmap: Bitmap,
) {
    suspend operator fun invoke() {
        // Set before the thread switch so the busy state shows during the upload; nothing here
        // clears it.
        viewModel.update(viewModel.isProcessing, true)
        // Conversion and media replacement run off the main thread
        withContext(Dispatchers.IO) {
            val media = viewModel.createMediaFromBitmapUseCase.uploadBitmap(bitmap)
            // Must follow the upload because it needs the returned media.
            viewModel.replaceAndUpload(media, viewModel.item)
            viewModel.update(viewModel.events, PhotoEditorFragmentViewModel.PhotoEditorEvent.CompleteWithSuccess)
        }
    }
}
