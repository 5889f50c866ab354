/*
 * Keeps a state flow of whether the device has a network with internet capability. The initial
 * value comes from the active network when the object is built. After that, a callback registered
 * in init updates it on capability changes and lost networks. connect suspends until the state
 * reads Connected, and observeState hands out the same flow read-only.
 */
package connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.auth2.ConnectionProvider
import app.auth2.ConnectionProvider.ConnectionState
import app.flow.hasInternetCapability
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

class ConnectivityStateFlowImpl(application: Application) : ConnectionProvider {

    private val connectivityManager: ConnectivityManager = application
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The initial state is Connected only when an active network exists, its capabilities are
     * available and they report internet; any null gives Disconnected.
     */
    val connectionState = MutableStateFlow(
        if (connectivityManager.activeNetwork?.let {
            connectivityManager
                .getNetworkCapabilities(it)?.hasInternetCapability()
        } == true) {
            ConnectionState.Connected
        } else {
            ConnectionState.Disconnected
        }
    )

    val stateFlow: StateFlow<ConnectionState> = connectionState

    init {
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                // The state follows the capabilities of whichever network reported last.
                connectionState.value = if (networkCapabilities.hasInternetCapability()) {
                    ConnectionState.Connected
                } else {
                    ConnectionState.Disconnected
                }
            }

            // Losing a network sets Disconnected only when no other network still reports
            // internet.
            override fun onLost(network: Network) {
                connectionState.value = if (connectivityManager.allNetworks.any {
                    it != network &&
                        connectivityManager.getNetworkCapabilities(it)?.hasInternetCapability() == true
                }) {
                    ConnectionState.Connected
                } else {
                    ConnectionState.Disconnected
                }
            }
        }
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .build(),
            networkCallback
        )
    }

    override suspend fun connect() {
        // Returns at once when already connected, because the state flow's current value is
        // checked first.
        stateFlow.first { it == ConnectionState.Connected }
    }

    override fun observeState(): StateFlow<ConnectionState> =
        stateFlow

}
