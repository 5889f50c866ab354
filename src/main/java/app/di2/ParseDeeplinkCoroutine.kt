/*
 * Handles the result of a Branch deeplink callback. A Branch error or a missing payload is logged
 * and ends the call. Otherwise the payload is parsed through the view model, and a Paywall result
 * pushes the ShowMain event.
 */
package app.di2

import la.unum.design.MainActivityViewModel
import app.deeplink.DeeplinkResult
import io.branch.referral.BranchError
import org.json.JSONObject
import logging.Logger2

class ParseDeeplinkCoroutine(
    private val error: BranchError?,
    private val deeplink: JSONObject?,
    private val viewModel: MainActivityViewModel
) {

    suspend operator fun invoke() {
        if (error != null) {
            Logger2.error("Code: ${error.errorCode} - ${error.message}")
            return
        }

        if (deeplink == null) {
            Logger2.warn("Received empty deeplink")
            return
        }

        // A null parse result, and every result other than Paywall, is ignored.
        viewModel.parseDeeplinkUseCase(deeplink)?.let {
            when (it) {
                DeeplinkResult.Paywall -> {
                    viewModel.update(viewModel.mainEvents, MainActivityViewModel.MainEvent.ShowMain)
                }
                else -> {}
            }
        }
    }
}
