/*
 * Renders the view model's states onto the collage fragment: Idle navigates back, AddImage scales
 * a picked bitmap and adds it as a movable image layer, RestoreState reapplies the background
 * color and text layers, and EmptyColumnsCalculated hands the empty-column counts to the collage
 * view. Because it is a function type, an instance can be passed directly wherever a state
 * callback is expected.
 */
package app.collage2

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.PointF
import app.collage.ui.ActiveControlProvider
import app.collage.ui.SelectOnGestureListener
import app.collage.ui.TextLayer
import app.collage.ui.ToggleSelectionListener
import app.gesture.PanGesture
import app.sticker.ImageLayer
import androidx.navigation.fragment.findNavController
import la.unum.design.R
import la.unum.design.collage.view.CollageFragment
import logging.Logger2

internal class CollageStateHandler(
    val fragment: CollageFragment
) : (CollageFragmentViewModel.ViewState) -> Unit {

    override fun invoke(state: CollageFragmentViewModel.ViewState) {
        when (state) {
            CollageFragmentViewModel.ViewState.Idle -> {

                // Idle leaves the collage and its layout picker for the space's grid.
                fragment.findNavController().popBackStack(R.id.grid_space, false)
            }
            is CollageFragmentViewModel.ViewState.AddImage -> {
                val collageView = fragment.binding.collage
                val bitmap = state.bitmap
                val originalBitmapWidth = bitmap.width
                // Scale so the bitmap's longer side becomes 80% of the grid's shorter side, e.g. a
                // 2000x1000 bitmap on a 1000x1200 grid gives 1000 * 0.8 / 2000 = 0.4, so 800x400.
                val aspectRatio = run {
                    val originalBitmapHeight = bitmap.height
                    val maxGridSide = originalBitmapHeight.coerceAtLeast(originalBitmapWidth)
                    val minGridSide =
                        collageView.gridBounds.width().coerceAtMost(collageView.gridBounds.height())
                    minGridSide * 0.8f / maxGridSide
                }
                val resizedBitmapSize = Point(
                    (bitmap.width * aspectRatio).toInt(),
                    (bitmap.height * aspectRatio).toInt()
                )
                // The scaled copy becomes the layer's canvas bitmap, while the full bitmap is kept
                // alongside it.
                val resizedBitmap = Bitmap.createScaledBitmap(
                    bitmap, resizedBitmapSize.x, resizedBitmapSize.y, true
                )
                Logger2.log(
                    "Resided to [w - ${resizedBitmapSize.x} / h - ${resizedBitmapSize.y}] "
                )

                // These are the top-left offsets that center the scaled image in the view, e.g.
                // (1080 - 800) / 2 = 140 across.
                val centerX = (collageView.width - resizedBitmapSize.x) / 2f
                val centerY = (collageView.height - resizedBitmapSize.y) / 2f
                val center = PointF(centerX, centerY)
                // A saved ImageState restores its rotation, scale, translation, z-index and uri;
                // otherwise the layer starts unrotated at scale 1, centered, with order set to the
                // current item count and the picked uri.
                val imageItem = state.imageState?.let { imageState ->
                    ImageLayer(
                        context = collageView.context,
                        rotationAngle = imageState.rotationAngle,
                        scaleFactor = imageState.scale,
                        translate = imageState.translation,
                        order = imageState.zIndex,
                        uri = imageState.uri,
                        bitmap = bitmap,
                        canvasBitmap = resizedBitmap
                    )
                } ?: ImageLayer(
                    context = collageView.context,
                    rotationAngle = 0f,
                    scaleFactor = 1f,
                    translate = center,
                    order = collageView.items.size,
                    uri = state.uri,
                    bitmap = bitmap,
                    canvasBitmap = resizedBitmap
                )

                val items = collageView.items
                // Selection toggling, active-control lookup, panning and select-on-gesture are all
                // wired before the layer joins the items, and then invalidate redraws the view.
                imageItem.addListener(ToggleSelectionListener(collageView))
                imageItem.setActiveControlProvider(ActiveControlProvider(collageView))
                PanGesture(imageItem, ActiveControlProvider(collageView))
                imageItem.gestureListeners.add(SelectOnGestureListener(collageView, imageItem))
                items.add(imageItem)
                collageView.invalidate()

            }

            is CollageFragmentViewModel.ViewState.RestoreState -> {
                val texts = state.texts
                val backgroundColor = state.color
                val collageView = fragment.binding.collage
                collageView.gridBackgroundColor = backgroundColor
                // The background color is set first, and then each saved text becomes a TextLayer
                // handed to invalidateAfter.
                texts.forEach { textState ->
                    val content = textState.text
                    val textLayer = TextLayer(
                        canvas = collageView,
                        textState = textState,
                        text = content
                    )
                    collageView.invalidateAfter(textLayer)
                }
            }
            is CollageFragmentViewModel.ViewState.EmptyColumnsCalculated -> {
                val collageView = fragment.binding.collage
                // These counts come from initCollage, which splits the unused columns of three
                // according to the alignment.
                collageView.leftEmptyColumns = state.left
                collageView.rightEmptyColumns = state.right
            }
        }
    }

}
