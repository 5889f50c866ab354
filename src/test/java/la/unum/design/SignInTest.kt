/*
 * Drives sign-up, log-in and onboarding through taps and typed credentials, with accounts seeded
 * by backendUser and spaces by createGridSpace before launchApp so the app starts with them in
 * place. Each test then checks where navController stands, which field layout carries an error,
 * what currentUser holds and, in some tests, the isGuest flag of locator().sessionApi. Waits on
 * asynchronous backend replies go through runUntil or waitUntil, with conditions on the
 * destination or on shown texts, and assertScreenPlaced is called on the screens reached.
 */
package la.unum.design

import android.view.View
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.FirebaseFirestore
import la.unum.design.core.domain.entity.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * Sign-in from the welcome screen against the backend stand-in. A job that ends on the root graph
 * is followed up to that navigation and on to where the root sends the user: the grid for a user
 * who has spaces, create-space for a new one (the root screens are other jobs).
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest {
    @Test
    fun signUpRegistersStoresSessionAndOpensOnboarding() {
        val activity = launchApp()
        activity.click(R.id.sign_up)
        idle()
        assertScreenPlaced()
        val button = activity.findViewById<View>(R.id.action_button)
        // With the email typed but the password empty, the action button stays disabled; after
        // secret1 is typed, it turns enabled.
        activity.typeCredentials("ann@example.com", "")
        assertFalse(button.isEnabled)
        activity.typeCredentials("ann@example.com", "secret1")
        assertTrue(button.isEnabled)
        activity.click(R.id.action_button)
        // The click starts the registration; the loop runs until navigation lands on onboarding,
        // after which the stored session must carry the typed email.
        runUntil { activity.navController.currentDestination?.id == R.id.onboarding }
        assertScreenPlaced()
        assertEquals("ann@example.com", currentUser()?.email)
        // The backend now answers 200 to a lookup of the registered email.
        assertEquals(200, backendCall("GET", "/v1/emails?email=ann@example.com"))
    }

    @Test
    fun signUpWithTakenEmailShowsErrorAndStoresNothing() {
        // The account exists before launch, so the sign-up below hits an email that is already
        // taken.
        backendUser("taken@example.com", "secret1")
        val activity = launchApp()
        activity.click(R.id.sign_up)
        idle()
        activity.typeCredentials("taken@example.com", "other12")
        activity.click(R.id.action_button)
        val emailLayout = activity.findViewById<TextInputLayout>(R.id.emailLayout)
        // The error arrives after the backend replies; the condition idles the main looper on each
        // check so posted UI work runs before the error is read.
        runUntil { idle(); emailLayout.error != null }
        assertEquals("An account with this email already exists", emailLayout.error)
        assertEquals(R.id.sign_up, activity.navController.currentDestination?.id)
        assertNull(currentUser())
    }

    @Test
    fun logInStoresSessionAndGoesThroughRootToTheGridOfItsSpace() {
        backendUser("bob@example.com", "secret1")
        // backendUser gives back no id, so it is read from BackendServer.users by email; single()
        // throws unless exactly one entry matches.
        val id = BackendServer.users.entries.single { it.value.getString("email") == "bob@example.com" }.key
        createGridSpace(User(id = id, email = "bob@example.com", authToken = ""), "Bob's feed")
        val activity = launchApp()
        activity.click(R.id.login)
        idle()
        assertScreenPlaced()
        activity.typeCredentials("bob@example.com", "secret1")
        // R.id.login names both the welcome screen's button and the log-in screen's submit button,
        // so the same click helper serves both steps.
        activity.click(R.id.login)
        runUntil { activity.navController.currentDestination?.id == R.id.root_fragment }
        assertEquals("bob@example.com", currentUser()?.email)
        // A user who has spaces goes on to the grid, not to create-space, in the app that was running at the log-in.
        waitUntil { activity.navController.currentDestination?.id != R.id.root_fragment }
        assertEquals(R.id.grid_space, activity.navController.currentDestination?.id)
        assertTrue(locator().sessionApi.isGuest)
    }

    @Test
    fun logInWithWrongPasswordOrUnknownUserShowsError() {
        backendUser("cy@example.com", "secret1")
        val activity = launchApp()
        activity.click(R.id.login)
        idle()
        activity.typeCredentials("cy@example.com", "wrong12")
        activity.click(R.id.login)
        val passwordLayout = activity.findViewById<TextInputLayout>(R.id.passwordLayout)
        runUntil { idle(); passwordLayout.error != null }
        assertEquals("Wrong password", passwordLayout.error)
        // Same log-in screen, no relaunch: this time the error lands on emailLayout.
        activity.typeCredentials("nobody@example.com", "secret1")
        activity.click(R.id.login)
        val emailLayout = activity.findViewById<TextInputLayout>(R.id.emailLayout)
        runUntil { idle(); emailLayout.error != null }
        assertEquals("No account exists for this email", emailLayout.error)
        assertScreenPlaced()
        assertNull(currentUser())
    }

    @Test
    fun logInSignUpLinkOpensSignUp() {
        val activity = launchApp()
        activity.click(R.id.login)
        idle()
        activity.clickLink(R.id.sign_up, "Sign up")
        idle()
        assertEquals(R.id.sign_up, activity.navController.currentDestination?.id)
    }

    @Test
    fun onboardingNextThroughPagesThenRoot() {
        val activity = launchApp()
        activity.signUpToOnboarding()
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        // The first tap on exit turns the pager to page 1 and stays on onboarding; the second
        // leaves for root_fragment, checked without an idle() in between.
        activity.click(R.id.exit)
        idle()
        assertEquals(1, pager.currentItem)
        assertScreenPlaced()
        assertEquals(R.id.onboarding, activity.navController.currentDestination?.id)
        activity.click(R.id.exit)
        assertEquals(R.id.root_fragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun onboardingSkipGoesThroughRootToCreateSpaceWhoseSpaceTheDashboardLists() {
        val activity = launchApp()
        activity.signUpToOnboarding()
        // R.id.message acts as skip: root_fragment is the destination right after the click.
        activity.click(R.id.message)
        assertEquals(R.id.root_fragment, activity.navController.currentDestination?.id)
        // A new user has no spaces: create-space lists the offered types under its header.
        val root = activity.window.decorView
        waitUntil(state = { visibleTexts(root) }) { activity.navController.currentDestination?.id == R.id.create_space &&
            visibleTexts(root).containsAll(listOf("Create your first space", "Choose what you want to plan", "Instagram Grid")) }
        // isGuest reads false while create-space shows, and true once a space is created.
        assertFalse(locator().sessionApi.isGuest)
        assertScreenPlaced()
        root.tap("Instagram Grid")
        root.tap("Create")
        // The screen closes on the dashboard, which lists the created space; it is the selected one.
        waitUntil(state = { visibleTexts(root) }) { activity.navController.currentDestination?.id == R.id.root_fragment &&
            visibleTexts(root).contains("My Grid") }
        assertScreenPlaced()
        // The get() task's result is read at once, which requires the query to have finished; the
        // user's only space must carry the default title.
        val created = FirebaseFirestore.getInstance().collection("spaces").whereEqualTo("owner", currentUser()!!.id).get().result.documents
        assertEquals(listOf("My Grid"), created.map { it.getString("title") })
        assertEquals(created.single().id, locator().trackingService.getSelectedSpaceId())
        assertTrue(locator().sessionApi.isGuest)
    }
}
