/*
 * One click listener with two behaviors, chosen by which public constructor is used: one saves the
 * caption text to the view model, the other scrolls to the bottom, marks the fragment ready and
 * hides the see-more button.
 */
package app.preview

import android.view.View
import la.unum.design.grid.databinding.FragmentMediaPreviewBinding
import la.unum.design.grid.view.preview.PreviewFragment

class PreviewCaptionListener private constructor(
    private val mode: Int,
    private val fragment: PreviewFragment,
    private val binding: FragmentMediaPreviewBinding
) : View.OnClickListener {
    /**
     * Passing the fragment before the binding selects mode 0, the caption save.
     */
    constructor(fragment: PreviewFragment, binding: FragmentMediaPreviewBinding)
            : this(0, fragment, binding)

    /**
     * Passing the binding first selects mode 1, the scroll-and-reveal path.
     */
    constructor(binding: FragmentMediaPreviewBinding, fragment: PreviewFragment)
            : this(1, fragment, binding)
    
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.viewModel.updateCaption(binding.caption.text.toString())
            }
            else -> {
                binding.scroll.fullScroll(View.FOCUS_DOWN)
                fragment.isReady = true
                fragment.binding.btnSeeMore.visibility = View.GONE
            }
        }
    }
}
