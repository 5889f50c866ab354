/*
 * Serves rank strings from a RankGenerator for the CollageDataSource calls, instead of fetching
 * stored items. Every method converts count to Long, asks the generator for ranks, and turns the
 * result into a List<String> with parseJsonStringList.
 */
package ranking

import lexorank.RankGenerator
import app.flow.parseJsonStringList
import feed.source.CollageDataSource

class LexoRankProvider : CollageDataSource {
    private val generator = RankGenerator()

    override fun fetchItemsByQuery(
        leftHandSideRank: String,
        rightHandSideRank: String,
        count: Int,
    ): List<String> {
        val jsonItemsList = generator.getRanksBetween(
            leftHandSideRank,
            rightHandSideRank,
            count.toLong(),
        )
        return jsonItemsList.parseJsonStringList()
    }

    override fun fetchItemsPage(currentLastRank: String, count: Int): List<String> {
        // currentLastRank is the left bound and an empty string is the right one. searchItems
        // swaps these roles around currentFirstRank.
        val jsonItemsList = generator.getRanksBetween(
            currentLastRank,
            "",
            count.toLong(),
        )
        return jsonItemsList.parseJsonStringList()
    }

    override fun fetchItemsCount(count: Int): List<String> {
        val jsonItemsList = generator.getInitialRanks(count.toLong())
        return jsonItemsList.parseJsonStringList()
    }

    override fun searchItems(currentFirstRank: String, count: Int): List<String> {
        val jsonItemsList = generator.getRanksBetween(
            "",
            currentFirstRank,
            count.toLong(),
        )
        return jsonItemsList.parseJsonStringList()
    }
}
