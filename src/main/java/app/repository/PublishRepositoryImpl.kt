/*
 * Reads, schedules and cancels publishing through three backends: a publish API, Firestore space
 * contents, and a per-group Firestore "schedule" collection. The source kind on each PublishInfo
 * decides which backend a single item is observed or deleted through. Schedule lists for a
 * business account merge the API list with both Firestore queries. Both observe methods emit each
 * result twice, first raw and then with its integration filled in from integrationRepository.
 */
package app.repository

import app.account.repository.AccountRepository
import app.account.repository.DataSource
import app.account.repository.IntegrationRepository
import app.account.repository.NordeBexRepository
import app.auth2.ConnectionProvider
import app.firestore.extension.toFlow
import app.network.repository.PublishRepository
import app.publish.PublishInfo
import app.publish.PublishInfo.PublishSource
import app.rank.FirestoreSpaceContentsRepository
import app.rank.toFirestoreSource
import com.google.firebase.firestore.Query
import event.flow.catchAndIgnore
import firestore2.DocumentIdMapper
import firestore2.DocumentParser
import firestore2.FirestoreDataSource
import firestore2.ScheduledItemsReader
import firestore2.SpaceListReader
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.tasks.await
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.network.publish.DeleteRequest
import la.unum.design.network.publish.PublishRequest
import logging.Logger2

class PublishRepositoryImpl(
    private val publishSource: PublishRepository,
    private val firestore: FirestoreDataSource,
    private val contentDataSource: FirestoreSpaceContentsRepository,
    private val accountRepository: AccountRepository,
    private val integrationRepository: IntegrationRepository,
    private val connectivityStateFlow: ConnectionProvider,
) : NordeBexRepository {

    // Waits for connectivity, then loads the schedules from the API; errors are only logged
    private val apiSchedules = flow {
        connectivityStateFlow.connect()
        // The flow is cold, so each new collector, such as each account switch in
        // observeSchedules, fetches the schedule again.
        emit(publishSource.getSchedule())
    }.catchAndIgnore { e ->
        Logger2.error(e)
    }

    override fun observeScheduledItem(
        item: PublishInfo,
        source: DataSource,
    ): Flow<PublishInfo?> {
        // LegacyApi items have no live document, so their flow completes without emitting and
        // callers of this method get nothing for them.
        val flow: Flow<PublishInfo?> = when (val src = item.source) {

            is PublishSource.Space -> {
                // mapNotNull drops both a missing item and one without publishInfo, so a removed
                // space item stops emitting instead of emitting null.
                contentDataSource.observeNordeBexItem(
                    src.spaceId,
                    src.nordeBexItemId,
                    source
                ).mapNotNull { it?.publishInfo }
            }

            is PublishSource.Standalone -> {
                firestore.firestore.collection("groups")
                    .document(item.groupId)
                    .collection("schedule")
                    .document(src.documentKey)
                    .toFlow(DocumentParser(item.groupId), source.toFirestoreSource())
            }

            is PublishSource.LegacyApi -> emptyFlow()
        }

        // Emits the item as is first, then again with its integration resolved
        return flow.flatMapLatest {
            flow {
                emit(it)
                // A null item is emitted once and skips the integration lookup.
                if (it == null) return@flow
                // flatMapLatest cancels a lookup still running when a newer value arrives, so
                // stale enrichment never follows a fresher raw value.
                val integrations = integrationRepository.getAccountIntegrations(source)
                // find yields null when no integration has a matching id, so integration is
                // cleared in that case.
                emit(it.copy(integration = integrations.find { i -> i.id == it.integrationId }))
            }
        }
    }

    override fun observeSchedules(source: DataSource): Flow<List<PublishInfo>> {
        val currentAccount = accountRepository.observeCurrentAccount(true)

        // Missing and non-business accounts are filtered out, so nothing is emitted for them
        // rather than an empty list. onStart on apiSchedules lets combine emit before the API
        // answers, since combine waits for one value from each input. The result is sorted
        // ascending even though both queries are descending: API 10:00 plus contents 09:00 gives
        // [09:00, 10:00]. Duplicates across sources are kept.
        return currentAccount.filterNotNull().filter { it.isBusiness }.flatMapLatest { account ->
            combine(
                apiSchedules.onStart { emit(emptyList()) },
                firestore.firestore.collectionGroup("contents")
                    .whereEqualTo("groupId", account.id)
                    .whereIn("publishInfo.status", listOf("ready", "failed"))
                    .orderBy("publishInfo.date", Query.Direction.DESCENDING)
                    .toFlow(
                        mapper = SpaceListReader(null, null),
                        source = source.toFirestoreSource()
                    )
                    .map { item -> item.mapNotNull { it.publishInfo } },
                firestore.firestore.collection("groups")
                    .document(account.id)
                    .collection("schedule")
                    .whereIn("publishInfo.status", listOf("ready", "failed"))
                    .orderBy("publishInfo.date", Query.Direction.DESCENDING)
                    .toFlow(
                        mapper = ScheduledItemsReader(
                            firestore = firestore,
                            mapper = DocumentIdMapper,
                            userId = account.id
                        ),
                        source = source.toFirestoreSource()
                    )
            ) { schedules, uploaded, scheduledContents ->
                (schedules + uploaded + scheduledContents).sortedBy { it.publishDate }
            }
        }.flatMapLatest { item ->
            flow {
                // Same two-step emission as observeScheduledItem, applied to the whole merged
                // list.
                emit(item)
                val integrations = integrationRepository.getAccountIntegrations(source)
                emit(item.map { info -> info.copy(integration = integrations.find { i -> i.id == info.integrationId }) })
            }
        }
    }

    override suspend fun saveContentItem(
        item: NordeBexItem,
        integration: Integration,
        instant: Instant?,
    ) {
        // with makes publishSource an implicit receiver, which lets requireBusinessAccount resolve
        // against it.
        val account = with(publishSource) { this@PublishRepositoryImpl.accountRepository.requireBusinessAccount() }

        // A null instant sends the literal "now". Otherwise the ISO-8601 text from
        // Instant.toString is sent.
        publishSource.publishApi.publishFromSpace(
            request = PublishRequest(
                groupId = account.id,
                scheduledDate = instant?.toString() ?: "now",
                spaceId = item.requireSpaceId(),
                spaceItemId = item.requireId(),
                integrationId = integration.id
            )
        )
    }

    override suspend fun deleteContent(info: PublishInfo) {
        when (val src = info.source) {
            is PublishSource.Standalone -> {
                // await suspends until Firestore completes the delete, and a failed delete is
                // thrown to the caller.
                firestore.firestore.collection("groups")
                    .document(info.groupId)
                    .collection("schedule")
                    .document(src.documentKey)
                    .delete()
                    .await()
            }

            is PublishSource.LegacyApi -> {
                // Legacy schedules exist only on the API, so they are removed by job id there.
                publishSource.publishApi.deleteSchedule(src.jobId)
            }

            is PublishSource.Space -> {
                // Space items are not deleted. The publish is cancelled through the API,
                // identified by group, space and item.
                publishSource.publishApi.cancelPublish(
                    request = DeleteRequest(
                        groupId = info.groupId,
                        spaceId = src.spaceId,
                        itemId = src.nordeBexItemId
                    )
                )
            }
        }
    }
}
