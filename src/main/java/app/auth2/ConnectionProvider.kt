package app.auth2

/**
 * connect suspends; observeState reports Connected or Disconnected.
 */
interface ConnectionProvider {
    enum class ConnectionState {
        Connected, Disconnected
    }

    fun observeState(): li.j1<ConnectionState>
    suspend fun connect()
}
