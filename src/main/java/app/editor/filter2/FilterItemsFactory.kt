/*
 * Builds the state of a filter picker for one item: a list of filter groups and a list of filter
 * entries, all previewed on the item's image. observe() joins the current selections, the active
 * filter kind and the lookup and overlay filter lists. It rebuilds both lists whenever any of
 * these inputs changes. The active kind picks which filter list and which selections apply.
 */
package app.editor.filter2

import android.graphics.Color
import app.filter.FilterGroup
import app.filter.FilterItem
import app.filter.FilterKind
import app.filters.CreateFilterItemsUseCase
import app.filters.FilterConstants
import app.filters.RetrofitFiltersHolder
import app.filters.RetrofitFiltersSource
import app.flow.parseUri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import la.unum.design.core.domain.entity.space.NordeBexItem

class FilterItemsFactory(
    private val item: NordeBexItem,
    private val selectedFilter: SelectedFilterProvider,
    private val selectedGroup: SelectedGroupProvider,
    private val fetchLookupFiltersUseCase: RetrofitFiltersHolder,
    private val fetchOverlayFiltersUseCase: RetrofitFiltersSource,
    private val createFilterItemsUseCase: CreateFilterItemsUseCase,
    private val createFilterNameListUseCase: FilterConstants,
    private val activeFilterTypeProvider: LookupFilterTypeProvider,
) {
    /**
     * combine waits until each of the five flows has emitted at least once, then rebuilds the
     * result on every later emission.
     */
    fun observe(): Flow<Result> {
        // A missing uri throws inside the transform, so the exception ends the returned flow for
        // its collector.
        return combine(
            selectedFilter.observe(),
            selectedGroup.observe(),
            activeFilterTypeProvider.observe(),
            fetchLookupFiltersUseCase.observe(),
            fetchOverlayFiltersUseCase.observe(),
        ) { selectedAssetsByType, selectedGroupsByType, filterType, lookupItems, overlayItems ->
            val uri = (item.thumbnailURL)?.let { it.parseUri() } ?: (item.localUri)
            ?: item.assetURL?.let { it.parseUri() }
            ?: throw IllegalStateException("Item doesn't have uri")

            // Only the list for the active kind is shown, so the other list's updates still
            // trigger a rebuild but leave the output unchanged.
            val items = when (filterType) {
                FilterKind.ColorLookupTable -> lookupItems
                FilterKind.Overlay -> overlayItems
            }


            // Selections are kept per kind, so switching kinds restores that kind's own group and
            // asset.
            val selectedGroup = selectedGroupsByType[filterType]
            val name = selectedGroup?.name

            val groups = mutableListOf<FilterGroup>()
            // The leading null group stands for no group and is selected only when this kind has
            // no group chosen.
            groups.add(FilterGroup(null, name == null))
            items.asSequence().forEach { item ->
                val filterName = item.name
                groups.add(FilterGroup(filterName, filterName.equals(name, ignoreCase = true)))
            }

            val selectedAsset = selectedAssetsByType[filterType]
            val filterItems = mutableListOf<FilterItem>()
            // The leading entry has no filter and is selected when this kind has no asset. For
            // example, Overlay with group "Warm" holding 3 assets gives 4 entries.
            filterItems.add(
                FilterItem(
                    image = uri,
                    filter = null,
                    colorName = "-",
                    color = Color.BLACK,
                    isSelected = selectedAsset == null
                )
            )
            // Without a matching group the assets of every filter are listed
            items.find { it.name.equals(name, ignoreCase = true) }
                ?.let { item ->
                    item.collection.forEach { itemName ->
                        filterItems.add(
                            FilterItem(
                                image = uri,
                                filter = itemName,
                                colorName = itemName.name,
                                color = item.color,
                                isSelected = itemName == selectedAsset
                            )
                        )
                    }
                } ?: run {
                // This path is also taken when the chosen group's name matches no item in the
                // active list.
                items.forEach { item ->
                    item.collection.forEach { itemName ->
                        filterItems.add(
                            FilterItem(
                                image = uri,
                                filter = itemName,
                                colorName = itemName.name,
                                color = item.color,
                                isSelected = itemName == selectedAsset
                            )
                        )
                    }
                }
            }
            // Entries are ordered as the filter lists order their items and collections.
            Result(groups, filterItems)
        }
    }

    data class Result(
        val groups: List<FilterGroup>,
        val items: List<FilterItem>
    )
}
