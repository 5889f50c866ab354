package app.repository

import app.account.repository.ListSource
import app.account.repository.SpaceConfigSource
import app.lifecycle.ProcessCoroutineScope
import logging.Logger2
import app.network.repository.RetrofitFiltersRepository
import app.pendingcontent.LookupFiltersRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import overlay.Filters

internal class FiltersRepositoryImpl(
    internal val retrofitFiltersRepository: RetrofitFiltersRepository,
    internal val localFiltersRepository: LookupFiltersRepository,
    internal val remoteConfigRepository: SpaceConfigSource,
    private val scope: ProcessCoroutineScope,
) : ListSource {

    /**
     * Both start empty, so observers get an empty list until a load or fetch sets a value.
     */
    internal val lookupFilters = MutableStateFlow<List<Filters>>(emptyList())
    internal val overlayFilters = MutableStateFlow<List<Filters>>(emptyList())

    init {
        // The two jobs run concurrently; each loads its cache before fetching, and the fetch
        // runs even if the cache load fails. Each is wrapped separately, so one failing does not stop the other.
        launch {
            try {
                lookupFilters.value = localFiltersRepository.loadFilters("KEY_FILTERS_LOOKUP_V3", "filters_lookup.json")
            } finally {
                fetchLookupFilters()
            }
        }
        launch {
            try {
                overlayFilters.value = localFiltersRepository.loadFilters("KEY_FILTERS_OVERLAY_V3", "filters_overlay.json")
            } finally {
                fetchOverlayFilters()
            }
        }
    }

    /**
     * Runs [block] on [dispatcher] inside [scope]; failures other than cancellation are logged.
     */
    private fun launch(dispatcher: CoroutineDispatcher = Dispatchers.Default, block: suspend () -> Unit) {
        scope.launch {
            try {
                withContext(dispatcher) {
                    block()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger2.error(e)
            }
        }
    }

    override fun observeRecentLists(): Flow<List<Filters>> {
        return lookupFilters.filterList()
    }

    override fun observeFavoriteLists(): Flow<List<Filters>> {
        return overlayFilters.filterList()
    }

    /** Marks the paywalled assets of each list, see [PremiumFilterFlow]. */
    private fun Flow<List<Filters>>.filterList(): Flow<List<Filters>> = PremiumFilterFlow(this, this@FiltersRepositoryImpl)
}
