/*
 * Packs a span of time into one Long and orders and checks that packed form. When both sides use
 * the same unit, compareTo compares the raw values directly: for example, 4 (2 ns) against 6 (3
 * ns) gives -1. When the units differ, the sign of the millisecond side decides the result.
 */
package app.time

import app.duration.Durations
import java.util.concurrent.TimeUnit

class TimeSpan @PublishedApi internal constructor(
  val nanoseconds: Long
) : Comparable<TimeSpan> {

  override fun compareTo(other: TimeSpan): Int {
    if (((nanoseconds xor other.nanoseconds) and 1L) == 0L) return nanoseconds.compareTo(other.nanoseconds)
    // A millisecond-form amount always lies beyond the nanosecond range, so its sign decides.
    return if ((nanoseconds.toInt() and 1) != 0) (if (nanoseconds < 0) -1 else 1) else (if (other.nanoseconds < 0) 1 else -1)
  }

  companion object {
    private const val MAX_NANOS = 4611686018426999999L
    private const val MAX_MILLIS = 4611686018427387903L
    private const val MAX_NANOS_IN_MILLIS = 4611686018426L

    init {
      // Checks when the class loads that zero passes validation; zero is even, so it is in
      // nanosecond form.
      validate(0L)
    }

    // The lowest bit tells the unit (set: milliseconds, clear: nanoseconds), the rest holds the amount.
    @PublishedApi
    internal fun validate(nanoseconds: Long): Long {
      if ((nanoseconds.toInt() and 1) != 0) {
        val ms = nanoseconds shr 1
        if (ms !in -MAX_MILLIS..MAX_MILLIS) {
          throw AssertionError("$ms ms is out of milliseconds range")
        }
        // A millisecond amount inside ±MAX_NANOS_IN_MILLIS is rejected because it must be stored
        // in nanosecond form, so the millisecond form holds only larger amounts.
        if (ms in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS) {
          throw AssertionError("$ms ms is denormalized")
        }
      } else {
        val ns = nanoseconds shr 1
        if (ns !in -MAX_NANOS..MAX_NANOS) {
          throw AssertionError("$ns ns is out of nanoseconds range")
        }
      }
      return nanoseconds
    }

    val POSITIVE_INFINITE = Durations.durationOfMillis(MAX_MILLIS)
    val NEGATIVE_INFINITE = Durations.durationOfMillis(-MAX_MILLIS)

    fun fromSeconds(seconds: Int): Long =
      Durations.toDuration(seconds, TimeUnit.SECONDS)
  }
}
