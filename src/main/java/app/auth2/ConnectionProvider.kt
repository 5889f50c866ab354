/*
 * Contract for an observable connected or disconnected state and a suspending connect call.
 */
package app.auth2

import kotlinx.coroutines.flow.StateFlow

interface ConnectionProvider {
    enum class ConnectionState {
        Connected, Disconnected
    }

    fun observeState(): StateFlow<ConnectionState>
    suspend fun connect()
}
