/*
 * Turns a space's Instagram integration into a stream of Result snapshots for a grid.
 * emitSpacePhotos first emits an empty snapshot, then follows the space's integration flow and
 * switches to the newest value. With no integration it reports "not connected"; otherwise
 * flowOfMedia emits placeholders for a page, then a snapshot as each item is fetched. Calling
 * trigger loads the next page from the cursor saved after the previous page.
 */
package app.grid3

import app.instagram.api.InstagramException
import app.integration.ObserveSpaceIntegrationUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.space.Space
import app.media.InstagramMedia
import app.media.MediaListEntity
import app.account.repository.ItemLookup
import app.account.repository.NameLookup
import app.account.repository.ResolverSource
import integration.sync.fetchAccountData
import integration.sync.fetchMediaData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import logging.Logger2
import app.usecase2.ObserveSpaceUseCase
import timber.log.Timber

class GetInstagramPhotosUseCase(
    private val observeSpaceIntegrationUseCase: ObserveSpaceIntegrationUseCase,
    private val getSelectedSpaceUseCase: ObserveSpaceUseCase,
    private val instagramRepository: ItemLookup,
    private val facebookRepository: NameLookup,
    private val pagingRepository: ResolverSource,
) {

    // Each new value makes the media flow load the next page
    private val refreshTrigger = MutableStateFlow(0L)

    /**
     * Asks the media flow for the next page (RefreshOnTrueCallback calls it once the last
     * Instagram row is shown).
     */
    fun trigger() {
        // StateFlow drops a value equal to the current one, so the counter must change for the
        // media flow to react.
        refreshTrigger.value = refreshTrigger.value + 1
    }

    /**
     * items stays null for the expired and not-connected results, while the start snapshot uses an
     * empty list.
     */
    data class Result(
        val spaceId: String,
        val items: List<LoadingMedia>? = null,
        val expiredIntegration: Integration? = null,
        val isInstagramNotConnected: Boolean? = false,
    )

    /**
     * A null media marks a placeholder whose details have not been fetched yet.
     */
    data class LoadingMedia(
        val media: InstagramMedia?,
        val mediaId: String,
    )

    suspend fun flowOfMedia(
        integration: Integration,
        space: Space
    ): Flow<Result> {
        /**
         * Stays null until a page completes, so the first run reuses the account's own media page.
         */
        var cursor: String? = null

        var media: MediaListEntity =
            kotlin.runCatching { integration.fetchAccountData(instagramRepository, facebookRepository).mediaEntity }
                .getOrElse {
                    // Only an expired token becomes a single Result carrying the integration; any
                    // other failure propagates out of flowOfMedia.
                    if (it is InstagramException && it.reason == InstagramException.ErrorReason.TokenExpired) {
                        Timber.d("Account couldn't be fetched because token has expired. Refreshing grid")
                    } else {
                        throw it
                    }

                    val result = Result(space.id, expiredIntegration = integration)
                    return flowOf(result)
                }


        /**
         * Shared by every trigger run and kept in insertion order, so pages append in order and
         * each snapshot lists every item seen so far.
         */
        val loadedMedia = mutableMapOf<String, LoadingMedia>()

        /**
         * A new trigger cancels a page still loading. Its placeholders keep null media, so the
         * next run fetches them again.
         */
        return refreshTrigger.flatMapLatest {
            flow {
                // If resolve returns null, the current page is kept, and its already loaded items
                // are filtered out below.
                cursor?.let { media = pagingRepository.resolve(it) ?: media }

                // Keeps ids that are unseen or still placeholders. For a page of a and b where
                // only a is loaded, just b is fetched.
                val mediaList =
                    media.data.filter { loadedMedia[it.id]?.media == null }

                loadedMedia.putAll(mediaList.map { it.id to LoadingMedia(null, it.id) })
                emit(Result(space.id, loadedMedia.values.toList()))

                mediaList.forEachIndexed { i, mediaEntity ->
                    skipBrokenMedia {
                        integration.fetchMediaData(
                            mediaEntity, instagramRepository, facebookRepository
                        ).let { media ->
                            Timber.d("Emit ${i + 1} of ${mediaList.size}: $media")
                            // Replaces the placeholder stored under the same id, keeping its
                            // position in the map.
                            loadedMedia[mediaEntity.id] = LoadingMedia(media, media.id)

                            emit(Result(space.id, loadedMedia.values.toList()))
                        }
                    }
                }
                // Set only after the whole page is handled. With no next link the cursor becomes
                // null, and a later trigger just re-emits the current snapshot.
                cursor = media.paging?.next
            }
        }.catch {
            // Also sees non-DoesNotExist errors rethrown by skipBrokenMedia.
            if (it is InstagramException && it.reason == InstagramException.ErrorReason.TokenExpired) {
                emit(Result(space.id, expiredIntegration = integration))
            } else {
                throw it
            }
        }

    }

    /**
     * Only DoesNotExist is swallowed, leaving that item as a placeholder; every other throwable is
     * rethrown.
     */
    private suspend fun skipBrokenMedia(block: suspend () -> Unit) = try {
        block()
    } catch (e: Throwable) {
        if (e is InstagramException && e.reason == InstagramException.ErrorReason.DoesNotExist) {
            Timber.e(e, "Found instagram broken media")
        } else {
            throw e
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun emitSpacePhotos(
        collector: FlowCollector<Result>,
        space: Space,
    ) {
        val integrations = observeSpaceIntegrationUseCase.observeIntegration(space.id)
        // A new integration value cancels the photos flow of the previous one.
        val photos = integrations.flatMapLatest {
            flow {
                emitIntegrationPhotos(this, space, it)
            }
        }
        // The catch logs any failure and ends the stream without emitting anything more.
        val instagramItems = flow {
            emitStart(this, space)
            emitAll(photos)
        }.catch {
            logMediaError(space, it)
        }
        collector.emitAll(instagramItems)
    }

    suspend fun emitIntegrationPhotos(
        collector: FlowCollector<Result>,
        space: Space,
        integration: Integration?
    ) {
        Logger2.info("Start Fetching instagram photos for new space: ${space.id}")
        // A null integration gives one "not connected" Result and no media.
        val instagramItems = if (integration == null) {
            val spaceId = space.id
            Logger2.info("No Instagram integration for space [$spaceId]")
            flowOf(
                Result(
                    spaceId = spaceId,
                    isInstagramNotConnected = true,
                )
            )
        } else {
            flowOfMedia(integration, space)
        }
        collector.emitAll(instagramItems)
    }

    suspend fun emitStart(
        collector: FlowCollector<Result>,
        space: Space,
    ) {
        collector.emit(
            Result(spaceId = space.id, items = emptyList(), expiredIntegration = null)
        )
    }

    fun logMediaError(space: Space, it: Throwable) {
        Logger2.error(it, "Couldn't get instagram media for space ${space.id}")
    }

    /**
     * Every error is logged, but a Result is emitted only for an expired token.
     */
    suspend fun handleTokenRefresh(collector: FlowCollector<Result>, space: Space, integration: Integration, it: Throwable) {
        Logger2.warn(it, "Couldn't fetch instagram items: ${space.id}")
        when {
            it is InstagramException && it.reason == InstagramException.ErrorReason.TokenExpired -> {
                Logger2.info("Instagram token has expired. Refreshing grid")
                collector.emit(
                    Result(spaceId = space.id, expiredIntegration = integration)
                )
            }
        }
    }
}
