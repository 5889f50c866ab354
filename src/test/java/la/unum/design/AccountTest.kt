/*
 * Robolectric tests of the account tab, run under AppRunner. Each test stores a session, launches
 * the app and opens the tab through openAccount. It then checks the texts the tab shows, the
 * intents its rows start, or the report file the issue mail attaches. The report test also writes
 * Firestore documents before launch, and the app reads them into the report.
 */
package la.unum.design

import android.content.Intent
import android.view.View
import com.google.firebase.firestore.FirebaseFirestore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** The account tab, its settings rows and log-out, from the app's start, logged in. */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountTest {
    @Test
    fun accountTabShowsPersonalAccount() {
        // The stored user is the one whose email the tab must show.
        val user = storeSession()
        val activity = launchApp()
        val account = activity.openAccount()
        // openAccount waits only for the view model's state, so the absence checks below also wait
        // for hasEnabledAccount to be set.
        waitUntil { account.viewModel.hasEnabledAccount.value != null }
        val texts = visibleTexts(activity.window.decorView)
        assertTrue(texts.containsAll(listOf("My UNUM", "My account", user.email)))
        assertFalse("no team: nothing to switch to", texts.contains("Switch account"))
        assertFalse("no members of a personal account", texts.contains("Members"))
        // isShown is false when the badge or any of its ancestors is not visible.
        assertFalse("free plan: no plan badge", activity.findViewById<View>(R.id.elite_icon).isShown)
        assertScreenPlaced()
    }

    @Test
    fun settingsRowsOpenTheirLinks() {
        storeSession()
        val activity = launchApp()
        activity.openAccount()
        // Each row is tapped in turn, and its started intent is taken right after the tap. Index i
        // of opened therefore belongs to label i.
        val opened = listOf("Support", "Privacy policy", "Terms of use", "Rate the app", "Open source licenses").map {
            activity.window.decorView.tap(it)
            shadowOf(activity).nextStartedActivity
        }
        // The first four rows start intents that carry data; the licenses row names an activity
        // class instead, so it is checked separately below.
        assertEquals(
            listOf("https://example.com/support", "https://example.com/privacy", "https://example.com/terms",
                "market://details?id=${activity.packageName}"),
            opened.take(4).map { it.dataString })
        assertEquals(com.google.android.gms.oss.licenses.OssLicensesMenuActivity::class.java.name, opened[4].component?.className)
        // The toolbar's help item must open the same support link as the Support row.
        shadowOf(activity).clickMenuItem(R.id.help)
        assertEquals("https://example.com/support", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun reportIssueMailsSupportWithTheUsersReport() {
        clearFileProviderRoots()
        val user = storeSession()
        // A space of a photo and an album of one photo, opened on the grid (its items read) before the report.
        val spaceId = createGridSpace(user, "Anka bazaar", photos = 1)
        // The album is ranked after the grid photo and holds one photo of its own, so the report
        // must nest it under albumItems.
        val album = FirebaseFirestore.getInstance().collection("spaces").document(spaceId).collection("contents").document("album1")
        album.set(mapOf("rank" to "b", "itemType" to "album", "spaceID" to spaceId))
        album.collection("albumContents").document("photo9").set(mapOf("rank" to "a", "itemType" to "photo",
            "spaceID" to spaceId, "assetURL" to "https://cdn.example.com/photo9.jpg", "thumbnailURL" to "https://cdn.example.com/photo9-s.jpg"))
        val activity = launchSpace("Anka bazaar")
        activity.gridList(3)
        activity.openAccount()
        activity.window.decorView.tap("Report an issue")
        var chooser: Intent? = null
        // nextStartedActivity hands each intent out only once, so the first non-null one is kept
        // rather than fetched again.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The mail is wrapped inside the chooser as its EXTRA_INTENT.
        val mail = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("support@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Email: ${user.email}"))
        val report = mail.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://la.unum.design.FileProvider/files/config.json", report.toString())
        // The test reads the file straight from filesDir, the same file the content Uri above
        // points at.
        val config = JSONObject(java.io.File(activity.filesDir, "config.json").readText())
        assertEquals(user.email, config.getJSONObject("user").getString("email"))
        val space = config.getJSONArray("space").getJSONObject(0)
        assertEquals("Anka bazaar", space.getJSONObject("space").getString("name"))
        val items = space.getJSONArray("item").let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
        // Only the grid photo has top-level URLs. The report holds just file names, photo9.jpg for
        // an album photo stored under a full URL.
        assertEquals(listOf("photo0.jpg" to "photo0-s.jpg"), items.filter { it.has("assetURL") }.map { it["assetURL"] to it["thumbnailURL"] })
        // The stored itemType is lower case "album", but the report writes it as "ALBUM".
        val albumItem = items.single { it["itemType"] == "ALBUM" }.getJSONArray("albumItems").getJSONObject(0)
        assertEquals("photo9.jpg" to "photo9-s.jpg", albumItem["assetURL"] to albumItem["thumbnailURL"])
    }
}
