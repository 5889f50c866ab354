/*
 * Groups the three caption measures and flags the caption as soon as any one exceeds its allowed
 * count.
 */
package app.caption

data class CaptionData(
    val size: CaptionDataBit,
    val mentions: CaptionDataBit,
    val hashtags: CaptionDataBit,
) {
    val exceedsLimit: Boolean =
        size.exceedsLimit || mentions.exceedsLimit || hashtags.exceedsLimit
}
