package auth

/**
 * Only localizedMessage is overridden; message stays null.
 */
class EmailNotValidException(val email: String) : IllegalArgumentException() {

    override val localizedMessage: String
        get() = "Email [$email] not valid"
}
