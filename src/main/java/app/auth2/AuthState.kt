/*
 * A closed set of authentication states: five stateless singletons, plus Error, which holds a
 * cause, and Unauthorized, which holds a reason. The two states that hold data compare and hash by
 * their single field, so separate instances with equal fields are equal.
 */
package app.auth2

sealed class AuthState {
    object Idle : AuthState()
    object LoggedOut : AuthState()
    object Connecting : AuthState()
    object Ready : AuthState()
    object Loading : AuthState()
    class Error(val cause: Throwable) : AuthState() {
        override fun toString(): String {
            // It prints under the label Unknown, not Error.
            return "Unknown(cause=$cause)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            // Throwable does not override equals. Unless the cause's class does, only the same
            // exception instance matches.
            if (cause != other.cause) return false

            return true
        }

        override fun hashCode(): Int {
            return cause.hashCode()
        }
    }

    class Unauthorized(val reason: UnauthorizedReason) : AuthState() {
        enum class UnauthorizedReason { InvalidPassword, Unknown }

        override fun toString(): String {
            return "Unauthorized(type=$reason)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Unauthorized) return false

            if (reason != other.reason) return false

            return true
        }

        override fun hashCode(): Int {
            return reason.hashCode()
        }

    }

    /**
     * Singleton states print as their class's simple name, for example Ready. Error and
     * Unauthorized override this.
     */
    override fun toString(): String {
        return javaClass.simpleName
    }

}
