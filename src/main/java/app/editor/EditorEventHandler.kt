/*
 * Turns view-model editor events into changes on the fragment's GPU filter setup, surface layout
 * and navigation. Filter events put or remove entries in the fragment's filterMap, keyed by
 * FilterKind, and then call updateGpuFilter. Intensity changes instead adjust the lookup filter
 * already in the map and request a render. Image setup loads the bitmap, sizes the surface to its
 * aspect ratio and records the preview size. Reset navigates up directly, while dismiss first
 * shows an error dialog.
 */
package app.editor

import androidx.constraintlayout.widget.ConstraintLayout
import app.filter.FilterKind
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter
import la.unum.design.core.extension.showErrorDialog
import la.unum.design.editor.view.PhotoEditorFragment
import la.unum.design.editor.view.PhotoEditorFragmentViewModel
import androidx.navigation.fragment.NavHostFragment

/**
 * EditorEventHandler is a function type with a PhotoEditorFragmentViewModel.PhotoEditorEvent parameter and no return value.
 *
 * @property fragment The PhotoEditorFragment instance.
 */
class EditorEventHandler(private val fragment: PhotoEditorFragment)
    : (PhotoEditorFragmentViewModel.PhotoEditorEvent) -> Unit {

    /**
     * This method is called when the handler is invoked. It performs actions based on the type of the PhotoEditorEvent.
     *
     * @param it The PhotoEditorEvent instance.
     */
    override fun invoke(it: PhotoEditorFragmentViewModel.PhotoEditorEvent) {
        with(fragment) {
            when (it) {
                is PhotoEditorFragmentViewModel.PhotoEditorEvent.ChangeIntensity -> {
                    (filterMap[FilterKind.ColorLookupTable] as? GPUImageLookupFilter)?.setIntensity(
                        it.intensity / binding.seekbar.valueTo
                    )
                    // The intensity is divided by the seekbar's valueTo, so 50 on a 0–100 bar
                    // gives 0.5. If no lookup filter is in the map, the as? cast yields null and
                    // only the render request runs.
                    gpuImage.requestRender()
                }

                is PhotoEditorFragmentViewModel.PhotoEditorEvent.ApplyLookup -> {
                    val filter = GPUImageLookupFilter()
                    filter.setBitmap(it.bitmap)
                    // The slider is moved to its maximum so that it matches the new filter's
                    // starting intensity.
                    binding.seekbar.value = binding.seekbar.valueTo
                    // Assigning to this key replaces any earlier lookup filter.
                    filterMap[FilterKind.ColorLookupTable] = filter
                    fragment.updateGpuFilter()
                }

                is PhotoEditorFragmentViewModel.PhotoEditorEvent.ApplyOverlay -> {
                    val filter = GPUImageNormalBlendFilter()
                    filter.setBitmap(it.bitmap)
                    filterMap[FilterKind.Overlay] = filter
                    fragment.updateGpuFilter()
                }

                is PhotoEditorFragmentViewModel.PhotoEditorEvent.ClearFilter -> {
                    // Removing a kind that is not in the map changes nothing, but the filter is
                    // still rebuilt.
                    filterMap.remove(it.type)
                    fragment.updateGpuFilter()
                }

                PhotoEditorFragmentViewModel.PhotoEditorEvent.ResetEvent -> {
                    NavHostFragment.findNavController(fragment).navigateUp()
                }

                is PhotoEditorFragmentViewModel.PhotoEditorEvent.SetupBitmap -> {
                    gpuImage.setImage(it.bitmap)

                    // Show the surface once it has been laid out again
                    binding.surface.addOnLayoutChangeListener(SurfaceLayoutListener(fragment))

                    // The layout listener is added before these params are reassigned, so the
                    // relayout they cause reaches it and shows the surface.
                    binding.surface.apply {
                        (layoutParams as ConstraintLayout.LayoutParams).apply {
                            // A 1080×1350 bitmap gives "1080:1350".
                            dimensionRatio = "${it.bitmap.width}:${it.bitmap.height}"
                            layoutParams = this
                        }
                    }
                    viewModel.previewSize.set(it.bitmap.width, it.bitmap.height)
                }

                PhotoEditorFragmentViewModel.PhotoEditorEvent.DismissEvent -> {
                    // The dialog's callback navigates up only if a NavController is found.
                    fragment.showErrorDialog { NavigateUpAction(fragment).invoke() }
                }
                else -> Unit
            }
        }
    }
}
