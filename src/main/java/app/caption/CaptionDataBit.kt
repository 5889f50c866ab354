/*
 * Pairs a measured count with its cap; a count equal to the cap still passes.
 */
package app.caption

data class CaptionDataBit(
    val count: Int,
    val allowedCount: Int,
) {
    val exceedsLimit: Boolean = count > allowedCount
}
