/*
 * Takes the day picked in a DatePickerDialog, builds a LocalDate from it and hands it to the
 * fragment's view model through updateDateAt inside runWithErrorHandling.
 */
package app.publish4

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.time.LocalDate
import la.unum.design.grid.view.publish.PublishPreviewFragment

class PublishDateSetListener(
    val fragment: PublishPreviewFragment,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val viewModel = fragment.viewModel
        // DatePicker months are zero-based
        val date = LocalDate.of(year, month + 1, dayOfMonth)
        with(viewModel) {
            runWithErrorHandling {
                viewModel.updateDateAt(date)
            }
        }
    }
}
