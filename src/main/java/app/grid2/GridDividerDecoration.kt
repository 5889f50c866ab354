/*
 * Divider decoration for the given orientation that uses the grid_divider drawable when it
 * resolves; if it does not resolve, the parent's default drawable is kept.
 */
package app.grid2

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import la.unum.design.R

class GridDividerDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation) {

    init {
        ContextCompat.getDrawable(context, R.drawable.grid_divider)?.let {
            setDrawable(it)
        }
    }
}
