/*
 * Maps a deeplink JSON payload to a DeeplinkResult, checking login and plan before returning the
 * paywall.
 */
package app.deeplink

import app.usecase.UserRepositoryHolder
import grid.domain.account.GetUNUMPlanUseCase
import la.unum.design.core.domain.entity.UNUMPlan
import logging.Logger2
import org.json.JSONObject

class ParseDeeplinkUseCase(
    private val isLoggedInUseCase: UserRepositoryHolder,
    private val getUNUMPlanUseCase: GetUNUMPlanUseCase
) {

    suspend operator fun invoke(json: JSONObject): DeeplinkResult? {
        Logger2.log("Parsing deeplink: $json")

        // This check runs first because JSONObject's get throws JSONException for a missing key.
        if (!json.has("action")) return null

        // The value comes back as Any, so it matches only if it is exactly the string viewPaywall.
        // Numbers and other types never match.
        val action = json["action"]
        // The paywall goes only to logged-in users whose plan is Free; every other case
        // returns null.
        if (action == "viewPaywall" && isLoggedInUseCase.userRepository.isLoggedIn) {
            // Any plan other than Free counts as premium.
            val isPremium = getUNUMPlanUseCase(false) != UNUMPlan.Free
            if (!isPremium) {
                return DeeplinkResult.Paywall
            }
        }

        return null
    }
}
