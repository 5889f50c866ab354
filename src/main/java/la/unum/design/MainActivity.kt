/*
 * Hosts the navigation graph in one activity and connects platform callbacks to the shared view
 * model. Share intents become URI lists that are pushed into the view model's uriEvents. Google
 * Play services resolution requests start here, and each result goes back to the handler
 * registered under the same request code. The item-added and item-removed callbacks reuse one
 * tracked message dialog, so at most one of those is shown at a time. Back presses are routed by
 * the type of the fragment visible in the nav host.
 */
package la.unum.design

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import billing2.SubscriptionBilling
import com.facebook.CallbackManager
import com.google.android.gms.common.api.ResolvableApiException
import databinding.FilterNameBinding
import deeplink.BranchSessionListener
import dialog.MessageDialog
import extensions.tag
import io.branch.referral.Branch
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import la.unum.design.core.media.MediaPicker
import app.media3.MediaImportProvider
import connectivity.ResolutionCallback
import scope.activityScope
import timber.log.Timber
import ui.BackDispatchingFragment
import ui.BackPressAwareFragment
import app.ui.list.ItemEventListener
import la.unum.design.root.RootFragment
import util.hideInputMethod
import app.di.viewmodel.ViewModelProviderFactory
import app.di2.BindErrorHandling
import app.di2.ConsumeCallbacks

class MainActivity : BaseActivity(), ResolutionCallback, ItemEventListener,
    MediaImportProvider {
    @set:Inject
    lateinit var factory: ViewModelProviderFactory<MainActivityViewModel>
    /**
     * Created lazily through the injected factory, so factory must be set before viewModel is
     * first read; mediaImportViewModel exposes the same instance.
     */
    val viewModel by viewModels<MainActivityViewModel> {
        factory
    }

    @Inject
    lateinit var subscriptionBilling: SubscriptionBilling

    @Inject
    lateinit var mediaPicker: MediaPicker

    @Inject
    lateinit var facebookCallbackManager: CallbackManager

    override val mediaImportViewModel get() = viewModel

    override fun onReady() {
        reportFullyDrawn()
    }

    /**
     * Dismisses the tracked dialog and clears the reference; both item callbacks call this first,
     * so a new dialog replaces the previous one instead of stacking on it.
     */
    override fun onReset() {
        currentDialog?.dismiss()
        currentDialog = null
    }

    private var currentDialog: MessageDialog? = null

    override fun onResolutionRequired(
        exception: ResolvableApiException,
        requestCode: Int,
        listener: ResolutionCallback.ResolutionResultHandler
    ) {
        // The handler is held weakly so this map does not keep it alive; a later request with the
        // same code replaces the earlier handler.
        resultListeners[requestCode] = WeakReference(listener)
        exception.startResolutionForResult(this, requestCode)
    }

    override fun onItemAdded(name: String) {
        onReset()
        val dialog = MessageDialog(this, name, MessageDialog.Theme.DARK)
        dialog.show()
        currentDialog = dialog
    }

    override fun onItemRemoved(name: String) {
        onReset()
        val dialog = MessageDialog(this, name, MessageDialog.Theme.LIGHT)
        dialog.show()
        currentDialog = dialog
    }

    /**
     * Walks the fragment tree depth-first: every DialogFragment at this level is dismissed, then
     * each fragment's child manager is searched, so nested dialogs are reached too.
     */
    fun dismissAllDialogs(fm: FragmentManager) {
        Timber.d("Looking for space aware fragment")
        fm.fragments.forEach { fragment ->
            if (fragment is DialogFragment) {
                fragment.dismissAllowingStateLoss()
            }
            dismissAllDialogs(fragment.childFragmentManager)
        }
    }

    lateinit var binding: FilterNameBinding

    /**
     * Looked up on every access by the nav host view id, so it works only after onCreate has set
     * binding and a NavHostFragment sits in that container.
     */
    val navController: NavController
        get() = findNavController(binding.navHost.id)

    private val resultListeners = mutableMapOf<Int, WeakReference<ResolutionCallback.ResolutionResultHandler>>()
    private val branchSessionListener = BranchSessionListener(this)

    /**
     * Only the two share actions are handled; any other action does nothing. For SEND_MULTIPLE,
     * items that are not Uri are dropped, so three extras with one non-Uri give a two-element
     * list; a missing or non-Uri single stream sends no update.
     */
    fun handleIncomingIntent(intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SEND_MULTIPLE -> intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)
                ?.let {
                    Timber.d("Received $it")
                    viewModel
                        .update(viewModel.uriEvents, it.mapNotNull { parcelable -> parcelable as? Uri })
                }
            Intent.ACTION_SEND -> (
                intent.getParcelableExtra<Parcelable>(
                    Intent.EXTRA_STREAM
                ) as? Uri
                )?.let {
                    Timber.d("Received $it")
                    viewModel
                        .update(viewModel.uriEvents, listOf(it))
                }
        }
    }

    /**
     * Replaces whatever is in nav_host with a fresh host for graphId, tagged so onBackPressed can
     * find it; committing now makes it usable at once, even after state is saved.
     */
    fun showNavHostFragment(graphId: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.nav_host,
            NavHostFragment.create(graphId),
            NavHostFragment::class.tag
        )
            .commitNowAllowingStateLoss()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The Facebook callback manager gets the result first; if it consumes it, nothing else
        // runs.
        if (facebookCallbackManager.onActivityResult(requestCode, resultCode, data)) {
            return
        }
        // A registered code with a collected reference still consumes the result, but no handler
        // is told; only unregistered codes reach super.
        val match = resultListeners.map { (key, value) -> key to value.get() }
            .firstOrNull { it.first == requestCode }
        if (match != null) {
            val listener = match.second
            // Success needs both RESULT_OK and non-null data; a cancel or a null intent is
            // reported as an error.
            if (resultCode == RESULT_OK && data != null) {
                listener?.onResolutionIntent(data)
            } else {
                listener?.onError()
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // No visible fragment or the root fragment gets the default behaviour; a
        // BackPressAwareFragment pops only when canNavigateBack is true; a BackDispatchingFragment
        // hands off to registered dispatcher callbacks; any other fragment pops the nav back
        // stack.
        when (val visibleFragment = supportFragmentManager.findFragmentByTag(NavHostFragment::class.tag)?.childFragmentManager?.fragments?.firstOrNull { it.isVisible }) {
            null, is RootFragment -> super.onBackPressed()
            is BackPressAwareFragment -> {
                if (visibleFragment.canNavigateBack()) {
                    navController.popBackStack()
                }
            }
            is BackDispatchingFragment -> onBackPressedDispatcher.onBackPressed()
            else -> {
                navController.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so views inflated afterwards use it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        title = null
        // From here on the picker receives this activity's lifecycle events.
        lifecycle.addObserver(mediaPicker)
        binding = FilterNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The main events open the navigation graph and dismiss dialogs; errors show a toast or
        // a snackbar.
        activityScope.launchWhenStarted {
            ConsumeCallbacks(this@MainActivity)()
        }
        activityScope.launchWhenStarted {
            BindErrorHandling(this@MainActivity)()
        }
        // The initial state is set only on a fresh start, not when restoring saved state.
        if (savedInstanceState == null) {
            viewModel.runSafely(viewModel) { viewModel.setInitialState() }
        }
        // Handles the launching intent; later intents arrive through onNewIntent.
        intent?.let { handleIncomingIntent(it) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleIncomingIntent(it) }
        // Makes the new intent the one whose data onStart passes to the Branch session.
        setIntent(intent)
        Branch.sessionBuilder(this).withCallback(branchSessionListener).reInit()
    }

    override fun onStart() {
        super.onStart()
        Branch.sessionBuilder(this).withCallback(branchSessionListener).withData(intent?.data).init()
    }

    /**
     * Hides the keyboard first; the default handling runs only when the nav controller cannot
     * navigate up.
     */
    override fun onSupportNavigateUp() = run {
        binding.root.hideInputMethod()
        navController.navigateUp() || super.onSupportNavigateUp()
    }
}
