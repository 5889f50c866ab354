/*
 * Picks where repository reads come from: Cache or Default.
 */
package app.account.repository

enum class DataSource {
    Cache,
    Default
}
