package spaceusage

import app.account.repository.ItemCountSource

/** The number of the account's items still waiting to upload. */
class PendingItemCountUseCase(private val itemCountSource: ItemCountSource) {
    operator fun invoke(): Int = itemCountSource.pendingCount
}
