/*
 * Retrofit suspend calls on one subscription path per user; both put the user id into the path
 * segment.
 */
package api

import la.unum.design.network.dto.SubscriptionStatusResponse
import la.unum.design.network.dto.UpdateSubscriptionRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The user's subscription as the server records it.
 */
interface PaymentApi {
    /**
     * Returns Unit, so a call succeeds with any non-error response and reads nothing back.
     */
    @PUT("v1/users/{userId}/subscription")
    suspend fun updateSubscription(
        @Path("userId") userId: String,
        @Body request: UpdateSubscriptionRequest,
    )

    @GET("v1/users/{userId}/subscription")
    suspend fun getSubscriptionStatus(@Path("userId") userId: String): SubscriptionStatusResponse
}
