package app.network.login

import la.unum.design.network.login.dto.AuthRequest
import la.unum.design.network.login.dto.AuthResponse
import yp.a_2
import yp.o_2

/**
 * Both endpoints share request and response types; only the path differs.
 */
interface AuthApi {
    @o_2("/v1/register")
    suspend fun register(@a_2 request: AuthRequest): AuthResponse

    @o_2("/v1/login")
    suspend fun login(@a_2 request: AuthRequest): AuthResponse
}
