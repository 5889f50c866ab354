/*
 * For each upstream value, collects the provider's states and emits that value downstream whenever
 * the state equals target. The call suspends while that collection runs.
 */
package app.flow

import app.auth2.ConnectionProvider
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

class FlatMapLatestContinuation<T>(
  private val source: ConnectionProvider,
  private val target: ConnectionProvider.ConnectionState
) {

  @OptIn(InternalCoroutinesApi::class)
  suspend operator fun invoke(collector: FlowCollector<T>, upstreamValue: T) {
    val mapCollector = MapCollector(collector, upstreamValue)
    source.observeState().collect(FilterCollector(mapCollector, target))
  }
}
