package la.unum.design

import android.os.Looper
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Types into the auth screen's email and password fields. */
fun MainActivity.typeCredentials(email: String, password: String) {
    findViewById<EditText>(R.id.email).setText(email)
    findViewById<EditText>(R.id.password).setText(password)
    idle()
}

/** Clicks a view of the activity by id. */
fun MainActivity.click(id: Int) {
    findViewById<View>(id).performClick()
}

/**
 * Runs the main looper one task at a time until [done] holds (a reply of the backend stand-in
 * arrives on another thread), so it stops right at a navigation without running the next screen.
 */
fun runUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        if (!looper.isIdle) looper.runOneTask() else Thread.sleep(10)
    }
    assertTrue("condition not reached in ${timeoutMs}ms", done())
}

/**
 * Calls the backend stand-in over HTTP, as another device would (the test's copy of BackendServer
 * lives in Robolectric's class loader, not the one serving): the reply's status.
 */
fun backendCall(method: String, path: String, body: String? = null): Int {
    val connection = java.net.URL(System.getProperty("design.backend.url") + path.removePrefix("/")).openConnection() as java.net.HttpURLConnection
    connection.requestMethod = method
    if (body != null) {
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
    }
    return connection.responseCode.also { connection.disconnect() }
}

/** An account at the backend stand-in, as a sign-up on another device leaves it (no session here). */
fun backendUser(email: String, password: String) =
    assertEquals(200, backendCall("POST", "/v1/register", """{"email":"$email","password":"$password"}"""))

/** Clicks the link span of a text view whose text is [linkText], as a tap on it does. */
fun MainActivity.clickLink(id: Int, linkText: String) {
    val view = findViewById<android.widget.TextView>(id)
    val text = view.text as android.text.Spanned
    text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java)
        .first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == linkText }
        .onClick(view)
}

/** The app's stored session, as the app reads it. */
fun currentUser() = locator().sessionApi.currentUser

/** From the welcome screen through sign-up to onboarding with a new account. */
fun MainActivity.signUpToOnboarding(email: String = "new-${java.util.UUID.randomUUID()}@example.com") {
    click(R.id.sign_up)
    idle()
    typeCredentials(email, "secret1")
    click(R.id.action_button)
    runUntil { navController.currentDestination?.id == R.id.onboarding }
    idle()
}
