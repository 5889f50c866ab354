/*
 * Runtime exception that carries an AuthState and an optional underlying cause.
 */
package app.auth2

class AuthException(val state: AuthState, code: Int?, cause: Throwable? = null) : RuntimeException(cause)
