/*
 * Orders query documents by their "rank" string field.
 */
package firestore2

import com.google.firebase.firestore.QueryDocumentSnapshot

internal class RankComparator<T> : Comparator<QueryDocumentSnapshot> {
    override fun compare(o1: QueryDocumentSnapshot, o2: QueryDocumentSnapshot): Int {
        val rank1 = o1.get("rank", String::class.java)
        val rank2 = o2.get("rank", String::class.java)
        // Null ranks sort first; strings compare lexicographically, so "ab" comes before "b".
        return compareValues(rank1, rank2)
    }
}
