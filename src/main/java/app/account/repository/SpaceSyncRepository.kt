/*
 * Extends SpaceRepository with subscription token updates and a space refresh.
 */
package app.account.repository

interface SpaceSyncRepository : SpaceRepository {
    suspend fun updateEliteSubscriptionToken(itemId: String, secret: String)

    suspend fun refreshSpaces()
}
