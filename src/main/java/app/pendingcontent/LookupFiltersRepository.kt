/*
 * Loads and saves grouped image filters as JSON in shared preferences, falling back to a bundled
 * asset when nothing is stored. Loading parses the JSON into the storage types and maps each entry
 * to an Asset.Lookup or Asset.Overlay inside a Filters group. Saving runs the same mapping in
 * reverse. Both directions share one lazily built Moshi instance with strict enum handling, and
 * both log and swallow errors rather than throw them.
 */
package app.pendingcontent

import android.content.SharedPreferences
import android.content.res.AssetManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import la.unum.design.local.dto.FiltersCollection
import la.unum.design.local.dto.FiltersCollection.Filters.Filter.AnchorPoint.None
import la.unum.design.local.dto.FiltersCollection.Filters.Filter.FilterType.Lookup
import la.unum.design.local.dto.FiltersCollection.Filters.Filter.FilterType.Overlay
import logging.Logger2
import overlay.Asset
import overlay.Filters
import java.util.concurrent.CancellationException

class LookupFiltersRepository(
    private val sharedPreferences: SharedPreferences,
    private val assetManager: AssetManager,
    moshi: Moshi,
) {

    /**
     * Built on first use from the injected Moshi. An unknown anchor point in the JSON becomes
     * Center, but an unknown filter type has no fallback, so it fails the whole parse.
     */
    private val moshi = lazy {
        moshi.newBuilder()
            .add(
                FiltersCollection.Filters.Filter.AnchorPoint::class.java,
                EnumJsonAdapter
                    .create(FiltersCollection.Filters.Filter.AnchorPoint::class.java)
                    .withUnknownFallback(FiltersCollection.Filters.Filter.AnchorPoint.Center)
            )
            .add(
                FiltersCollection.Filters.Filter.FilterType::class.java,
                EnumJsonAdapter.create(FiltersCollection.Filters.Filter.FilterType::class.java)
            )
            .build()
    }

    /**
     * The at argument is the preference key to read and assetLookup is the asset path used as the
     * default. Any read or parse failure yields an empty list, not an exception.
     */
    fun loadFilters(at: String, assetLookup: String): List<Filters> {
        val filtersCollection = try {
            // The asset is opened and read on every call, before the preference is checked. If the
            // asset cannot be opened, the call falls into the catch block and returns an empty
            // list, even when a stored value exists.
            val defaultLookupsJson = assetManager.open(assetLookup).bufferedReader().use { it.readText() }
            val lookupsJson = sharedPreferences.getString(at, defaultLookupsJson)

            // The result is null only if the stored string is null or the JSON is a literal null.
            // In either case the loop below adds nothing.
            lookupsJson?.let { moshi.value.adapter(FiltersCollection::class.java).fromJson(it) }
        } catch (e: Throwable) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of being logged
            // as a parse error.
            if (e is CancellationException) throw e
            Logger2.error(e, "Failed to restore lookup filters from prefs.")
            null
        }

        // Group order and filter order follow the JSON. Each group keeps its name and colour.
        return mutableListOf<Filters>().apply {
            filtersCollection?.filters?.forEach { filterGroup ->
                val filters = filterGroup.collection.map { filter ->
                    when (filter.type) {
                        Lookup -> Asset.Lookup(filter.id, filter.uri, filter.name, filter.isPaywalled)
                        Overlay -> Asset.Overlay(
                            filter.id,
                            when (val anchorPoint = filter.anchorPoint) {
                                // A missing anchor or None both become Center. Any other value is
                                // matched by constant name, so the two AnchorPoint enums must
                                // share names or valueOf throws. That throw happens outside the
                                // try block.
                                null, None -> Asset.Overlay.AnchorPoint.Center
                                else -> Asset.Overlay.AnchorPoint.valueOf(anchorPoint.name)
                            },
                            filter.uri,
                            filter.name,
                            filter.isPaywalled,
                        )
                    }
                }

                add(Filters(filters, filterGroup.name, filterGroup.color))
            }
        }
    }

    /**
     * The with argument is the preference key. The write goes through apply, so it is
     * asynchronous, and failures are only logged.
     */
    fun saveFilters(filterGroups: List<Filters>, with: String) {
        try {
            sharedPreferences.edit()
                .putString(with, moshi.value.adapter(FiltersCollection::class.java).toJson(filterGroups.toFiltersCollection()))
                .apply()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Logger2.error(e, "Failed to store lookup filters in prefs.")
        }
    }

    /**
     * Lookup filters are stored with anchor None. When loaded back, Lookup entries ignore the
     * anchor, so a round trip loses nothing. Overlay anchors are converted by name, for example
     * Center to Center.
     */
    private fun List<Filters>.toFiltersCollection() = FiltersCollection(
        filters = this@toFiltersCollection.map { filterGroup ->
            FiltersCollection.Filters(
                collection = filterGroup.collection.map { filter ->
                    when (filter) {
                        is Asset.Lookup -> FiltersCollection.Filters.Filter(
                            filter.id,
                            filter.uri,
                            filter.name,
                            filter.isPaywalled,
                            None,
                            Lookup,
                        )
                        is Asset.Overlay -> FiltersCollection.Filters.Filter(
                            filter.id,
                            filter.uri,
                            filter.name,
                            filter.isPaywalled,
                            filter.anchorPoint.let { anchorPoint ->
                                FiltersCollection.Filters.Filter.AnchorPoint.valueOf(anchorPoint.name)
                            },
                            Overlay,
                        )
                    }
                },
                filterGroup.name,
                filterGroup.color,
            )
        },
    )
}
