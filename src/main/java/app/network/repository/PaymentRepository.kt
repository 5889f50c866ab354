/*
 * Reads and writes the signed-in user's subscription plan through PaymentApi, taking the user id
 * from UserSession. observePlan emits a plan loaded by loadSpaces, and refreshSpaces and
 * updateEliteSubscriptionToken overwrite the stored subscription on the IO dispatcher. Both writes
 * throw IllegalStateException when no user is signed in, while loading falls back to Plan.Free.
 */
package app.network.repository

import app.account.repository.SpaceSyncRepository
import app.account.repository.UserSession
import app.auth2.AuthException
import app.auth2.AuthState
import api.PaymentApi
import app.purchase.Plan
import app.purchase.PurchaseSource
import billing.toUsLowerCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import la.unum.design.network.dto.SubscriptionStatusResponse
import la.unum.design.network.dto.UpdateSubscriptionRequest

class PaymentRepository(
      private val paymentApi: PaymentApi,
      private val userRepository: UserSession,
) : SpaceSyncRepository {

      /**
       * Cold flow: each collection makes one fresh status request and emits exactly one plan.
       */
      override fun observePlan(): Flow<Plan> = flow {
            emit(loadSpaces())
      }

      override suspend fun refreshSpaces(): Unit = withContext(Dispatchers.IO) {
            val id = requireUserId()
            // Resets the stored subscription to the free plan, sending "N/A" as both token and
            // subscription id.
            paymentApi.updateSubscription(id, UpdateSubscriptionRequest(
                  plan = "free",
                  subscriptionToken = "N/A",
                  purchasedVia = "google",
                  subscriptionId = "N/A"
            ))
      }

      override suspend fun updateEliteSubscriptionToken(spaceId: String, query: String): Unit = withContext(Dispatchers.IO) {
            val id = requireUserId()
            // spaceId is sent as the subscription id and query as the subscription token of a
            // Google elite purchase.
            paymentApi.updateSubscription(id, UpdateSubscriptionRequest(
                  plan = "elite",
                  subscriptionToken = query,
                  purchasedVia = "google",
                  subscriptionId = spaceId
            ))
      }

      override suspend fun loadSpaces(refresh: Boolean): Plan {
            // Without a signed-in user the free plan applies.
            val id = userRepository.currentUser?.id ?: return Plan.Free
            // An AuthException in state Ready yields Plan.Free, while any other auth state is
            // rethrown to the caller.
            val status = try {
                  paymentApi.getSubscriptionStatus(id).data
            } catch (e: AuthException) {
                  if (e.state == AuthState.Ready) return Plan.Free
                  throw e
            }
            return status.toPlan()
      }

      private fun requireUserId() = userRepository.currentUser?.id
            ?: throw IllegalStateException("User is not logged in")

      /**
       * Plan and store names are lowercased first, so "Elite" and "GOOGLE" match. Any plan other
       * than elite gives Free, and an elite plan from an unknown store such as "stripe" gives Web.
       */
      private fun SubscriptionStatusResponse.Data.toPlan(): Plan {
            val plan = plan.toUsLowerCase()
            val purchasedVia = purchasedVia.toUsLowerCase()
            val googlePurchaseToken = googlePurchaseToken

            if (plan != "elite") return Plan.Free

            val source = when (purchasedVia) {
                  "google" -> PurchaseSource.Google(googlePurchaseToken)
                  "apple" -> PurchaseSource.Apple
                  else -> PurchaseSource.Web
            }

            return Plan.Elite(source)
      }
}
