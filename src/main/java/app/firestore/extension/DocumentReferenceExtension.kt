package app.firestore.extension

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Source
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await

/**
 * Converts a [DocumentReference] into a [Flow] of any mapped object.
 *
 * It uses a [callbackFlow] to bridge the real-time snapshot listener to a flow and also
 * sends the result of a one-time `.get()`, which is awaited before the flow waits for close.
 * A missing snapshot is mapped to `null`.
 *
 * @param T The type to map the [DocumentSnapshot] to.
 * @param mapper A lambda to transform the snapshot into the desired type [T].
 * @param source The [Source] to read from (CACHE, SERVER, or DEFAULT).
 * @return A [Flow] emitting the mapped object or null.
 */
fun <T> DocumentReference.toFlow(
    mapper: (DocumentSnapshot) -> T,
    source: Source
): Flow<T?> = callbackFlow<DocumentSnapshot?> {
    // The listener is registered before the one-time get, so the same snapshot may arrive twice;
    // duplicates are not filtered.
    val registration = addSnapshotListener { value, error ->
        if (error != null) {
            // A listener error ends the flow with that error.
            close(error)
            return@addSnapshotListener
        }

        if (value != null) {
            // The trySend result is ignored, so a snapshot is dropped if the channel buffer is
            // full.
            trySend(value)
        }
    }

    try {
        get(source)
            .addOnSuccessListener { snapshot -> trySend(snapshot) }
            .addOnFailureListener { e -> close(e) }
            .await()
    } catch (e: Throwable) {
        registration.remove()
        throw e
    }

    // Keeps the flow open until the collector cancels or close runs, then detaches the listener.
    awaitClose { registration.remove() }
}.map { snapshot -> snapshot?.let(mapper) }.flowOn(Dispatchers.IO)
