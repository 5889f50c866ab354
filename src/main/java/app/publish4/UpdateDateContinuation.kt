/*
 * Replaces the selected day while keeping its current time of day.
 */
package app.publish4

import java.time.LocalDate
import java.time.LocalDateTime

internal fun PublishPreviewViewModel.updateDateAt(date: LocalDate) {
    update(this.date, LocalDateTime.of(date, this.date.value.toLocalTime()))
}
