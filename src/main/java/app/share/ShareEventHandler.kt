/*
 * Turns each share event from the view model into one effect on the fragment: a toast, a share
 * call or a navigation. Single events are matched by equality and events that carry data are
 * matched by type. All of this sits in one when with no else branch, so events not listed here are
 * ignored.
 */
package app.share

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import la.unum.design.R
import la.unum.design.core.extension.showSuccessToast
import la.unum.design.grid.view.share.view.ShareFragment
import la.unum.design.grid.view.share.view.ShareFragmentViewModel

class ShareEventHandler(
    private val fragment: ShareFragment
) : (ShareFragmentViewModel.ShareEvent) -> Unit {

    override fun invoke(
        value: ShareFragmentViewModel.ShareEvent
    ) {
        when {
            value == ShareFragmentViewModel.ShareEvent.DownloadComplete -> {
                val message = fragment.getString(R.string.saved_title)
                fragment.showSuccessToast(message)
            }
            value is ShareFragmentViewModel.ShareEvent.Share -> {
                fragment.shareItems(value.shareable, null)
            }
            value is ShareFragmentViewModel.ShareEvent.InstagramShare -> {
                // The plain share passes null where this branch passes the Instagram package name.
                fragment.shareItems(value.shareable, "com.instagram.android")
            }
            value is ShareFragmentViewModel.ShareEvent.ShareIdle -> {
                fragment.showSuccessToast(
                    fragment.getString(R.string.downloading),
                    R.drawable.ic_download
                )
            }
            value == ShareFragmentViewModel.ShareEvent.ShareDismissed -> {
                fragment.showSuccessToast(
                    fragment.getString(R.string.share_caption_copied),
                    R.drawable.ic_checkmark_empty
                )
            }
            value == ShareFragmentViewModel.ShareEvent.OpenShareSheet -> {
                fragment.findNavController()
                    .navigate(R.id.share_to_ig_upgrade, Bundle())
            }
            value is ShareFragmentViewModel.ShareEvent.BelleTixAccount -> {
                // The connect screen gets the space id and a null integrationId; publish emits
                // this event when the space has no integration.
                fragment.findNavController().navigate(
                    R.id.share_to_connect_instagram,
                    bundleOf(
                        "spaceId" to value.spaceId,
                        "integrationId" to null
                    )
                )
            }
            value is ShareFragmentViewModel.ShareEvent.PreviewPublish -> {
                // Uses the typed directions class, which packs the item and integration into the
                // argument bundle.
                fragment.findNavController().navigate(
                    ShareToPublishPreview(
                        value.item,
                        value.integration!!
                    )
                )
            }
        }
    }
}
