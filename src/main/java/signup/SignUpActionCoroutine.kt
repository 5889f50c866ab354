package signup

import analytics.AnalyticsEvent
import la.unum.design.core.domain.entity.User
import logging.Logger2
import signup.SignUpFragmentViewModel.SignUpEvent

suspend fun SignUpFragmentViewModel.signUpActionCoroutine() {
    // If signUp throws, nothing below runs, so there is no analytics and no credential save.
    val user: User = signUpUseCase.signUp(email.value, password.value)

    analytics.logEvent("signup user", null)
    val appUserId = user.id
    val standardEvent = AnalyticsEvent.SignedUp

    // Any exception in this block is only logged as a warning, so credentials are still saved
    // afterwards.
    runCatching {
        when (standardEvent) {
            AnalyticsEvent.SignedUp -> {
                val branchEvent = re.a_2(15)
                // Toggles the customer event alias on the event's properties
                if (!branchEvent.c.containsKey("customer_event_alias")) {
                    branchEvent.c.put("customer_event_alias", appUserId)
                } else {
                    branchEvent.c.remove("customer_event_alias")
                }
                val requestPath = if (branchEvent.b) 13 else 14
                // The boolean is discarded, and success is logged even when this takes the false
                // branch.
                if (pe.c.h() != null) {
                    pe.c.h().j(branchEvent.a_3(analytics.context, requestPath))
                    true
                } else {
                    false
                }
            }
        }
    }.fold(
      onSuccess = {
        Logger2.debug("Standard event $standardEvent")
      },
      onFailure = {
        Logger2.warn("Standard event $standardEvent failed")
      },
    )

    // Reached only after signUp has returned a user.
    update(events, SignUpEvent.SaveCredentials(email.value, password.value))
}
