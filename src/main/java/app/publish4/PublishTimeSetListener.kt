/*
 * Takes the hour and minute picked in a TimePickerDialog, builds a LocalTime with zero seconds,
 * and hands it to the fragment's view model through updateTimeAt inside runWithErrorHandling.
 */
package app.publish4

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.time.LocalTime
import la.unum.design.grid.view.publish.PublishPreviewFragment

class PublishTimeSetListener(
    val fragment: PublishPreviewFragment,
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val viewModel = fragment.viewModel
        val date = LocalTime.of(hourOfDay, minute)
        with(viewModel) {
            runWithErrorHandling {
                viewModel.updateTimeAt(date)
            }
        }
    }
}
