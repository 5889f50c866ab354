package app.publish4

import java.time.LocalDateTime
import java.time.LocalTime

internal fun PublishPreviewFragmentViewModel.updateDate(time: LocalTime) {
    val selectedTime = LocalDateTime.of(scheduledTimeState.value.toLocalDate(), time)
    // A time before scheduledTime is rejected; an equal or later time is accepted.
    if (!selectedTime.isBefore(scheduledTime))
        updated(selectedTime)
    else
        validationErrors(PublishPreviewFragmentViewModel.ValidationError.UnsupportedFileSize)
}
