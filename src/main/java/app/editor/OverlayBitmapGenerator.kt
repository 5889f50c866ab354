/*
 * Places the overlay onto the source bitmap at the preview size and anchor point, on the Default
 * dispatcher. It then stores the result as the new preview and marks the overlay checked. Finally,
 * on the main thread, it sends ApplyOverlay and recycles the previous preview.
 */
package app.editor

import app.image.load.BitmapReference
import image.load.GpuFilterTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import la.unum.design.editor.view.PhotoEditorFragmentViewModel
import overlay.Asset

class OverlayBitmapGenerator(
    private val source: BitmapReference,
    private val viewModel: PhotoEditorFragmentViewModel, private val overlay: Asset.Overlay
) {

    suspend fun generate() {
        withContext(Dispatchers.Default) {
            // use releases the source only after the whole block has run, including the
            // main-thread delivery.
            source.use { original ->
                val resultBitmap = GpuFilterTransformation.placeOverlay(
                    original,
                    viewModel.previewSize.x,
                    viewModel.previewSize.y,
                    overlay.anchorPoint
                )
                // The previous preview is recycled on the main thread once the new one has been
                // delivered, so nothing should draw the old bitmap after that point.
                val previousBitmap = viewModel.previewBitmap
                viewModel.previewBitmap = resultBitmap
                // checkedItems is the same state that IntensityVisibilityCollector combines into
                // the availability value.
                with(viewModel) { checkedItems.setChecked(overlay, true) }
                // The event is sent before the previous bitmap is recycled, so the new preview
                // reaches the editor first.
                withContext(Dispatchers.Main) {
                    viewModel.update(
                        viewModel.events,
                        PhotoEditorFragmentViewModel.PhotoEditorEvent.ApplyOverlay(resultBitmap)
                    )
                    previousBitmap?.recycle()
                }
            }
        }
    }
}
