package app.firestore.extension

import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Source
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await

/**
 * One-shot fetch helper returning a List<T>; NOT_FOUND and UNAVAILABLE errors yield an empty list.
 */
suspend fun <T> Query.getCollection(
    whereEqualTo: Map<String, Any>?,
    source: Source,
    mapper: (QuerySnapshot) -> List<T>
): List<T> = try {
    // Each entry adds one equality filter, e.g. {a=1, b=2} gives whereEqualTo(a,
    // 1).whereEqualTo(b, 2); a null or empty map leaves the query as is.
    val query = whereEqualTo?.entries?.fold(this) { q, (k, v) -> q.whereEqualTo(k, v) } ?: this
    val snapshot = query.get(source).await()
    mapper(snapshot)
} catch (e: FirebaseFirestoreException) {
    // Only these two codes become an empty list; every other error propagates.
    if (e.code == FirebaseFirestoreException.Code.NOT_FOUND ||
        e.code == FirebaseFirestoreException.Code.UNAVAILABLE
    ) emptyList() else throw e
}

/**
 * Live collection flow of List<T>; a missing snapshot is mapped to an empty list.
 */
fun <T> Query.toFlow(
    whereEqualTo: Map<String, Any>? = null,
    mapper: (QuerySnapshot) -> List<T>,
    source: Source = Source.DEFAULT
): Flow<List<T>> = callbackFlow<QuerySnapshot?> {
    val base = whereEqualTo?.entries?.fold(this@toFlow) { q, (k, v) -> q.whereEqualTo(k, v) } ?: this@toFlow

    // Unlike getCollection, any listener error, NOT_FOUND included, closes the flow.
    val registration = base.addSnapshotListener { snapshot, error ->
        if (error != null) {
            close(error)
            return@addSnapshotListener
        }
        snapshot?.let {
            trySend(it)
        }
    }

    // initial
    try {
        base.get(source)
            .addOnSuccessListener { trySend(it) }
            .addOnFailureListener { e -> close(e) }
            .await()
    } catch (e: Throwable) {
        registration.remove()
        throw e
    }

    // The listener on the filtered query stays until cancellation or an error close.
    awaitClose { registration.remove() }
}.map { snap -> snap?.let(mapper) ?: emptyList() }.flowOn(Dispatchers.IO)

/**
 * Like [toFlow], but a NOT_FOUND or UNAVAILABLE listener error ends the flow with an empty list
 * instead of the error, as [getCollection] does for one-shot reads.
 */
fun <T> Query.toFlowOrDefault(
    whereEqualTo: Map<String, Any>? = null,
    mapper: (QuerySnapshot) -> List<T>,
    source: Source = Source.DEFAULT
): Flow<List<T>> = toFlow(whereEqualTo, mapper, source).catch { e ->
    if (e is FirebaseFirestoreException && (e.code == FirebaseFirestoreException.Code.NOT_FOUND ||
            e.code == FirebaseFirestoreException.Code.UNAVAILABLE)
    ) emit(emptyList()) else throw e
}
