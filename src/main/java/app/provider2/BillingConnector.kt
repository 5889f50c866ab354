/*
 * Builds a Play Billing client and suspends until its connection can be used, then returns the
 * client or fails the coroutine. A finished setup resumes with the client. A failed setup, or a
 * disconnect before completion, resumes with an exception. A client that already reports ready
 * resumes at once.
 */
package app.provider2

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import billing.formatResponseCode
import billing2.BillingException
import billing2.ConnectionException
import logging.Logger2

class BillingConnector {

    suspend fun connect(
        context: Context?,
        purchasesUpdatedListener: PurchasesUpdatedListener?
    ): BillingClient {
        // Exceptions thrown inside this block, such as the argument checks below, propagate to the
        // caller of connect.
        return suspendCancellableCoroutine { cont ->
            if (context == null) throw IllegalArgumentException("Please provide a valid Context.")
            if (purchasesUpdatedListener == null) {
                throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
            }

            val client = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener).enablePendingPurchases().build()

            if (!client.isReady) {
                client.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        // The listener stays registered after the coroutine resumes. Without this
                        // check, a later callback, or one after cancellation, would try to resume
                        // a completed continuation, which throws.
                        if (cont.isCompleted) {
                            return
                        }
                        Logger2.debug("Billing setup finished ${billingResult.formatResponseCode()}")

                        // Zero is BillingResponseCode.OK. Any other code, for example a
                        // service-unavailable response, fails setup with SetupFailed.
                        if (billingResult.responseCode == 0) {
                            Logger2.debug("Billing successfully setup.")
                            cont.resume(client)
                        } else {
                            cont.resumeWithException(
                                BillingException.SetupFailed(
                                    "Couldn't setup billing! (${billingResult.formatResponseCode()})"
                                )
                            )
                        }
                    }

                    // A disconnect before setup finished surfaces as
                    // ConnectionException.Disconnected. After completion, it is ignored.
                    override fun onBillingServiceDisconnected() {
                        if (cont.isCompleted) {
                            return
                        }

                        Logger2.debug("Billing has been disconnected")
                        cont.resumeWithException(
                            ConnectionException.Disconnected("Client connection has been disconnected")
                        )
                    }
                })
            } else {
                cont.resume(client)
            }

            // Cancellation is only logged; this handler makes no call on the client.
            cont.invokeOnCancellation {
                Logger2.debug("Disconnecting billing.")
            }
        }
    }
}
