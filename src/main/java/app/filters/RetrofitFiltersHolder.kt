/*
 * Exposes the given ListSource's recent lists as a flow of filter groups that callers can collect.
 */
package app.filters

import app.account.repository.ListSource
import kotlinx.coroutines.flow.Flow
import overlay.Filters

class RetrofitFiltersHolder(
    val retrofitFiltersRepository: ListSource
) {
    /** The lookup filter groups. */
    fun observe(): Flow<List<Filters>> = retrofitFiltersRepository.observeRecentLists()
}
