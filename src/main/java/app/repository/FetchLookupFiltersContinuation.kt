/*
 * Loads lookup filters from the remote repository on the IO dispatcher. When they differ from the
 * current value, it publishes them and saves them locally.
 */
package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FiltersRepositoryImpl.fetchLookupFilters() {
    val fetched =
        withContext(Dispatchers.IO) {
            retrofitFiltersRepository.getLookupFilters()
        }
    // Equal results are dropped, so collectors do not see a repeated value and nothing is written
    // to storage again.
    fetched.takeIf { it != lookupFilters.value }?.let {
        lookupFilters.value = it
        localFiltersRepository.saveFilters(it, "KEY_FILTERS_LOOKUP_V3")
    }
}
