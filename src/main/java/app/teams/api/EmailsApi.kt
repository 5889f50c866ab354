package app.teams.api

import la.unum.design.network.teams.EmailsResponse

import http.Get
import http.Query

public interface EmailsApi {
    /**
     * The address goes in the query string, as v1/emails?email=<value>.
     */
    @Get("v1/emails")
    public suspend fun getEmails(
        @Query("email") email: String,
    ): EmailsResponse
}
