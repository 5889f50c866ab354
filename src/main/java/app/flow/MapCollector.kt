/*
 * A collector stage that ignores each incoming state and emits its fixed value downstream.
 */
package app.flow

import app.auth2.ConnectionProvider
import kotlinx.coroutines.flow.FlowCollector

class MapCollector<R>(
  private val downstream: FlowCollector<R>,
  private val value: R
) : FlowCollector<ConnectionProvider.ConnectionState> {

  override suspend fun emit(value: ConnectionProvider.ConnectionState) {
    downstream.emit(this.value)
  }
}
