/*
 * Supplies the list adapter with view holders for two row layouts, using the layout resource id as
 * the view type and giving every holder the same PreferenceClickListener.
 */
package cyneto

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.list.BaseViewHolder
import app.ui.list.DiffListAdapter
import databinding.ItemSpaceSettingsPreferenceBinding
import la.unum.design.R
import app.grid.addtospace.ItemViewHolder
import app.layout.ManageSocialAddBinding

class SolmeRexAdapter(preferenceClickListener: PreferenceClickListener) :
  DiffListAdapter<BaseListItem>() {

  override val viewHolderFactory: Function3<LayoutInflater, ViewGroup, Int, BaseViewHolder<BaseListItem>> =
    PreferenceItemFactory(preferenceClickListener)

  class PreferenceItemFactory(
    private val preferenceClickListener: PreferenceClickListener,
  ) : Function3<LayoutInflater, ViewGroup, Int, BaseViewHolder<BaseListItem>> {
    // The branches build different holder types, so the result is cast, and the generic cast
    // cannot be checked at runtime.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
      inflater: LayoutInflater,
      parent: ViewGroup,
      viewType: Int
    ): BaseViewHolder<BaseListItem> {
      return when (viewType) {
        R.layout.item_space_setting -> ItemViewHolder(
          ManageSocialAddBinding.inflate(inflater, parent, false),
          preferenceClickListener
        )
        R.layout.item_space_settings_preference -> PreferenceViewHolder(
          ItemSpaceSettingsPreferenceBinding.inflate(inflater, parent, false),
          preferenceClickListener
        )
        else -> throw IllegalStateException("Unknown view type")
      } as BaseViewHolder<BaseListItem>
    }
  }

  interface PreferenceClickListener {
    /**
     * Receives the PreferenceItem that a row reports.
     */
    fun handleEvent(item: PreferenceItem)
  }
}
