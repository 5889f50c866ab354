/*
 * Orders items by ascending rank; equal ranks compare as zero.
 */
package app.grid2

import la.unum.design.core.domain.entity.space.NordeBexItem

class ItemRankComparator : Comparator<NordeBexItem> {
    override fun compare(a: NordeBexItem, b: NordeBexItem): Int {
        return compareValues(a.rank, b.rank)
    }
}
