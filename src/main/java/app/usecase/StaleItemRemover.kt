/*
 * Looks up a pending entry for every content item in every list and deletes entries past the age
 * limit.
 */
package app.usecase

import la.unum.design.core.domain.entity.space.NordeBexItem
import java.util.Date
import java.util.concurrent.TimeUnit

/** Deletes pending content entries that are older than seven days. */
class StaleItemRemover(
    private val deps: RemoveUploadsDeps,
) {

    suspend operator fun invoke(mapped: List<List<NordeBexItem>>) {
        for (contentItems in mapped) {
            for (nordeBexItem in contentItems) {
                // Items with no pending entry are skipped.
                val pendingItem = deps.contentItemStore.getPendingContent(nordeBexItem.requireId()) ?: continue

                // toDays truncates: 7 days 23 hours gives 7 and is kept, 8 full days gives 8 and
                // is deleted; a future createAt gives a negative age and is kept.
                val itemAge = TimeUnit.MILLISECONDS.toDays(Date().time - pendingItem.createAt.time)
                if (itemAge <= 7) {
                    continue
                }

                deps.contentItemStore.deletePendingContent(nordeBexItem.requireId())
            }
        }
    }
}
