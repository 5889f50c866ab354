/*
 * Tests publishing a grid item to an Instagram business account: publishing now, scheduling a
 * date, the publish dashboard with unscheduling, and reconnecting after a permission error.
 * createPublishSpace must run before the app starts. It stores the session, creates a team with a
 * one-photo grid space and the team's integration, and saves the team as the selected account. It
 * returns the photo's Firestore document, which the tests read back for the publish status.
 * scheduleAt writes the publishInfo map into such a document so the dashboard has scheduled posts
 * to list.
 */
package la.unum.design

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import app.publish3.InstagramReconnectFragment
import app.publish3.PublishDoneFragment
import app.publish3.PublishItemOptionsFragment
import app.publish3.UnscheduleConfirmationFragment
import app.publish5.PublishFragment
import app.publish6.PublishDateItem
import backend.PublishRoutes
import com.facebook.FacebookCallback
import com.facebook.login.LoginResult
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import la.unum.design.core.domain.entity.account.Account
import la.unum.design.grid.view.publish.PublishPreviewFragment
import la.unum.design.root.publish.detail.DetailPublishFragment
import la.unum.design.root.publish.list.PublishPostItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Date
import java.time.ZoneId

/** Publishing a grid item to the space's Instagram business account, from the app's start with a team account selected. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PublishTest {
    @Test
    fun publishesNowFromThePreview() {
        // Set up before launching, so the stored session and the selected team account are in
        // place when the app starts.
        val item = createPublishSpace("Summer feed")
        val activity = launchSpace("Summer feed")
        val publish = activity.openPublishPreview()
        // Publishing is attempted only once the preview enables its button.
        waitUntil { publish.binding.publish.isEnabled }
        assertScreenPlaced()
        publish.binding.publish.performClick()
        // The done sheet's title tells an immediate publish apart from a scheduled one.
        activity.assertPublishDone(item, "Publish done title")
        assertEquals("published", item.get().result?.getString("publishInfo.status"))
    }

    @Test
    fun schedulesAPublishAtThePickedDate() {
        val item = createPublishSpace("Summer feed")
        val activity = launchSpace("Summer feed")
        val publish = activity.openPublishPreview()
        // Turning the switch on shows the date and time fields and relabels the publish button;
        // the wait checks both.
        publish.binding.schedulePostSwitch.performClick()
        waitUntil { publish.binding.schedulePostDateTime.isShown && publish.binding.publish.text == "Publish post schedule" }
        // A future day, so the pick is accepted as a schedule date.
        val day = LocalDate.now().plusDays(3)
        publish.binding.inputDate.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so a March day (monthValue 3) is set as month 2.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only the day of the model's date is compared; its time is left as the picker set it.
        waitUntil(state = { publish.model.date.value }) { publish.model.date.value.toLocalDate() == day }
        publish.binding.publish.performClick()
        activity.assertPublishDone(item, "Publish done scheduled title")
        val info = item.get().result!!
        // A scheduled post stays "ready" until its date. The stored timestamp is read back through
        // the system zone to compare days.
        assertEquals("ready", info.getString("publishInfo.status"))
        assertEquals(day, info.getTimestamp("publishInfo.date")!!.toDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
    }

    @Test
    fun dashboardListsAScheduledPostThatItsDetailUnschedules() {
        val item = createPublishSpace("Summer feed")
        // The caption is the title the dashboard lists for this post.
        item.update(mapOf("caption" to "Sunset"))
        val tomorrow = LocalDate.now().plusDays(1)
        item.scheduleAt(tomorrow.atTime(10, 0))
        // Posts on tomorrow's day of the year one and two years ahead are each listed under their own date.
        val days = (1..2).map { LocalDate.ofYearDay(tomorrow.year + it, minOf(tomorrow.dayOfYear, 365)) }
        // Each copy takes item's data with its own caption. ofYearDay above clamps day 366 to 365,
        // because day 366 does not exist in a non-leap year.
        listOf("Sunrise", "Dusk").zip(days).forEach { (caption, day) ->
            item.parent.document("photo$caption").set(item.get().result!!.data!! + mapOf("caption" to caption))
            // Replaces the publishInfo copied from item, which carries tomorrow's date, with this
            // post's own day.
            item.parent.document("photo$caption").scheduleAt(day.atTime(10, 0))
        }
        val activity = openPublishTab()
        val root = activity.window.decorView
        // Date headers read as their description (such as "Tomorrow") or else their local date.
        // Post rows read as their title.
        val listed = { activity.find<PublishFragment>()?.adapter?.items?.map {
            (it as? PublishDateItem)?.run { description ?: "${date.atZone(ZoneId.systemDefault()).toLocalDate()}" } ?: (it as PublishPostItem).title } }
        // Expected order: each date header followed by its post, with dates ascending.
        waitUntil(state = listed) { listed() == listOf("Tomorrow", "Sunset", "${days[0]}", "Sunrise", "${days[1]}", "Dusk") }
        // The adapter can hold the items before they are drawn, so this waits for the texts on
        // screen.
        waitUntil(state = { activity.find<PublishFragment>()?.viewModel?.items?.value }) { visibleTexts(root).containsAll(listOf("Tomorrow", "Sunset")) }
        assertScreenPlaced()
        root.tap("Sunset")
        waitUntil(state = { activity.navController.currentDestination }) {
            activity.navController.currentDestination?.id == R.id.publish_detail && activity.find<DetailPublishFragment>()?.view != null }
        // The detail shows the caption after the account's name.
        waitUntil(state = { visibleTexts(root) }) { visibleTexts(root).contains("studio Sunset") }
        assertScreenPlaced()
        // The detail's more menu opens the item options sheet.
        shadowOf(activity).clickMenuItem(R.id.more)
        waitUntil { activity.shown<PublishItemOptionsFragment>()?.view != null }
        assertScreenPlaced()
        // The options sheet and the confirmation both use an unschedule id; this one opens the
        // confirmation.
        activity.shown<PublishItemOptionsFragment>()!!.requireView().findViewById<View>(R.id.unschedule).performClick()
        waitUntil { activity.shown<UnscheduleConfirmationFragment>()?.view != null }
        assertScreenPlaced()
        activity.shown<UnscheduleConfirmationFragment>()!!.requireView().findViewById<View>(R.id.unschedule).performClick()
        // Unscheduling removes the whole publishInfo field from the post.
        waitUntil(state = { item.get().result?.data }) { item.get().result?.get("publishInfo") == null }
        // Ends back at the root with the publish tab visible and the unscheduled post gone from
        // the list.
        waitUntil(state = { visibleTexts(root) }) {
            activity.navController.currentDestination?.id == R.id.root_fragment && activity.find<PublishFragment>()?.isVisible == true &&
                !visibleTexts(root).contains("Sunset") }
    }

    @Test
    fun reconnectsInstagramFromTheDashboardsPermissionBanner() {
        val item = createPublishSpace("Summer feed")
        // Scheduled for yesterday, so the post's date is already past when it is marked failed.
        item.scheduleAt(LocalDate.now().minusDays(1).atTime(10, 0))
        // Instagram refused the post: the integration's token lacks a permission.
        item.update(mapOf("publishInfo.status" to "failed", "publishInfo.error" to mapOf("errorCode" to 10L, "source" to "instagram:business")))
        val activity = openPublishTab()
        waitUntil(state = { activity.find<PublishFragment>()?.viewModel?.items?.value }) {
            // The dashboard shows the permission banner once it has loaded the failed post.
            activity.find<PublishFragment>()?.binding?.permissionsError?.isShown == true }
        activity.find<PublishFragment>()!!.binding.permissionsError.findViewById<View>(R.id.reconnect).performClick()
        waitUntil { activity.shown<InstagramReconnectFragment>()?.view != null }
        assertScreenPlaced()
        // Facebook Login answers the sheet's login button with a new token.
        @Suppress("UNCHECKED_CAST")
        val login = InstagramReconnectFragment::class.java.getDeclaredField("facebookCallback")
            .apply { isAccessible = true }.get(activity.shown<InstagramReconnectFragment>()) as FacebookCallback<LoginResult>
        // Drives the sheet's private callback directly with a login result for token "fb-new"; no
        // login screen is shown.
        login.onSuccess(facebookLogin("fb-new"))
        waitUntil { activity.shown<InstagramReconnectFragment>() == null }
        // item.parent.parent is the space document, so this reads the space's integration, which
        // now holds the new token.
        assertEquals("fb-new", spaceIntegration(item.parent.parent!!.id)!!.getString("accessToken"))
    }

    /** The app's start, online, then the home tabs' publish tab. */
    private fun openPublishTab(): MainActivity = launchApp().also {
        // The network goes online only after the app has started.
        setNetwork(true)
        it.openHome()
        it.findViewById<View>(R.id.publish).performClick()
    }

    /** The done sheet that a publish of item opens, with its title. */
    private fun MainActivity.assertPublishDone(item: DocumentReference, title: String) {
        // The item's data serves as the state shown if the wait fails.
        waitUntil(state = { item.get().result?.data }) { shown<PublishDoneFragment>()?.view != null }
        assertTrue(visibleTexts(shown<PublishDoneFragment>()!!.requireView()).contains(title))
        assertScreenPlaced()
    }
}

/** Schedules this item of a [createPublishSpace] space at [time], as the backend's publishFromSpace leaves it. */
fun DocumentReference.scheduleAt(time: LocalDateTime) {
    // The item's parent is the contents collection, whose parent is the space document.
    val spaceId = parent.parent!!.id
    // Copies the space's group, set to the team by createPublishSpace; the !! throws if the space
    // has none.
    val group = FirebaseFirestore.getInstance().collection("spaces").document(spaceId).get().result!!.getString("groupId")!!
    val publishInfo = mapOf(
        "status" to "ready", "date" to Timestamp(Date.from(time.atZone(ZoneId.systemDefault()).toInstant())),
        "integrationId" to integrationStandIn<Map<String, String>>("spaceIntegrations")[spaceId]!!, "integrationType" to "instagram:business"
    )
    // Replaces the item's whole publishInfo map and sets its groupId.
    update(mapOf("groupId" to group, "publishInfo" to publishInfo))
}

/**
 * A grid space of a new team (the selected account) with one photo that the backend stand-in serves and the team's
 * Instagram business integration linked; its photo's document.
 */
fun createPublishSpace(title: String): DocumentReference {
    val user = storeSession()
    // An active team, unlike the ended trial that makes the app fall back to the personal account.
    val team = createTeam(user, "Studio", active = true)
    val spaceId = createGridSpace(user, title, photos = 1)
    val space = FirebaseFirestore.getInstance().collection("spaces").document(spaceId)
    // The space is the team's, and its storyboard (from remote config) supports Instagram business integrations.
    space.update(mapOf("groupId" to team, "storyboardConfig.id" to "instagram_grid"))
    PublishRoutes.media["photo0.jpg"] = RuntimeEnvironment.getApplication().assets.open("filters/lookup_warm.png").use { it.readBytes() }
    val item = space.collection("contents").document("photo0")
    item.update(mapOf("assetURL" to System.getProperty("design.backend.url") + "media/photo0.jpg"))
    // The Instagram account "ig-studio" with the username "studio" that the publish screens show.
    instagramAccount("ig-studio", "studio")
    // Links the space to the team's stored integration for that Instagram account.
    integrationStandIn<MutableMap<String, String>>("spaceIntegrations")[spaceId] = storedIntegration(team, "ig-studio")
    // Saving the team makes it the account selected when the app starts.
    locator().addressApi.saveAccount(Account(team, "Studio"))
    return item
}

/** From the grid, the first item's preview, then its publish button: the publish preview. */
fun MainActivity.openPublishPreview(): PublishPreviewFragment {
    // Online before the preview opens, so the preview can offer publishing.
    setNetwork(true)
    val preview = openPreviewOfFirstItem()
    // The publish button shows only once the preview's model reports publishing available.
    waitUntil(state = { preview.viewModel.publishAvailable.value }) { preview.binding.publish.isShown }
    preview.binding.publish.performClick()
    waitUntil(state = { navController.currentDestination }) { navController.currentDestination?.id == R.id.publish_preview }
    waitUntil { find<PublishPreviewFragment>()?.view != null }
    return find<PublishPreviewFragment>()!!
}
