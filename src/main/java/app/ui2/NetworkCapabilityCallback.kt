/*
 * Resumes a waiting coroutine once any network reports internet capability. The callback
 * unregisters itself first, so later capability changes cannot resume the continuation a second
 * time.
 */
package app.ui2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.flow.hasInternetCapability
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class NetworkCapabilityCallback(
    private val connectivityManager: ConnectivityManager,
    private val continuation: CancellableContinuation<Unit>
) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        val hasInternetCapability =
            networkCapabilities.hasInternetCapability()

        // Changes without internet capability leave the callback registered and the coroutine
        // suspended.
        if (hasInternetCapability) {
            connectivityManager.unregisterNetworkCallback(this)

            continuation.resume(Unit)
        }
    }
}
