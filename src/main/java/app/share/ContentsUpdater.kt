/*
 * Applies a new carousel item list to the share screen by setting the save label, handing the list
 * to the scroll view and copying the first item's caption.
 */
package app.share

import app.carousel.CarouselItem
import la.unum.design.R
import la.unum.design.grid.view.share.view.ShareFragment
import la.unum.design.grid.view.share.view.ShareFragment.Companion.setCaption

class ContentsUpdater(
    private val fragment: ShareFragment
) : (List<CarouselItem>) -> Unit {

    override fun invoke(value: List<CarouselItem>) {
        val binding = fragment.binding
        // Two or more items show the save-all label, while one or zero items show the plain save
        // label.
        val actionText = if (value.size > 1) {
            fragment.getString(R.string.save_all)
        } else {
            fragment.getString(R.string.save)
        }
        binding.saveLabel.text = actionText
        binding.scrollView.contents = value
        if (value.isNotEmpty()) {
            fragment.setCaption(value.first().caption)
        }
    }
}
