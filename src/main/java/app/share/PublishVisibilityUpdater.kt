/*
 * Shows or hides the publish button from a boolean, and on every call makes the save, share and
 * Instagram share buttons visible whatever the value.
 */
package app.share

import android.view.View
import la.unum.design.grid.databinding.FragmentShareBinding

class PublishVisibilityUpdater(
    private val binding: FragmentShareBinding
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        val visibility = if (value) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.publish.visibility = visibility
        arrayOf(
            binding.save,
            binding.share,
            binding.shareInstagram
        ).forEach { it.visibility = View.VISIBLE }
    }
}
