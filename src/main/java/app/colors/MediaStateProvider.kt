/*
 * Tracks a connection state per item as an immutable set that is replaced whole on each change.
 * updateItemState records the outcome of an item's latest error, and removeItem drops the item.
 */
package app.colors

import connection.ConnectionState
import network.isRecoverableNetworkError

class MediaStateProvider : state.StateProvider<Set<MediaStateProvider.MediaState>>(setOf()) {

    fun updateItemState(itemId: String, e: Throwable?) {
        val newState = currentState()
            .toMutableSet()
            .apply {
                // Removing the old entry first keeps at most one state per id, since entries with
                // different states are unequal.
                find { it.mediaId == itemId }?.let(::remove)

                // A recoverable network error marks the item Disconnected, and any other error
                // marks it Missing.
                add(
                    MediaState(
                        itemId,
                        if (isRecoverableNetworkError(e)) ConnectionState.Disconnected
                        else ConnectionState.Missing
                    )
                )
            }

        stateFlow.value = newState
    }

    fun removeItem(id: String) {
        // Nothing is published when no entry has this id.
        currentState().find { it.mediaId == id }?.let { stateFlow.value = currentState() - it }
    }

    class MediaState(val mediaId: String, val state: ConnectionState) {
        override fun equals(other: Any?): Boolean {

            if (this === other) return true

            if (other !is MediaState) return false

            if (mediaId != other.mediaId) {
                return false
            }

            if (state != other.state) {
                return false
            }

            return true
        }

        override fun toString(): String {
            return "State(mediaId=$mediaId, state=$state)"
        }

        /**
         * The hash combines both fields as 31 times the id hash plus the state hash, matching
         * equals.
         */
        override fun hashCode(): Int {
            var result = mediaId.hashCode()
            result = 31 * result + state.hashCode()
            return result
        }
    }
}
