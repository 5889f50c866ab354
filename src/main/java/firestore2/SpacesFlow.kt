/*
 * Wraps an upstream flow of space lists and re-emits each list with only Grid and Storyboard
 * spaces, in their original order. Nothing runs until collect is called, and each filtered list is
 * emitted downstream before upstream continues.
 */
package firestore2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import la.unum.design.core.domain.entity.space.Space

/**
 * Narrows each emitted list of spaces down to grid and storyboard spaces.
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class SpacesFlow(
    private val upstream: Flow<List<Space>>
) : Flow<List<Space>> {

    override suspend fun collect(collector: FlowCollector<List<Space>>) {
        return upstream.collect(object : FlowCollector<List<Space>> {

            override suspend fun emit(value: List<Space>) {
                // A list with no matching spaces is still forwarded, as an empty list.
                val spaces = value.filter {
                    it.type == Space.Type.Grid || it.type == Space.Type.Storyboard
                }
                collector.emit(spaces)
            }
        })
    }

}
