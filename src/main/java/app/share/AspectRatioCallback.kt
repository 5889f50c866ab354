/*
 * Sets the fragment's scroll view aspect ratio from each non-null string; null keeps the old
 * ratio.
 */
package app.share

import la.unum.design.grid.view.share.view.ShareFragment

class AspectRatioCallback(
    private val fragment: ShareFragment
) : (String?) -> Unit {

    override fun invoke(value: String?) {
        value?.let {
            fragment.binding.scrollView.aspectRatio = it
        }
    }
}
