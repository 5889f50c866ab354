/*
 * Navigation step that carries a chosen collage cell to the make_collage_to_collage action.
 */
package collage.selection

import android.os.Bundle
import androidx.navigation.NavDirections
import la.unum.design.R

data class MakeCollageToCollage(
    val row: Int,
    val column: Int,
    val position: String
) : NavDirections {
    override fun getActionId(): Int = R.id.make_collage_to_collage
    /**
     * Builds a new Bundle on every call, with row and column as ints and position as a string.
     */
    override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putInt("row", this.row)
            bundle.putInt("column", this.column)
            bundle.putString("position", this.position)
            return bundle
        }
}
