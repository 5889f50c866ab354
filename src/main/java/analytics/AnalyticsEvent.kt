/*
 * Lists the analytics events the code can name; only SignedUp exists.
 */
package analytics

enum class AnalyticsEvent {
    SignedUp,
}
