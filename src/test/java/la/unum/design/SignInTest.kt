package la.unum.design

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Sign-in from the welcome screen against the backend stand-in. A job that ends on the root graph
 * is followed up to that navigation (the root screens are other jobs).
 */
@RunWith(AppRunner::class)
class SignInTest {
    @Test
    fun signUpRegistersStoresSessionAndOpensOnboarding() {
        val activity = launchApp()
        activity.click(R.id.sign_up)
        idle()
        val button = activity.findViewById<View>(R.id.action_button)
        activity.typeCredentials("ann@example.com", "")
        assertFalse(button.isEnabled)
        activity.typeCredentials("ann@example.com", "secret1")
        assertTrue(button.isEnabled)
        activity.click(R.id.action_button)
        runUntil { activity.navController.currentDestination?.id == R.id.onboarding }
        assertEquals("ann@example.com", currentUser()?.email)
        assertEquals(200, backendCall("GET", "/v1/emails?email=ann@example.com"))
    }

    @Test
    fun signUpWithTakenEmailShowsErrorAndStoresNothing() {
        backendUser("taken@example.com", "secret1")
        val activity = launchApp()
        activity.click(R.id.sign_up)
        idle()
        activity.typeCredentials("taken@example.com", "other12")
        activity.click(R.id.action_button)
        val emailLayout = activity.findViewById<TextInputLayout>(R.id.emailLayout)
        runUntil { idle(); emailLayout.error != null }
        assertEquals("An account with this email already exists", emailLayout.error)
        assertEquals(R.id.sign_up, activity.navController.currentDestination?.id)
        assertNull(currentUser())
    }

    @Test
    fun logInStoresSessionAndGoesToRoot() {
        backendUser("bob@example.com", "secret1")
        val activity = launchApp()
        activity.click(R.id.login)
        idle()
        activity.typeCredentials("bob@example.com", "secret1")
        activity.click(R.id.login)
        runUntil { activity.navController.currentDestination?.id == R.id.root_fragment }
        assertEquals("bob@example.com", currentUser()?.email)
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
        activity.typeCredentials("nobody@example.com", "secret1")
        activity.click(R.id.login)
        val emailLayout = activity.findViewById<TextInputLayout>(R.id.emailLayout)
        runUntil { idle(); emailLayout.error != null }
        assertEquals("No account exists for this email", emailLayout.error)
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
        activity.click(R.id.exit)
        idle()
        assertEquals(1, pager.currentItem)
        assertEquals(R.id.onboarding, activity.navController.currentDestination?.id)
        activity.click(R.id.exit)
        assertEquals(R.id.root_fragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun onboardingSkipGoesToRoot() {
        val activity = launchApp()
        activity.signUpToOnboarding()
        activity.click(R.id.message)
        assertEquals(R.id.root_fragment, activity.navController.currentDestination?.id)
    }
}
