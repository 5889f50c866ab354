/*
 * Outcomes of parsing a deeplink; Paywall is the only one defined.
 */
package app.deeplink

sealed class DeeplinkResult {
    object Paywall : DeeplinkResult()
}
