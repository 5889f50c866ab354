/*
 * Renders caption statistics into three counters, each shown as a count over its allowed limit.
 * The fragment colors each counter by whether its limit is exceeded, and null data leaves all
 * three unchanged.
 */
package app.preview

import app.caption.CaptionData
import la.unum.design.grid.view.preview.PreviewFragment

class StatsTextObserver(private val fragment: PreviewFragment) : (CaptionData?) -> Unit {
    override fun invoke(data: CaptionData?) {
        data ?: return
        fragment.binding.postsCount.apply {
            // The %,d pattern groups digits by the default locale, so a count of 2200 with a limit
            // of 2200 shows as 2,200/2,200 in an English locale.
            text = String.format("%,d/%,d", data.size.count, data.size.allowedCount)
            fragment.updateLimitColor(this, data.size.exceedsLimit)
        }

        fragment.binding.mentionsCount.apply {
            // The limit is appended to the pattern, the count fills the placeholder
            text = String.format("@ %s/" + data.mentions.allowedCount, data.mentions.count)
            fragment.updateLimitColor(this, data.mentions.exceedsLimit)
        }

        fragment.binding.hashtagsCount.apply {
            // Unlike the posts counter, these counts use plain %s and the limit is concatenated,
            // so neither gets digit grouping.
            text = String.format("# %s/" + data.hashtags.allowedCount, data.hashtags.count)
            fragment.updateLimitColor(this, data.hashtags.exceedsLimit)
        }
    }
}
