package app.account.repository

/**
 * All three counts are plain Ints, and no relation among them is declared.
 */
interface ItemCountSource {
    fun getLoadedCount(): Int
    fun getTotalCount(): Int
    fun getPendingCount(): Int
}
