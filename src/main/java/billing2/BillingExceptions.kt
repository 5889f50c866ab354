package billing2

/** Billing setup failed with a response other than OK. */
sealed class BillingException(message: String) : Exception(message) {
    class SetupFailed(message: String) : BillingException(message)
}

/** The billing service connection was lost before setup finished. */
sealed class ConnectionException(message: String) : Exception(message) {
    class Disconnected(message: String) : ConnectionException(message)
}
