package la.unum.design

import android.content.Intent
import android.view.View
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
        val user = storeSession()
        val activity = launchApp()
        val account = activity.openAccount()
        waitUntil { account.viewModel.hasEnabledAccount.value != null }
        val texts = visibleTexts(activity.window.decorView)
        assertTrue(texts.containsAll(listOf("My UNUM", "My account", user.email)))
        assertFalse("no team: nothing to switch to", texts.contains("Switch account"))
        assertFalse("no members of a personal account", texts.contains("Members"))
        assertFalse("free plan: no plan badge", activity.findViewById<View>(R.id.elite_icon).isShown)
        assertScreenPlaced()
    }

    @Test
    fun settingsRowsOpenTheirLinks() {
        storeSession()
        val activity = launchApp()
        activity.openAccount()
        val opened = listOf("Support", "Privacy policy", "Terms of use", "Rate the app", "Open source licenses").map {
            activity.window.decorView.tap(it)
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(
            listOf("https://example.com/support", "https://example.com/privacy", "https://example.com/terms",
                "market://details?id=${activity.packageName}"),
            opened.take(4).map { it.dataString })
        assertEquals(com.google.android.gms.oss.licenses.OssLicensesMenuActivity::class.java.name, opened[4].component?.className)
        shadowOf(activity).clickMenuItem(R.id.help)
        assertEquals("https://example.com/support", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun reportIssueMailsSupportWithTheUsersReport() {
        clearFileProviderRoots()
        val user = storeSession()
        val activity = launchApp()
        activity.openAccount()
        activity.window.decorView.tap("Report an issue")
        var chooser: Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val mail = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("support@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Email: ${user.email}"))
        val report = mail.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://la.unum.design.FileProvider/files/config.json", report.toString())
        assertTrue(java.io.File(activity.filesDir, "config.json").readText().contains(user.email))
    }
}
