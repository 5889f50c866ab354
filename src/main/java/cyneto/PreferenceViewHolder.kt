/*
 * Binds a PreferenceItem to a settings row. Both the row and its action button send the last bound
 * item to the fragment's handler. bind cancels running fades, then picks one state: loading shows
 * only the shimmer, a subtitle wins over an action, and revealView fades content in only if it was
 * hidden.
 */
package cyneto

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemSpaceSettingsPreferenceBinding
import app.ui.list.BaseViewHolder
import la.unum.design.grid.view.solmerex.SolmeRexFragment

internal class PreferenceViewHolder(
    private val binding: ItemSpaceSettingsPreferenceBinding,
    preferenceClickListener: SolmeRexAdapter.PreferenceClickListener,
) : BaseViewHolder<PreferenceItem>(binding.root) {
    /**
     * Set by bind. The click listeners read it at click time, so they act on the latest bound
     * item.
     */
    lateinit var item: PreferenceItem

    init {
        binding.root.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                (preferenceClickListener as SolmeRexFragment).handleEvent(item)
            }
        }
        binding.action.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                (preferenceClickListener as SolmeRexFragment).handleEvent(item)
            }
        }
    }

    override fun bind(item: PreferenceItem): Unit = with(binding) {
        this@PreferenceViewHolder.item = item

        root.isClickable = !item.isLoading

        title.text = item.title
        subtitle.text = item.subtitle
        action.text = item.action

        warning.visibility = if (item.warning != null) View.VISIBLE else View.GONE
        warning.text = item.warning

        icon.setImageResource(item.iconRes)

        // Cancelling first stops a fade left over from a recycled binding from finishing after the
        // new state is applied.
        action.clearAnimation()
        subtitle.clearAnimation()
        shimmer.clearAnimation()
        action.animate().cancel()
        subtitle.animate().cancel()
        shimmer.animate().cancel()

        action.visibility = View.GONE

        when {
            item.isLoading -> {
                subtitle.alpha = 0f
                action.alpha = 0f
                shimmer.alpha = 1f
            }

            // When both a subtitle and an action exist, only the subtitle shows and the action
            // stays gone.
            item.subtitle != null -> revealView(binding, subtitle)

            item.action != null -> {
                action.visibility = View.VISIBLE
                revealView(binding, action)
                subtitle.alpha = 0f
            }
        }
    }

    private fun revealView(binding: ItemSpaceSettingsPreferenceBinding, view: View) {
        if (view.alpha == 0f) {
            view.animate().alpha(1f).setDuration(500)
            binding.shimmer.animate().alpha(0f).setDuration(500)
        } else {
            binding.shimmer.alpha = 0f
            view.alpha = 1f
        }
    }
}
