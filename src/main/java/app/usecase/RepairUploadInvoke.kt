/*
 * Watches the cached space list and, for each settled list, finds items whose local content URI
 * has a content type and a size above zero. It then queues an upload repair for each of those
 * items that has no WorkManager unique work, or whose work has succeeded. Data goes from the
 * repository flow through a debounce, SpaceUploadFlow's per-space item lookup and
 * PendingWorkChecker, all on the use case's dispatcher. Errors are handed to UploadErrorLogger
 * through catchAndIgnore, and FinishedLogCollector logs each processed list.
 */
package app.usecase

import kotlinx.coroutines.InternalCoroutinesApi
import android.net.Uri
import androidx.work.WorkInfo
import app.account.repository.DataSource
import app.flow.getContentSize
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import app.ui2.hasContentType
import event.flow.catchAndIgnore
import androidx.work.await
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import la.unum.design.core.domain.entity.space.Space
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

class RepairUploadInvoke(
    private val useCase: UploadRepairer
) {
    @OptIn(InternalCoroutinesApi::class, ExperimentalTime::class)
    suspend fun invoke() {
        val cached = useCase.spaceRepository.getSpaces(DataSource.Cache)
        // A list is passed on only after 10 seconds pass with no newer one, so a burst of cache
        // updates leads to a single repair pass over the last list.
        val spaces = cached.debounce(10.seconds)
            .onEach(SpaceUploadFlow.StartProcessingLogger)
            .let { SpaceUploadFlow(it, useCase) }
            .onEach(SpaceUploadFlow.PendingWorkChecker(useCase))
            .catchAndIgnore(SpaceUploadFlow.UploadErrorLogger)
            .flowOn(useCase.dispatcher)

        // This suspends until the cached flow ends, and the finished message is logged after every
        // processed list rather than once. flowOn moves every step above it onto
        // useCase.dispatcher, while this collector runs in the caller's context.
        spaces.collect(SpaceUploadFlow.FinishedLogCollector)
    }

    private class SpaceUploadFlow(
        private val source: Flow<List<Space>>,
        private val useCase: UploadRepairer
    ) : Flow<List<UploadRepairer.SpaceItemsResult>> {

        @OptIn(InternalCoroutinesApi::class)
        override suspend fun collect(collector: FlowCollector<List<UploadRepairer.SpaceItemsResult>>) {
            source.collect(SpaceUploadFilter(collector, useCase))
        }

        private class SpaceUploadFilter(
            private val downstream: FlowCollector<List<UploadRepairer.SpaceItemsResult>>,
            private val useCase: UploadRepairer
        ) : FlowCollector<List<Space>> {

            /**
             * Each space is mapped in order to its filtered cached items, so the downstream list
             * holds one result per space, including spaces with no items left.
             */
            override suspend fun emit(value: List<Space>) {
                val results = value.map { space ->
                    // Only items whose local content is still present and non-empty are kept.
                    val unprocessed = useCase.itemRepository.value.getSpaceContents(space.id, DataSource.Cache)
                        .filter { item -> item.localUri?.let { useCase.context.hasContentType(it) } ?: false }
                        .filter { it.localUri?.hasContent ?: false }

                    UploadRepairer.SpaceItemsResult(space, unprocessed)
                }

                downstream.emit(results)
            }

            private val Uri.hasContent: Boolean
                get() {
                    return try {
                        // An error while reading the size, or a size of 0, counts as no content,
                        // so that item is dropped instead of failing the whole pass.
                        getContentSize(useCase.context.contentResolver, this) > 0
                    } catch (e: Throwable) {
                        false
                    }
                }
        }

        object StartProcessingLogger : suspend (List<Any>) -> Unit {
            override suspend fun invoke(items: List<Any>) {
                Logger2.info("Start processing job items.")
            }
        }

        class PendingWorkChecker(val useCase: UploadRepairer) :
            suspend (List<UploadRepairer.SpaceItemsResult>) -> Unit {

            override suspend fun invoke(results: List<UploadRepairer.SpaceItemsResult>) {

                results.forEach { spaceResult ->
                    val space = spaceResult.space
                    spaceResult.items.forEach { item ->
                        val itemId = item.id ?: return@forEach

                        // The item id is used as the unique work name, and only the first WorkInfo
                        // returned for that name is checked.
                        val info = useCase.workManager.getWorkInfosForUniqueWork(itemId).await().firstOrNull()
                        // For example, no WorkInfo or a SUCCEEDED state leads to repairUpload,
                        // while ENQUEUED, RUNNING, BLOCKED, FAILED or CANCELLED are only logged.
                        if (info == null || info.state == WorkInfo.State.SUCCEEDED) {
                            Logger2.info("Found missing work for $itemId")
                            useCase.repairUpload(space.id, item)
                        } else {
                            Logger2.info("Pending work($itemId): ${info.state}")
                        }
                    }
                }

            }
        }

        object FinishedLogCollector : FlowCollector<List<UploadRepairer.SpaceItemsResult>> {
            override suspend fun emit(value: List<UploadRepairer.SpaceItemsResult>) {
                Logger2.info("Finished processing pending jobs.")
            }

        }

        object UploadErrorLogger : (Throwable) -> Unit {
            override fun invoke(error: Throwable) {
                Logger2.error(error, "Couldn't fix upload!")
            }

        }
    }

}
