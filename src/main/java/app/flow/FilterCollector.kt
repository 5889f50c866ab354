/*
 * A collector stage that passes a connection state downstream only when it equals filterValue and
 * drops every other state.
 */
package app.flow

import app.auth2.ConnectionProvider
import kotlinx.coroutines.flow.FlowCollector

class FilterCollector(
  private val downstream: FlowCollector<ConnectionProvider.ConnectionState>,
  private val filterValue: ConnectionProvider.ConnectionState
) : FlowCollector<ConnectionProvider.ConnectionState> {

  override suspend fun emit(value: ConnectionProvider.ConnectionState) {
    if (value == filterValue) {
      downstream.emit(value)
    }
  }
}
