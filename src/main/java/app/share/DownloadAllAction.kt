/*
 * Each call starts the view model's share flow with the download-all destination and passes no
 * other data.
 */
package app.share

import la.unum.design.grid.view.share.view.ShareFragment
import la.unum.design.grid.view.share.view.ShareFragmentViewModel

class DownloadAllAction(
    private val fragment: ShareFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.start(
            ShareFragmentViewModel.ShareDestination.DownloadAll
        )
    }
}
