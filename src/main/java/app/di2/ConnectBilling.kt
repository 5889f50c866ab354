/*
 * Connects the activity's subscription billing and logs the outcome. A billing cancellation is
 * logged as handled, then Google Play services availability is checked. Other cancellations and
 * errors are only logged, so invoke never throws.
 */
package app.di2

import billing2.SubscriptionBilling
import com.google.android.gms.common.GoogleApiAvailability
import java.util.concurrent.CancellationException
import la.unum.design.MainActivity
import logging.Logger2

class ConnectBilling(private val activity: MainActivity) {
    suspend operator fun invoke() {
        try {
            activity.subscriptionBilling.connect()

            Logger2.info("Billing ready to use.")

        } catch (e: SubscriptionBilling.BillingCancellationException) {

            Logger2.logHandled(e)

            val apiAvailability = GoogleApiAvailability.getInstance()
            val code = apiAvailability.isGooglePlayServicesAvailable(activity)

            // The dialog is shown only when the user can resolve the Play services problem, and ?.
            // skips show when getErrorDialog returns null.
            if (apiAvailability.isUserResolvableError(code))
                apiAvailability.getErrorDialog(activity, code, 4000)?.show()

        } catch (e: CancellationException) {
            Logger2.info("Billing was cancelled")
        } catch (t: Throwable) {
            Logger2.error(t)
        }
    }
}
