/*
 * Sets the cta button's enabled state from each boolean it receives.
 */
package cyneto

import la.unum.design.grid.databinding.FragmentEditSpaceNameBinding

internal class SetEnabledAction(
    private val binding: FragmentEditSpaceNameBinding,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        binding.cta.isEnabled = enabled
    }
}
