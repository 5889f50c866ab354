/*
 * Exposes loaded, total and pending item counts as read-only Int values.
 */
package app.account.repository

interface ItemCountSource {
    val loadedCount: Int
    val totalCount: Int
    val pendingCount: Int
}
