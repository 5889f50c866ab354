package la.unum.design

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.IntegrationRoutes
import org.json.JSONObject

/** A field of the backend stand-in's backend.IntegrationRoutes (it serves from the sandbox, see AppRunner). */
@Suppress("UNCHECKED_CAST")
fun <T> integrationStandIn(field: String): T = IntegrationRoutes::class.java.getField(field).get(null) as T

/** An Instagram account at the Graph stand-in. */
fun instagramAccount(id: String, username: String) {
    integrationStandIn<MutableMap<String, String>>("instagramAccounts")[id] = username
}

/** The integration the backend stand-in has linked to [spaceId], or null. */
fun spaceIntegration(spaceId: String): JSONObject? {
    val id = integrationStandIn<Map<String, String>>("spaceIntegrations")[spaceId] ?: return null
    return integrationStandIn<Map<String, Any>>("integrations")[id]?.let { JSONObject(it.toString()) }
}

/** The fragments shown now, child fragments included. */
fun FragmentActivity.fragments(): List<Fragment> {
    fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
    return all(supportFragmentManager.fragments)
}

inline fun <reified T : Fragment> FragmentActivity.shown(): T? = fragments().filterIsInstance<T>().lastOrNull { it.isResumed }

/** The first view under [root] (a list's row) whose text is [text]. */
fun viewWithText(root: View, text: String): View? = when {
    root is TextView && root.text?.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { viewWithText(root.getChildAt(it), text) }.firstOrNull()
    else -> null
}


/** An Instagram integration of [userId] at the backend stand-in, for a Graph account that [instagramAccount] made; its id. */
fun storedIntegration(userId: String, accountId: String, tokenType: String = "business"): String {
    val id = java.util.UUID.randomUUID().toString()
    integrationStandIn<MutableMap<String, JSONObject>>("integrations")[id] = JSONObject().put("_id", id).put("user", userId)
        .put("type", "instagram").put("accessToken", "token-$accountId")
        .put("title", integrationStandIn<Map<String, String>>("instagramAccounts")[accountId])
        .put("properties", JSONObject().put("midaRexId", accountId).put("tokenType", tokenType))
    return id
}

/** Facebook Login's answer to a login sheet: a new token [token] for an hour, with the Instagram publishing permissions. */
fun facebookLogin(token: String): com.facebook.login.LoginResult {
    val permissions = app.publish3.InstagramReconnectFragment.PERMISSIONS
    val access = com.facebook.AccessToken(token, "1234567890", "fb-user", permissions,
        null, null, null, java.util.Date(System.currentTimeMillis() + 3_600_000), null, null)
    return com.facebook.login.LoginResult(access, null, permissions.toSet(), emptySet())
}
