/*
 * Orders query documents by their numeric "index" field, read as a boxed Long.
 */
package firestore2

import com.google.firebase.firestore.QueryDocumentSnapshot

internal class IndexComparator<T> : Comparator<QueryDocumentSnapshot> {
    override fun compare(o1: QueryDocumentSnapshot, o2: QueryDocumentSnapshot): Int {
        val startIndex1 = o1.get("index", Long::class.javaObjectType)
        val startIndex2 = o2.get("index", Long::class.javaObjectType)
        // compareValues ranks a missing index (null) before any number, e.g. null < 0 < 3.
        return compareValues(startIndex1, startIndex2)
    }
}
