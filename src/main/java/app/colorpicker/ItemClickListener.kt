/*
 * Handles taps on colour rows. A tap is ignored while the holder's adapterPosition is -1;
 * otherwise the bound colour goes to the holder's ColorListener.
 */
package app.colorpicker

import android.view.View
import app.collage.ColorListener
import app.ui.list.BaseViewHolder

class ItemClickListener(
  private val holder: BaseViewHolder<*>,
  private val item: ItemViewHolder
) : View.OnClickListener {

  override fun onClick(view: View) {
    if (holder.adapterPosition != -1) {
      val listener: ColorListener = item.listener as ColorListener
      listener.onColorSelected((item.item as ColorItem).color)
    }
  }
}
