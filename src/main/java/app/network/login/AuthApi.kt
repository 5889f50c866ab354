/*
 * Declares the Retrofit endpoints for registering and logging in; both POST an AuthRequest body
 * and suspend until an AuthResponse is decoded.
 */
package app.network.login

import la.unum.design.network.login.dto.AuthRequest
import la.unum.design.network.login.dto.AuthResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    @POST("/v1/register")
    suspend fun register(@Body request: AuthRequest): AuthResponse

    @POST("/v1/login")
    suspend fun login(@Body request: AuthRequest): AuthResponse
}
