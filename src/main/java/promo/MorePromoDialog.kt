/*
 * Fills in the shared promo bottom sheet for extra content with its key, texts, image and
 * constraint layout, keeping the default gap and the no-op reset.
 */
package promo

import la.unum.design.R

class MorePromoDialog : PromoDialogFragment() {

    override val key get() = "add_row"
    override val layoutRes get() = R.layout.bottom_sheet_promo_more_grid_constraints
    override val titleResId get() = R.string.more_content_title
    override val textResId get() = R.string.more_content_text
    override val imageResId get() = R.drawable.ic_more_payment_placeholder
}
