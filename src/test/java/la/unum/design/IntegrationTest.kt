/*
 * Robolectric tests of linking Instagram accounts to a space and of managing them from the account
 * tab. Each test seeds a session, often a grid space, and IntegrationRoutes' maps (accounts by id,
 * Facebook tokens to account ids, login codes to account ids, integrations, expired tokens), then
 * drives the UI by clicking views or by calling the callbacks Facebook Login or the web login
 * would call. Screens are found with shown<T>, the last resumed fragment of type T across nested
 * fragment managers, and rows with rowOf, the parent of the view showing the account's name.
 * Results are checked both on screen and in the backend's maps, read back through
 * spaceIntegration.
 */
package la.unum.design

import android.view.View
import app.instagram.login.InstagramBusinessFragment
import app.instagram2.InstagramNotSureFragment
import androidx.fragment.app.Fragment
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** Instagram integrations of a space, from the app's start, logged in. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IntegrationTest {
    @Test
    fun connectsBusinessInstagramToSpace() {
        val user = storeSession()
        val spaceId = createGridSpace(user, "Summer feed")
        instagramAccount("ig-shop", "summer.shop")
        instagramAccount("ig-blog", "summer.blog")
        // After a login with "fb-token", the backend finds both accounts, so the picker offers
        // both.
        integrationStandIn<MutableMap<String, List<String>>>("facebookTokens")["fb-token"] = listOf("ig-shop", "ig-blog")
        // The grid's "connect an account" action opens the accounts to link, with none yet the connect options.
        val activity = connectAnAccount("Summer feed")
        waitUntil { activity.shown<MidaRexOptionFragment>() != null }
        assertScreenPlaced()
        activity.findViewById<View>(R.id.business).performClick()
        waitUntil { activity.shown<InstagramBusinessFragment>() != null }
        assertScreenPlaced()
        // Facebook Login answers the sheet's callback with a token.
        activity.shown<InstagramBusinessFragment>()!!.LoginCallback().onSuccess(facebookLogin("fb-token"))
        waitUntil { activity.rowOf<InstagramAccountsPickerFragment>("summer.blog") != null }
        assertScreenPlaced()
        activity.rowOf<InstagramAccountsPickerFragment>("summer.blog")!!.findViewById<View>(R.id.connect).performClick()
        // spaceIntegration goes from the space id through spaceIntegrations to the integration's
        // JSON, so this holds only once the backend has linked one.
        waitUntil { spaceIntegration(spaceId) != null }
        assertEquals("summer.blog", spaceIntegration(spaceId)!!.getString("title"))
        // Linked, the options screen is left for the grid the flow began on.
        waitUntil(state = { activity.navController.currentDestination }) { activity.navController.currentDestination?.id == R.id.grid_space }
    }

    @Test
    fun linksExistingAccountToSpace() {
        val user = storeSession()
        val spaceId = createGridSpace(user, "Autumn feed")
        instagramAccount("ig-shop", "autumn.shop")
        // The integration's id isn't needed: the link is checked through spaceIntegration.
        storedIntegration(user.id, "ig-shop")
        // With an account already, the grid's "connect an account" action lists it to link.
        val activity = connectAnAccount("Autumn feed")
        fun row() = activity.rowOf<BelleTixAccountFragment>("autumn.shop")
        waitUntil { row() != null }
        assertScreenPlaced()
        row()!!.findViewById<View>(R.id.connect).performClick()
        waitUntil { spaceIntegration(spaceId) != null }
        assertEquals("autumn.shop", spaceIntegration(spaceId)!!.getString("title"))
    }

    @Test
    fun deletesSocialAccountFromManageList() {
        val user = storeSession()
        instagramAccount("ig-shop", "summer.shop")
        instagramAccount("ig-blog", "summer.blog")
        val shop = storedIntegration(user.id, "ig-shop")
        val blog = storedIntegration(user.id, "ig-blog")
        // Only the blog account's token, "token-ig-blog", counts as expired; the shop's stays
        // valid.
        integrationStandIn<MutableSet<String>>("expiredTokens") += "token-ig-blog"
        val activity = openManageSocialAccounts()
        // Each account shows its token state: only the expired one offers a refresh.
        fun row(name: String) = activity.rowOf<ManageSocialAccountsFragment>(name)
        // The two rows may show up at different times, so both are awaited before the shop's
        // refresh is checked.
        waitUntil { row("summer.blog")?.findViewById<View>(R.id.refresh)?.visibility == View.VISIBLE && row("summer.shop") != null }
        assertEquals(View.GONE, row("summer.shop")!!.findViewById<View>(R.id.refresh).visibility)
        assertScreenPlaced()
        // Deleting takes three taps: the row's menu, the delete dialog's button, then the
        // confirmation's delete.
        row("summer.shop")!!.findViewById<View>(R.id.more).performClick()
        waitUntil { activity.shown<DeleteSocialAccountDialogFragment>() != null }
        assertScreenPlaced()
        activity.shown<DeleteSocialAccountDialogFragment>()!!.requireView().findViewById<View>(R.id.button).performClick()
        waitUntil { activity.shown<DeleteSocialAccountConfirmationDialogFragment>() != null }
        assertScreenPlaced()
        activity.shown<DeleteSocialAccountConfirmationDialogFragment>()!!.requireView().findViewById<View>(R.id.delete).performClick()
        // Both the row and the backend's integration must be gone.
        waitUntil { row("summer.shop") == null && shop !in integrationStandIn<Map<String, Any>>("integrations") }
        // The other account and its row remain, so only the chosen one was deleted.
        assertTrue(blog in integrationStandIn<Map<String, Any>>("integrations") && row("summer.blog") != null)
    }

    @Test
    fun connectsPersonalInstagramToSpace() {
        val user = storeSession()
        val spaceId = createGridSpace(user, "Summer feed")
        instagramAccount("ig-me", "summer.me")
        // The code the callback URL below carries resolves to "ig-me", so the backend links
        // summer.me.
        integrationStandIn<MutableMap<String, String>>("instagramCodes")["code-me"] = "ig-me"
        val activity = connectAnAccount("Summer feed")
        waitUntil { activity.shown<MidaRexOptionFragment>() != null }
        activity.findViewById<View>(R.id.personal).performClick()
        // The sheet's view must exist, since its webViewClient and binding are used next.
        waitUntil { activity.shown<BottomSheetWebView>()?.view != null }
        val sheet = activity.shown<BottomSheetWebView>()!!
        assertScreenPlaced()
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
        // This account is the only one, and its token is expired, so its refresh is shown.
        integrationStandIn<MutableSet<String>>("expiredTokens") += "token-ig-blog"
        val activity = openManageSocialAccounts()
        fun refresh() = activity.rowOf<ManageSocialAccountsFragment>("summer.blog")?.findViewById<View>(R.id.refresh)
        waitUntil { refresh()?.visibility == View.VISIBLE }
        refresh()!!.performClick()
        // The Facebook token can't be refreshed: the login sheet asks for a new one, and Facebook Login answers it.
        waitUntil { activity.shown<InstagramBusinessFragment>() != null }
        activity.shown<InstagramBusinessFragment>()!!.LoginCallback().onSuccess(facebookLogin("fb-new"))
        // The new token replaces the stored one, and with it the refresh option goes away.
        waitUntil { integrationStandIn<Map<String, JSONObject>>("integrations")[blog]?.getString("accessToken") == "fb-new" && refresh()?.visibility == View.GONE }
    }

    @Test
    fun notSureLinkOpensItsSheetThatItsCloseCloses() {
        createGridSpace(storeSession(), "Summer feed")
        val activity = connectAnAccount("Summer feed")
        waitUntil { activity.shown<MidaRexOptionFragment>() != null }
        activity.clickLink(R.id.not_sure, "Instagram not sure")
        waitUntil { activity.shown<InstagramNotSureFragment>()?.view?.isShown == true }
        assertScreenPlaced()
        activity.shown<InstagramNotSureFragment>()!!.requireView().findViewById<View>(R.id.close).performClick()
        // Closing drops only the not-sure sheet; the connect options stay on screen.
        waitUntil { activity.shown<InstagramNotSureFragment>() == null && activity.shown<MidaRexOptionFragment>() != null }
    }

    @Test
    fun personalAccountsIgtvEntryOpensTheUpgradeScreen() {
        val user = storeSession()
        val spaceId = createGridSpace(user, "Summer feed")
        instagramAccount("ig-me", "summer.me")
        // tokenType "basic_display" instead of the default "business" makes this a personal
        // account.
        integrationStandIn<MutableMap<String, String>>("spaceIntegrations")[spaceId] = storedIntegration(user.id, "ig-me", "basic_display")
        val activity = launchSpace()
        setNetwork(true)
        // Only a personal account's space offers IGTV; the entry opens the upgrade screen.
        activity.addToSpace("Add igtv title")
        waitUntil { activity.navController.currentDestination?.id == R.id.ig_upgrade }
        assertScreenPlaced()
        activity.clickLink(R.id.link_cta, "Igtv upgrade link text")
        // Robolectric's shadow gives the intent the link started; its data is the help page it
        // opens.
        assertEquals("https://example.com/help/instagram-business", shadowOf(activity).nextStartedActivity.dataString)
        activity.findViewById<View>(R.id.show_instagram).performClick()
        // show_instagram leads back to the grid.
        waitUntil { activity.navController.currentDestination?.id == R.id.grid_space }
    }

    /** The grid of the space titled title, online, and its "connect an account" action tapped. */
    private fun connectAnAccount(title: String): MainActivity = launchSpace(title).also {
        // The connect action is used online, so the network is turned on before its tap.
        setNetwork(true)
        // The action inside the grid's add-integration warning.
        it.findViewById<View>(R.id.warning_add_integration).findViewById<View>(R.id.action).performClick()
    }

    /** The app's start, then the account tab's social accounts list. */
    private fun openManageSocialAccounts(): MainActivity = launchApp().also {
        it.openAccount()
        // Opened from the account tab that openAccount shows.
        it.findViewById<View>(R.id.manage_social_accounts).performClick()
    }

    /** The row of the shown list T whose account is name. */
    private inline fun <reified T : Fragment> MainActivity.rowOf(name: String) = shown<T>()?.view?.let { viewWithText(it, name) }?.parent as View?
}
