package spaceusage

import app.account.repository.ItemCountSource

/** The number of items the account holds, uploaded or pending. */
class TotalItemCountUseCase(private val itemCountSource: ItemCountSource) {
    operator fun invoke(): Int = itemCountSource.totalCount
}
