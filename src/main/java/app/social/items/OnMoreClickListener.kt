package app.social.items

import la.unum.design.grid.view.integration.social.SocialAccountItem

/**
 * Told when the more button of an account row is clicked.
 */
fun interface OnMoreClickListener {
    fun onMoreClicked(item: SocialAccountItem)
}
