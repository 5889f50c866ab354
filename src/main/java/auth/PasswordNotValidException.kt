/*
 * Rejects a password as an invalid argument, and its message leaves the password out.
 */
package auth

class PasswordNotValidException(val password: String) : IllegalArgumentException() {

    override fun getLocalizedMessage(): String =
        "Password not valid"
}
