/*
 * Orders items by ascending rank, using compareValues on each item's rank.
 */
package app.grid2

import la.unum.design.core.domain.entity.space.NordeBexItem

class RankComparator<T> : Comparator<NordeBexItem> {

    override fun compare(o1: NordeBexItem, o2: NordeBexItem): Int {
        return compareValues(o1.rank, o2.rank)
    }
}
