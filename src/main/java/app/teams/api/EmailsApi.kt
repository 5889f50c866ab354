/*
 * Retrofit endpoint that queries v1/emails, passing the given address as the email query
 * parameter.
 */
package app.teams.api

import la.unum.design.network.teams.EmailsResponse

import retrofit2.http.GET
import retrofit2.http.Query

public interface EmailsApi {
    @GET("v1/emails")
    public suspend fun getEmails(
        @Query("email") email: String,
    ): EmailsResponse
}
