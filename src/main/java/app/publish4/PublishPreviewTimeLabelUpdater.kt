/*
 * Writes a chosen publish time into the preview fragment's views: the date and time inputs always
 * get the localized MEDIUM date and SHORT time. The title depends on the schedule switch, showing
 * the publish_just_now string when it is off and the full localized date-time when it is on.
 */
package app.publish4

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import la.unum.design.R
import la.unum.design.grid.view.publish.PublishPreviewFragment

class PublishPreviewTimeLabelUpdater(
    val fragment: PublishPreviewFragment,
) : (LocalDateTime) -> Unit {
    override fun invoke(time: LocalDateTime) {
        val binding = fragment.binding
        binding.inputDate.text = time.toLocalDate().format(
            DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM),
        )

        binding.inputTime.text = time.toLocalTime().format(
            DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT),
        )

        if (!binding.schedulePostSwitch.isChecked) {
            binding.title.text = fragment.getString(
                R.string.publish_just_now,
            )
        } else {
            binding.title.text = time.format(
                DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM),
            )
        }
    }
}
