/*
 * Turns each view model PreviewAction into a screen effect. Account and upgrade actions navigate
 * by destination id with a bundle, publish navigates with typed directions, and unschedule only
 * shows a success toast.
 */
package app.preview

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import la.unum.design.R
import la.unum.design.core.extension.showSuccessToast
import la.unum.design.grid.view.preview.PreviewFragment

class PreviewEventHandler(
    private val fragment: PreviewFragment
) : (PreviewFragmentViewModel.PreviewAction) -> Unit {
    override fun invoke(action: PreviewFragmentViewModel.PreviewAction) {
        when (action) {
            is PreviewFragmentViewModel.PreviewAction.BelleTixAccount -> {
                val controller = fragment.findNavController()
                val bundle = Bundle()
                bundle.putString("spaceId", action.spaceId)
                // The integration id is written with a null value, so the key is present in the
                // bundle with no value.
                bundle.putString("integrationId", null)
                controller.navigate(
                    R.id.preview_to_connect_instagram,
                    bundle
                )
            }
            is PreviewFragmentViewModel.PreviewAction.PreviewPublish -> {
                // The typed directions write the item and integration into the bundle under "item"
                // and "integration".
                fragment.findNavController().navigate(
                    PreviewToPublishPreview(action.item, action.integration)
                )
            }
            // An empty bundle is passed, so no arguments reach the upgrade screen.
            PreviewFragmentViewModel.PreviewAction.UnavailableAction -> {
                fragment.findNavController().navigate(
                    R.id.preview_to_ig_upgrade,
                    Bundle()
                )
            }
            PreviewFragmentViewModel.PreviewAction.UnscheduleAction -> {
                fragment.showSuccessToast(
                    fragment.getString(R.string.publish_unschedule_successful)
                )
            }
        }
    }
}
