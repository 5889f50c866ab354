package auth

/**
 * Only localizedMessage is overridden; message stays null.
 */
class PasswordNotValidException(val password: String) : IllegalArgumentException() {

    override val localizedMessage: String
        get() = "Password [$password] not valid"
}
