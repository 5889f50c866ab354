package la.unum.design

import account.AccountFragment
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import backend.BackendServer
import backend.TeamRoutes
import la.unum.design.core.domain.entity.User
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** From the logged-in start, the home tabs' account tab, once it shows its account (h-account's helpers). */
fun MainActivity.openAccount(): AccountFragment {
    connectInternet()
    openHome()
    findViewById<View>(R.id.profile).performClick()
    waitUntil { find<AccountFragment>()?.viewModel?.stateFlow?.value != null }
    return find<AccountFragment>()!!
}

/** A team at the backend stand-in with user as its owner, on trial for a week or with an active subscription; its id. */
fun createTeam(user: User, name: String, active: Boolean = false): String {
    val group = TeamRoutes.create(name, BackendServer.users.getValue(user.id), System.currentTimeMillis() / 1000 + 7 * 24 * 3600)
    if (active) group.put("subscription", org.json.JSONObject().put("name", "team").put("status", "active"))
    return group.getString("_id")
}

/**
 * The device's network reaches the internet, as a phone's does (Robolectric's active network lacks the
 * capability): the team calls wait for it (ConnectionProvider.connect). Reported to the callbacks.
 */
fun connectInternet() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val network = manager.activeNetwork!!
    val capabilities = manager.getNetworkCapabilities(network)!!
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
}
