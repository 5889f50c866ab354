/*
 * Loads overlay filters from the remote repository on the IO dispatcher. When they differ from the
 * current value, it publishes them and saves them locally.
 */
package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FiltersRepositoryImpl.fetchOverlayFilters() {
    val fetched =
        withContext(Dispatchers.IO) {
            retrofitFiltersRepository.getOverlayFilters()
        }
    // Equal results are dropped, so collectors do not see a repeated value and nothing is written
    // to storage again.
    fetched.takeIf { it != overlayFilters.value }?.let {
        overlayFilters.value = it
        localFiltersRepository.saveFilters(it, "KEY_FILTERS_OVERLAY_V3")
    }
}
