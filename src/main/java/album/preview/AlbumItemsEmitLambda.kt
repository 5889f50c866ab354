/*
 * Suspend function object that emits one empty list into the given flow collector.
 */
package album.preview

import kotlinx.coroutines.flow.FlowCollector

class AlbumItemsEmitLambda<T> : suspend (FlowCollector<List<T>>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<List<T>>) {
        flowCollector.emit(emptyList())
    }

}
