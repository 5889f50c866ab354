/*
 * Acts on the access verdict for the picked collage cell. It first logs the cell's column and row,
 * then shows the billing sheet on Denied or navigates with the row, column and position on
 * Granted.
 */
package collage.selection

import app.flow.getFragmentClassName
import la.unum.design.collage.introduction.MakeCollageFragment
import la.unum.design.core.extension.navigateToDirections
import paywall.BillingFragment

internal class MakeCollageAction(private val fragment: MakeCollageFragment) : (CollageAccess) -> Unit {
    override fun invoke(access: CollageAccess) {
        val analytics = fragment.logger
        // selectedItem must be set before a verdict arrives, or this throws NullPointerException.
        val item = fragment.selectedItem!!
        // Logged for both verdicts, before branching.
        analytics.trackEvent("selected_collage_column", mapOf("column" to item.column, "row" to item.row))
        when (access) {
            CollageAccess.Denied -> {
                // For column 2 and row 3 the source reads "collage: col: 2 row: 3 position: "
                // followed by the alignment text.
                val source = "collage: col: ${item.column} row: ${item.row} position: ${item.position}"
                analytics.trackEvent("viewed paywall", mapOf("payment_from" to source))
                BillingFragment().show(fragment.childFragmentManager, BillingFragment::class.getFragmentClassName())
            }
            CollageAccess.Granted -> {
                // The alignment is passed as its toString text because the navigation arguments
                // carry it as a String.
                val posName = item.position.toString()
                fragment.navigateToDirections(MakeCollageToCollage(item.row, item.column, posName))
            }
        }
    }
}
