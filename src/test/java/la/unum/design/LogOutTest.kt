package la.unum.design

import account.AccountFragment
import account.AccountFragmentViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.CoreComponentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Log out as the account screen's log-out action runs it (its view model from the app's injector);
 * the account screen itself sits behind the root graph.
 */
@RunWith(AppRunner::class)
class LogOutTest {
    @Test
    fun logOutClearsSessionResetsInjectorAndStartsOnWelcome() {
        // No Chrome here: the account screen's custom-tabs warm-up finds no service, as on such a device.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val activity = launchApp()
        activity.signUpToOnboarding("dee@example.com")
        val app = RuntimeEnvironment.getApplication() as CoreComponentProvider
        val component = app.getServiceLocator()
        val account = AccountFragment().also { activity.androidInjector().inject(it) }
        val viewModel = ViewModelProvider(activity, account.factory)[AccountFragmentViewModel::class.java]
        viewModel.deleteAll()
        runUntil { idle(); app.getServiceLocator() !== component }
        assertNull(currentUser())
        assertEquals(R.id.welcome, launchApp().navController.currentDestination?.id)
    }
}
