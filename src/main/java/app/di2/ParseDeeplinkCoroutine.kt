package app.di2

import la.unum.design.MainActivityViewModel
import app.deeplink.DeeplinkResult
import o9.ErrorInfo
import org.json.JSONObject
import zp.Logger

class ParseDeeplinkCoroutine(
    private val error: ErrorInfo?,
    private val deeplink: JSONObject?,
    private val viewModel: MainActivityViewModel
) {

    suspend operator fun invoke() {
        // An error wins over any deeplink: nothing is parsed when both are given.
        if (error != null) {
            Logger.error("Code: ${error.code} - ${error.message}")
            return
        }

        if (deeplink == null) {
            Logger.warn("Received empty deeplink")
            return
        }

        // A null result does nothing, and only Paywall emits ShowMain. Every other result is
        // ignored.
        viewModel.parseDeeplinkUseCase(deeplink)?.let {
            when (it) {
                DeeplinkResult.Paywall -> {
                    viewModel.update(viewModel.events, MainActivityViewModel.MainEvent.ShowMain)
                }
                else -> {}
            }
        }
    }
}
