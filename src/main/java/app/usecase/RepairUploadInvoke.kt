package app.usecase

import kotlinx.coroutines.InternalCoroutinesApi
import android.net.Uri
import androidx.work.WorkInfo
import app.account.repository.DataSource
import app.adapter.dispatchOn
import app.adapter.onEach
import app.adapter.timedCache
import app.flow.getContentSize
import app.time.TimeSpan.Companion.validate
import app.ui2.hasContentType
import event.flow.catchAndIgnore
import kotlinx.coroutines.guava.await
import la.unum.design.core.domain.entity.space.Space
import app.adapter.Flow
import li.FlowCollector
import zp.Logger

/**
 * Re-queues uploads for cached items whose local content still exists but that have no pending
 * work.
 */
class RepairUploadInvoke(
    private val useCase: RepairUploadUseCase
) {
    suspend fun invoke() {
        val cached = useCase.spaceRepository.getSpaces(DataSource.Cache)
        // Errors anywhere upstream are logged by UploadErrorLogger and then dropped, so invoke
        // does not throw them.
        val spaces = cached.timedCache(10.validate)
            .onEach(SpaceUploadFlow.StartProcessingLogger)
            .let { SpaceUploadFlow(it, useCase) }
            .onEach(SpaceUploadFlow.PendingWorkChecker(useCase))
            .catchAndIgnore(SpaceUploadFlow.UploadErrorLogger)
            .dispatchOn(useCase.dispatcher)

        spaces.collect(SpaceUploadFlow.FinishedLogCollector)
    }

    private class SpaceUploadFlow(
        private val source: Flow<List<Space>>,
        private val useCase: RepairUploadUseCase
    ) : Flow<List<RepairUploadUseCase.SpaceItemsResult>> {

        @OptIn(InternalCoroutinesApi::class)

        override suspend fun collect(collector: FlowCollector<List<RepairUploadUseCase.SpaceItemsResult>>) {
            // Emits one result list per upstream space list, in the same order as the spaces.
            source.collect(SpaceUploadFilter(collector, useCase))
        }

        private class SpaceUploadFilter(
            private val downstream: FlowCollector<List<RepairUploadUseCase.SpaceItemsResult>>,
            private val useCase: RepairUploadUseCase
        ) : FlowCollector<List<Space>> {

            override suspend fun emit(value: List<Space>) {
                val results = value.map { space ->
                    // Only items whose local content is still present and non-empty are kept.
                    val unprocessed = useCase.itemRepository.value.getItems(space.id, DataSource.Cache)
                        .filter { item -> item.localUri?.let { useCase.context.hasContentType(it) } ?: false }
                        .filter { it.localUri?.hasContent ?: false }

                    RepairUploadUseCase.SpaceItemsResult(space, unprocessed)
                }

                downstream.emit(results)
            }

            private val Uri.hasContent: Boolean
                get() {
                    // A size of 0 or any failure reading it counts as no content, so that item is
                    // left out.
                    return try {
                        useCase.context.contentResolver.getContentSize(this) > 0
                    } catch (e: Throwable) {
                        false
                    }
                }
        }

        object StartProcessingLogger : suspend (List<Any>) -> Unit {
            override suspend fun invoke(items: List<Any>) {
                Logger.info("Start processing job items.")
            }
        }

        class PendingWorkChecker(val useCase: RepairUploadUseCase) :
            suspend (List<RepairUploadUseCase.SpaceItemsResult>) -> Unit {

            override suspend fun invoke(results: List<RepairUploadUseCase.SpaceItemsResult>) {

                results.forEach { spaceResult ->
                    val space = spaceResult.space
                    spaceResult.items.forEach { item ->
                        val itemId = item.id ?: return@forEach

                        // Only the first WorkInfo for the unique work name is checked.
                        val info = useCase.workManager.getWorkInfosForUniqueWork(itemId).await().firstOrNull()
                        // An item with no work, or whose last work succeeded, is scheduled again.
                        // Queued, running, blocked, failed and cancelled work is left alone.
                        if (info == null || info.state == WorkInfo.State.SUCCEEDED) {
                            Logger.info("Found missing work for $itemId")
                            useCase.scheduleUpload(space.id, item)
                        } else {
                            Logger.info("Pending work($itemId): ${info.state}")
                        }
                    }
                }

            }
        }

        /**
         * Logs once for each emitted list, not once per run.
         */
        object FinishedLogCollector : FlowCollector<List<RepairUploadUseCase.SpaceItemsResult>> {
            override suspend fun emit(value: List<RepairUploadUseCase.SpaceItemsResult>) {
                Logger.info("Finished processing pending jobs.")
            }

        }

        object UploadErrorLogger : (Throwable) -> Unit {
            override fun invoke(error: Throwable) {
                Logger.error(error, "Couldn't fix upload!")
            }

        }
    }

}
