/*
 * Checks the first screen a fresh start shows and that back from log-in returns to it; the
 * new-user test also saves a PNG of the window.
 */
package la.unum.design

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The app's start as the manifest declares it; also the README's start command (texts, target/start.png). */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @Test
    fun newUserLandsOnWelcome() {
        // Built with Robolectric.buildActivity and setup() rather than launchApp, then the main
        // looper is idled so the start's navigation settles.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        val texts = visibleTexts(root)
        println("First screen shows: $texts")
        assertEquals(R.id.welcome, activity.navController.currentDestination?.id)
        assertScreenPlaced()
        assertTrue(texts.containsAll(listOf("Sign up", "Log in")))
        // Bitmap.createBitmap rejects a zero width or height, so a root without layout still
        // yields a 1×1 image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the test's working directory; each run overwrites the file.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun backFromLoginReturnsToWelcome() {
        val activity = launchApp()
        activity.findViewById<View>(R.id.login).performClick()
        idle()
        assertEquals(R.id.login, activity.navController.currentDestination?.id)
        assertScreenPlaced()
        activity.onBackPressed()
        idle()
        assertEquals(R.id.welcome, activity.navController.currentDestination?.id)
    }

}

/**
 * Depth-first in child order: a hidden view drops its whole subtree, EditText and Button count as
 * TextView, and blank texts are left out.
 */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}
