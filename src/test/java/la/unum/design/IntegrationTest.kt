package la.unum.design

import android.view.View
import app.instagram.login.InstagramBusinessFragment
import com.facebook.AccessToken
import com.facebook.login.LoginResult
import java.util.Date
import la.unum.design.grid.view.integration.option.MidaRexOptionFragment
import la.unum.design.grid.view.integration.option.picker.InstagramAccountsPickerFragment
import la.unum.design.grid.view.integration.social.belleTix.BelleTixAccountFragment
import la.unum.design.root.social.ManageSocialAccountsFragment
import la.unum.design.root.social.dialogs.DeleteSocialAccountConfirmationDialogFragment
import la.unum.design.root.social.dialogs.DeleteSocialAccountDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import zm.BottomSheetWebView
import org.junit.runner.RunWith

/** Instagram integrations of a space, from the app's start, logged in. */
@RunWith(AppRunner::class)
class IntegrationTest {
    @Test
    fun connectsBusinessInstagramToSpace() {
        val user = storeSession()
        val spaceId = createGridSpace(user, "Summer feed")
        instagramAccount("ig-shop", "summer.shop")
        instagramAccount("ig-blog", "summer.blog")
        integrationStandIn<MutableMap<String, List<String>>>("facebookTokens")["fb-token"] = listOf("ig-shop", "ig-blog")
        val activity = launchSpace("Summer feed")
        setNetwork(true)
        // The grid's "connect an account" action opens the accounts to link, with none yet the connect options.
        activity.findViewById<View>(R.id.warning_add_integration).findViewById<View>(R.id.action).performClick()
        awaitTrue { activity.shown<MidaRexOptionFragment>() != null }
        activity.findViewById<View>(R.id.business).performClick()
        awaitTrue { activity.shown<InstagramBusinessFragment>() != null }
        // Facebook Login answers the sheet's callback with a token.
        val token = AccessToken("fb-token", "1234567890", "fb-user", listOf("instagram_basic", "pages_show_list", "instagram_content_publish"),
            null, null, null, Date(System.currentTimeMillis() + 3_600_000), null, null)
        val sheet = activity.shown<InstagramBusinessFragment>()!!
        sheet.LoginCallback().onSuccess(LoginResult(token, null, token.permissions.filterNotNull().toSet(), emptySet()))
        awaitTrue { activity.shown<InstagramAccountsPickerFragment>() != null }
        val picker = activity.shown<InstagramAccountsPickerFragment>()!!.requireView()
        (viewWithText(picker, "summer.blog")!!.parent as View).findViewById<View>(R.id.connect).performClick()
        awaitTrue { spaceIntegration(spaceId) != null }
        assertEquals("summer.blog", spaceIntegration(spaceId)!!.getString("title"))
    }

    @Test
    fun linksExistingAccountToSpace() {
        val user = storeSession()
        val spaceId = createGridSpace(user, "Autumn feed")
        instagramAccount("ig-shop", "autumn.shop")
        storedIntegration(user.id, "ig-shop")
        val activity = launchSpace("Autumn feed")
        setNetwork(true)
        // With an account already, the grid's "connect an account" action lists it to link.
        activity.findViewById<View>(R.id.warning_add_integration).findViewById<View>(R.id.action).performClick()
        fun row() = activity.shown<BelleTixAccountFragment>()?.view?.let { viewWithText(it, "autumn.shop") }?.parent as View?
        awaitTrue { row() != null }
        row()!!.findViewById<View>(R.id.connect).performClick()
        awaitTrue { spaceIntegration(spaceId) != null }
        assertEquals("autumn.shop", spaceIntegration(spaceId)!!.getString("title"))
    }

    @Test
    fun deletesSocialAccountFromManageList() {
        val user = storeSession()
        instagramAccount("ig-shop", "summer.shop")
        instagramAccount("ig-blog", "summer.blog")
        val shop = storedIntegration(user.id, "ig-shop")
        val blog = storedIntegration(user.id, "ig-blog")
        integrationStandIn<MutableSet<String>>("expiredTokens") += "token-ig-blog"
        val activity = launchApp()
        activity.openAccount()
        activity.findViewById<View>(R.id.manage_social_accounts).performClick()
        // Each account shows its token state: only the expired one offers a refresh.
        fun row(name: String) = activity.shown<ManageSocialAccountsFragment>()?.view?.let { viewWithText(it, name) }?.parent as View?
        waitUntil { row("summer.blog")?.findViewById<View>(R.id.refresh)?.visibility == View.VISIBLE && row("summer.shop") != null }
        assertEquals(View.GONE, row("summer.shop")!!.findViewById<View>(R.id.refresh).visibility)
        row("summer.shop")!!.findViewById<View>(R.id.more).performClick()
        waitUntil { activity.shown<DeleteSocialAccountDialogFragment>() != null }
        activity.shown<DeleteSocialAccountDialogFragment>()!!.requireView().findViewById<View>(R.id.button).performClick()
        waitUntil { activity.shown<DeleteSocialAccountConfirmationDialogFragment>() != null }
        activity.shown<DeleteSocialAccountConfirmationDialogFragment>()!!.requireView().findViewById<View>(R.id.delete).performClick()
        waitUntil { row("summer.shop") == null && shop !in integrationStandIn<Map<String, Any>>("integrations") }
        assertTrue(blog in integrationStandIn<Map<String, Any>>("integrations") && row("summer.blog") != null)
    }

    @Test
    fun connectsPersonalInstagramToSpace() {
        val user = storeSession()
        val spaceId = createGridSpace(user, "Summer feed")
        instagramAccount("ig-me", "summer.me")
        integrationStandIn<MutableMap<String, String>>("instagramCodes")["code-me"] = "ig-me"
        val activity = launchSpace("Summer feed")
        setNetwork(true)
        activity.findViewById<View>(R.id.warning_add_integration).findViewById<View>(R.id.action).performClick()
        waitUntil { activity.shown<MidaRexOptionFragment>() != null }
        activity.findViewById<View>(R.id.personal).performClick()
        waitUntil { activity.shown<BottomSheetWebView>()?.view != null }
        val sheet = activity.shown<BottomSheetWebView>()!!
        // The login page runs no script under Robolectric: the test makes its redirect to the callback URL with the code.
        sheet.webViewClient.onPageFinished(sheet.binding.webView, "https://api.sample-app.example/v1/login/instagram/callback?code=code-me#_")
        waitUntil { spaceIntegration(spaceId) != null }
        assertEquals("summer.me", spaceIntegration(spaceId)!!.getString("title"))
    }

    @Test
    fun refreshesExpiredBusinessTokenFromManageList() {
        val user = storeSession()
        instagramAccount("ig-blog", "summer.blog")
        val blog = storedIntegration(user.id, "ig-blog")
        integrationStandIn<MutableSet<String>>("expiredTokens") += "token-ig-blog"
        val activity = launchApp()
        activity.openAccount()
        activity.findViewById<View>(R.id.manage_social_accounts).performClick()
        fun refresh() = (activity.shown<ManageSocialAccountsFragment>()?.view?.let { viewWithText(it, "summer.blog") }?.parent as View?)?.findViewById<View>(R.id.refresh)
        waitUntil { refresh()?.visibility == View.VISIBLE }
        refresh()!!.performClick()
        // The Facebook token can't be refreshed: the login sheet asks for a new one, and Facebook Login answers it.
        waitUntil { activity.shown<InstagramBusinessFragment>() != null }
        val token = AccessToken("fb-new", "1234567890", "fb-user", listOf("instagram_basic", "pages_show_list", "instagram_content_publish"),
            null, null, null, Date(System.currentTimeMillis() + 3_600_000), null, null)
        activity.shown<InstagramBusinessFragment>()!!.LoginCallback().onSuccess(LoginResult(token, null, token.permissions.filterNotNull().toSet(), emptySet()))
        waitUntil { integrationStandIn<Map<String, JSONObject>>("integrations")[blog]?.getString("accessToken") == "fb-new" && refresh()?.visibility == View.GONE }
    }
}
