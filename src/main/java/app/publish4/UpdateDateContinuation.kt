package app.publish4

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Keeps the currently scheduled time of day and replaces only the date.
 */
internal fun PublishPreviewFragmentViewModel.updateDate(date: LocalDate) {
    updated(LocalDateTime.of(date, scheduledTimeState.value.toLocalTime()))
}
