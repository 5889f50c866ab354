package welcome

import androidx.annotation.DrawableRes
import la.unum.design.R

/**
 * The images the welcome screen rotates through, in order.
 */
@DrawableRes
val backgroundImages: List<Int> = listOf(
    R.drawable.onboarding_img_1,
    R.drawable.onboarding_img_2
)
