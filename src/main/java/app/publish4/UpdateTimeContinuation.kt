/*
 * Sets the time on the selected day unless that falls before scheduledTime, in which case a
 * validation error is recorded instead.
 */
package app.publish4

import java.time.LocalDateTime
import java.time.LocalTime

internal fun PublishPreviewViewModel.updateTimeAt(time: LocalTime) {
    val selectedTime = LocalDateTime.of(date.value.toLocalDate(), time)
    if (!selectedTime.isBefore(scheduledTime))
        update(date, selectedTime)
    else
        validationErrors.update(PublishPreviewViewModel.ValidationError.UnsupportedFileSize)
}
