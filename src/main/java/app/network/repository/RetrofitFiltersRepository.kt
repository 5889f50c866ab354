/*
 * Fetches filter collections from the filters API and turns each response collection into a
 * Filters group of Lookup or Overlay assets, with the collection's name and a parsed colour.
 * getOverlayFilters waits for the connection provider to report Connected, then calls the API on
 * the IO dispatcher and maps every collection through mapOverlayCollection. Any failure along that
 * path is logged and yields an empty list. Lookup loading is delegated to
 * GetLookupFiltersSuspendLambda, which is given this repository; mapLookupCollection is internal
 * and so visible within the module.
 */
package app.network.repository

import android.graphics.Color
import android.net.Uri
import api.FiltersApi
import app.auth2.ConnectionProvider
import billing.toUsLowerCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import la.unum.design.network.dto.FilterLookupResponse
import la.unum.design.network.dto.FilterOverlayResponse
import la.unum.design.network.dto.FiltersResponse
import logging.Logger2
import overlay.Asset.Lookup
import overlay.Asset.Overlay
import overlay.Asset.Overlay.AnchorPoint
import overlay.Filters

class RetrofitFiltersRepository(
    internal val filtersApi: FiltersApi,
    internal val connectivityStateFlow: ConnectionProvider
) {

    /**
     * Gets overlay image options.
     */
    suspend fun getOverlayFilters(): List<Filters> = withContext(Dispatchers.IO) {
        try {
            // This suspends with no timeout until the flow emits Connected, skipping any earlier
            // states, so while offline the call waits rather than fails.
            connectivityStateFlow.observeState().first { it == ConnectionProvider.ConnectionState.Connected }

            return@withContext filtersApi.getOverlayFilters().data.filterCollections.map(::mapOverlayCollection)
        } catch (error: Throwable) {
            // Errors from waiting, the request or mapping all end here, including a colour string
            // parseColor rejects, and the caller gets an empty list instead.
            Logger2.error(error, "Error occurred while fetching overlay filters")
        }

        emptyList()
    }

    /**
     * Gets colour lookup filter options; GetLookupFiltersSuspendLambda holds the body.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getLookupFilters(): List<Filters> = GetLookupFiltersSuspendLambda(this)() as List<Filters>

    internal fun mapLookupCollection(
        collection: FiltersResponse.FiltersData.FiltersCollection<FilterLookupResponse>
    ): Filters {
        val filters = collection.filters.map { filter ->
            Lookup(
                id = filter.id,
                name = filter.name,
                uri = Uri.parse(filter.lookupImageUrl),
                isPaywalled = filter.isPaywalled
            )
        }
        // The colour is expected without a leading '#', so one is prepended, turning "1E90FF" into
        // "#1E90FF"; an unreadable value makes parseColor throw IllegalArgumentException.
        val color = Color.parseColor("#${collection.color}")

        return Filters(filters, collection.name, color)
    }

    private fun mapOverlayCollection(
        collection: FiltersResponse.FiltersData.FiltersCollection<FilterOverlayResponse>
    ): Filters {
        // The anchor string is compared to AnchorPoint names after US lowercasing on both sides,
        // so "center" and "CENTER" both pick Center; a null or unmatched value also falls back to
        // Center.
        val filters = collection.filters.map { filter ->
            Overlay(
                id = filter.id,
                anchorPoint = filter.anchorPoint?.let { anchorPointString ->
                    AnchorPoint.values()
                        .firstOrNull { it.name.toUsLowerCase() == anchorPointString.toUsLowerCase() }
                } ?: AnchorPoint.Center,
                uri = Uri.parse(filter.overlayImageUrl),
                name = filter.name,
                isPaywalled = filter.isPaywalled
            )
        }
        // This uses the same '#'-prefixed parse as the lookup mapping, and a failure here
        // propagates to the catch in getOverlayFilters.
        val color = Color.parseColor("#${collection.color}")

        return Filters(filters, collection.name, color)
    }
}
