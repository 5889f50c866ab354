/*
 * Rejects an email as an invalid argument and quotes the address in its message.
 */
package auth

class EmailNotValidException(val email: String) : IllegalArgumentException() {

    override fun getLocalizedMessage(): String =
        "Email [$email] not valid"
}
