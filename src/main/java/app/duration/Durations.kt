package app.duration

import java.util.concurrent.TimeUnit

/**
 * Builds raw duration values as TimeSpan stores them: the amount shifted left by one, with the
 * lowest bit set for milliseconds and clear for nanoseconds.
 */
object Durations {
    private const val MAX_NANOS = 4611686018426999999L
    private const val MAX_MILLIS = 4611686018427387903L

    fun durationOfNanos(normalNanos: Long): Long = normalNanos shl 1

    fun durationOfMillis(normalMillis: Long): Long = (normalMillis shl 1) + 1

    /** Nanoseconds while the amount fits that range, else milliseconds (clamped to the range). */
    fun toDuration(value: Int, unit: TimeUnit): Long {
        val maxInUnit = unit.convert(MAX_NANOS, TimeUnit.NANOSECONDS)
        val amount = value.toLong()
        return if (amount in -maxInUnit..maxInUnit) {
            durationOfNanos(unit.toNanos(amount))
        } else {
            durationOfMillis(unit.toMillis(amount).coerceIn(-MAX_MILLIS, MAX_MILLIS))
        }
    }
}
