/*
 * Wraps a value so its handler runs at most once. consume skips a null value or an already
 * consumed event. Equality and hashing combine the value with a random id, so two events with
 * equal values still differ.
 */
package event.flow

import java.util.UUID

class ConsumableEvent<out T>(val value: T? = null, val eventId: UUID=UUID.randomUUID()) {
    var consumed = false

    fun consume(block: (T)->Unit) {
        if((value == null) || consumed) return
        block(value)
        // Set only after block returns, so a block that throws leaves the event unconsumed.
        consumed = true
    }

    override fun toString(): String {
        return if(value == null) {
            "null"
        } else {
            return value.toString()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsumableEvent<*>) return false
        if (value != other.value) return false
        if (eventId != other.eventId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + eventId.hashCode()
        return result
    }
}
