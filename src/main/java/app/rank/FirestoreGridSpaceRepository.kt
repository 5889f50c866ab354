/*
 * Implements the remote space repository on top of FirestoreSpaceRepository, the current account
 * and the selected-space store. Writes are partial updates that pass a map of Firestore field
 * names to updateSpaceFields. Reads pick their scope from the account: business accounts query by
 * communityId, all others by userId, both with the account id. Observed streams switch with
 * flatMapLatest, so a new account or selection cancels the previous Firestore subscription before
 * the next starts.
 */
package app.rank

import firestore2.FirestoreSpaceRepository
import app.account.repository.AccountRepository
import app.account.repository.DataSource
import app.account.repository.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.tasks.await
import la.unum.design.core.domain.entity.space.Space
import la.unum.design.core.domain.entity.space.StoryboardConfig
import app.domain.repository.RemoteSpaceRepository
import app.domain.repository.SpaceSelectionRepository

class FirestoreGridSpaceRepository(
    private val firestoreSpaceRepository: FirestoreSpaceRepository,
    private val userRepository: UserSession,
    private val accountRepository: AccountRepository,
    private val spaceSelectionRepository: SpaceSelectionRepository,
) : RemoteSpaceRepository {

    override suspend fun updateTitle(spaceId: String, title: String) {
        firestoreSpaceRepository.updateSpaceFields(spaceId, mapOf("title" to title))
    }

    /**
     * Writes spaceType next to a nested storyboardConfig map; an aspectRatio such as "16:9"
     * becomes the integer list [16, 9], and a part that is not an integer throws
     * NumberFormatException before anything is written.
     */
    override suspend fun updateStoryboardConfig(spaceId: String, config: StoryboardConfig) {
        firestoreSpaceRepository.updateSpaceFields(
            spaceId,
            mapOf(
                "spaceType" to config.spaceType,
                "storyboardConfig" to mapOf(
                    "id" to config.id,
                    "name" to config.name,
                    "description" to config.description,
                    "iconURL" to config.iconUrl,
                    "layout" to mapOf(
                        "aspectRatio" to config.layout.aspectRatio.split(":")
                            .map { it.toInt() },
                        "columnCount" to config.layout.columnCount,
                        "isGrid" to config.layout.isGrid,
                    )
                )
            )
        )
    }

    /**
     * Reads the account once per call, so a later account change needs a new call, unlike
     * observeAllSpaces.
     */
    override suspend fun getAllSpaces(source: DataSource): List<Space> {
        val account = accountRepository.getCurrentAccount()
        return if (account.isBusiness) {
            firestoreSpaceRepository.getSpaces(
                communityId = account.id,
                source = source.toFirestoreSource(),
            )
        } else {
            firestoreSpaceRepository.getSpaces(
                userId = account.id,
                source = source.toFirestoreSource(),
            )
        }
    }

    /**
     * With no selected space this returns null without querying Firestore.
     */
    override suspend fun getCurrentSpace(): Space? {
        val currentSpaceId = spaceSelectionRepository.getSelectedSpaceId()
            ?: return null
        return firestoreSpaceRepository.getSpace(currentSpaceId)
    }

    override suspend fun updateShiftOffset(spaceId: String, shiftOffset: Int) {
        firestoreSpaceRepository.updateSpaceFields(spaceId, mapOf("shiftOffset" to shiftOffset))
    }

    /**
     * A null selected id gives a single null emission, and each new id replaces the space flow of
     * the previous one.
     */
    override fun observeCurrentSpace(): Flow<Space?> =
        spaceSelectionRepository.observeSelectedSpaceId().flatMapLatest { spaceId ->
            spaceId?.let(firestoreSpaceRepository::getSpaceFlow)
                ?: flowOf(null)
        }

    override suspend fun getSpace(spaceId: String): Space {
        return firestoreSpaceRepository.getSpace(spaceId)
    }

    /**
     * distinctUntilChanged keeps repeated equal accounts from restarting the spaces query.
     */
    override fun observeAllSpaces(source: DataSource): Flow<List<Space>> {
        return accountRepository
            .observeCurrentAccount(true)
            .distinctUntilChanged()
            .flatMapLatest { account ->
                if (account.isBusiness) {
                    firestoreSpaceRepository.spaceItemsFlow(
                        communityId = account.id,
                        source = source.toFirestoreSource(),
                    )
                } else {
                    firestoreSpaceRepository.spaceItemsFlow(
                        userId = account.id,
                        source = source.toFirestoreSource(),
                    )
                }
            }
    }

    /**
     * A null thumbnailUrl is still put in the map, so the field is written as null rather than
     * left out.
     */
    override suspend fun updateThumbnail(spaceId: String, thumbnailUrl: String?) {
        firestoreSpaceRepository.updateSpaceFields(spaceId, mapOf("thumbnailUrl" to thumbnailUrl))
    }

    /**
     * Throws IllegalStateException when no user is logged in, before any delete is issued.
     */
    override suspend fun deleteSpace(spaceId: String) {
        val userId = checkNotNull(userRepository.currentUser?.id) {
            "User is not logged in"
        }
        // The delete starts before the connectivity check, so it is queued in both branches and
        // only the way of waiting differs.
        val deleteTask = firestoreSpaceRepository.spaceReference().document(spaceId).delete()
        if (firestoreSpaceRepository.isConnected()) {
            // Suspends until the delete task completes and rethrows its failure.
            deleteTask.await()
        } else {
            // Offline: wait until the deletion shows up in the cached spaces.
            firestoreSpaceRepository.spaceItemsFlow(
                userId = userId,
                source = com.google.firebase.firestore.Source.CACHE,
            ).first { spaces -> spaces.none { it.id == spaceId } }
        }
    }
}
