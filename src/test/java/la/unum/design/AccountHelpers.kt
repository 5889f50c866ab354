package la.unum.design

import account.AccountFragment
import android.view.View
import backend.BackendServer
import backend.TeamRoutes
import la.unum.design.core.domain.entity.User

/** From the logged-in start, the home tabs' account tab, once it shows its account. */
fun MainActivity.openAccount(): AccountFragment {
    setNetwork(true)
    openHome()
    findViewById<View>(R.id.profile).performClick()
    waitUntil { find<AccountFragment>()?.viewModel?.stateFlow?.value != null }
    return find<AccountFragment>()!!
}

/** A team at the backend stand-in with user as its owner, on trial for a week (or whose trial ended an hour ago) or with an active subscription; its id. */
fun createTeam(user: User, name: String, active: Boolean = false, trialEnded: Boolean = false): String {
    val trialEnd = System.currentTimeMillis() / 1000 + if (trialEnded) -3600 else 7 * 24 * 3600
    val group = TeamRoutes.create(name, BackendServer.users.getValue(user.id), trialEnd)
    if (active) group.put("subscription", org.json.JSONObject().put("name", "team").put("status", "active"))
    return group.getString("_id")
}

