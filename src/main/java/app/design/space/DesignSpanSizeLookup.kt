/*
 * Lets try-layout rows span both grid columns and every other row one, reading item types from the
 * fragment's adapter.
 */
package app.design.space

import androidx.recyclerview.widget.GridLayoutManager
import la.unum.design.R

class DesignSpanSizeLookup(private val designFragment: DesignFragment): GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int) =
        when (designFragment.adapter.items[position].itemType) {
            R.layout.item_try_layout -> 2
            else -> 1
        }
}
