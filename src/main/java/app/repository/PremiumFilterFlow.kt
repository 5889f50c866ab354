/*
 * Wraps a flow of filter lists and rebuilds each emitted list before passing it downstream. A
 * Lookup asset gets true as its final argument when its id is in the remote config's allowed
 * names, and an Overlay asset gets true when its id is in the storyboard names. Filter names and
 * colors are copied unchanged.
 */
package app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import overlay.Asset.Lookup
import overlay.Asset.Overlay
import overlay.Filters

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
internal class PremiumFilterFlow(
    private val upstream: Flow<List<Filters>>,
    private val filtersRepository: FiltersRepositoryImpl
) : Flow<List<Filters>> {
    /**
     * Each collect starts a new upstream collection with a new collector, with no buffering or
     * dispatcher switch added.
     */
    override suspend fun collect(collector: FlowCollector<List<Filters>>) {
        upstream.collect(PremiumFilterCollector(collector, filtersRepository))
    }

    class PremiumFilterCollector(
        private val collector: FlowCollector<List<Filters>>,
        private val filtersRepository: FiltersRepositoryImpl
    ) : FlowCollector<List<Filters>> {
        /**
         * The name lists are requested again for every asset. For example, allowed names [a] marks
         * Lookup a true and Lookup b false.
         */
        override suspend fun emit(value: List<Filters>) {
            collector.emit(
                value.map { filter ->
                    Filters(
                        collection = filter.collection.map { asset ->
                            when (asset) {
                                is Lookup -> Lookup(
                                    asset.id,
                                    asset.uri,
                                    asset.name,
                                    filtersRepository.remoteConfigRepository.getAllowedNames()
                                        .contains(asset.id)
                                )

                                is Overlay -> Overlay(
                                    asset.id,
                                    asset.anchorPoint,
                                    asset.uri,
                                    asset.name,
                                    filtersRepository.remoteConfigRepository.getStoryboardNames()
                                        .contains(asset.id)
                                )
                            }
                        },
                        name = filter.name,
                        color = filter.color
                    )
                }
            )
        }
    }
}
