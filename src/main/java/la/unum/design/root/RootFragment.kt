/*
 * Shows a four-tab home screen and swaps the child fragment in the central container to match the
 * selected tab. Tab clicks go through per-tab listeners, and external callers go through
 * onTabSelected. Both paths end in selectTab, which updates the selection state, the avatar
 * overlay and analytics, then calls showChildFragment. On view creation the screen restores the
 * last tab and tells progressOwner once the first layout is done. On attach, a logged-in session
 * navigates away from this screen entirely.
 */
package la.unum.design.root

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import databinding.FragmentRootBinding
import app.click.DispatchingClickListener
import app.di.viewmodel.ViewModelProviderFactory
import ui.TabSelectionListener
import analytics.AnalyticsManager
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.view.FragmentBase
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.repository.ThemeManager
import app.usecase.SetInitStateInvoke
import avatar.bindAccountImage
import home.RootViewModel
import home.TabsHost
import app.design.space.DesignFragment
import app.publish5.PublishFragment
import account.AccountFragment
import javax.inject.Inject
import kotlin.reflect.KClass

class RootFragment : FragmentBase(), TabSelectionListener, TabsHost {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var viewModelFactory: ViewModelProviderFactory<RootViewModel>

    /**
     * Built on first access in this fragment's own ViewModelStore, so it lives as long as the
     * fragment and not the activity. The injected factory must already be set when onAttach first
     * reads it.
     */
    val viewModel by createViewModelLazy(
        RootViewModel::class,
        { viewModelStore },
        { viewModelFactory }
    )

    private var binding: FragmentRootBinding by autoCleared()

    /**
     * Rebuilt on every read from the current binding, so it may only be read while the view
     * exists. A tab missing from the map has no view.
     */
    private val tabs: Map<ThemeManager.Tab, LinearLayout>
        get() {
            return mapOf(
                ThemeManager.Tab.DESIGN to binding.design,
                ThemeManager.Tab.PUBLISH to binding.publish,
                ThemeManager.Tab.INSIGHT to binding.insights,
                ThemeManager.Tab.PROFILE to binding.profile
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here, because the fragment manager adds it
        // itself.
        val view = inflater.inflate(R.layout.fragment_root, container, false)
        // Fails on the first missing child view, naming its resource id
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        binding = FragmentRootBinding(
            view as ConstraintLayout,
            findRequiredView<LinearLayout>(R.id.design),
            findRequiredView<View>(R.id.divider),
            findRequiredView<FrameLayout>(R.id.fragment),
            findRequiredView<LinearLayout>(R.id.insights),
            findRequiredView<ConstraintLayout>(R.id.navigation),
            findRequiredView<LinearLayout>(R.id.profile),
            findRequiredView<ImageView>(R.id.profile_icon),
            findRequiredView<LinearLayout>(R.id.publish)
        )
        // Each tab's listener receives its own map entry, so one listener type serves all four
        // tabs.
        for (entry in tabs.entries) {
            val tabView = entry.value
            tabView.setOnClickListener(DispatchingClickListener(this, entry))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindErrorHandling(viewModel)
        // Null accounts are skipped. The publish tab is hidden for any account that is not a
        // business account, and shown again once a business account arrives.
        viewModel.account.filterNotNull().collectWhenViewCreated { account ->
            bindAccountImage(binding.profileIcon, account)
            binding.publish.isVisible = account.isBusiness
        }
        // A remembered PUBLISH tab is replaced by DESIGN when the selected account is personal or
        // missing. For example, recentTab PUBLISH with no selected account selects design.
        var tab = viewModel.tabState.recentTab
        if (tab == ThemeManager.Tab.PUBLISH && viewModel.accountProvider.getSelectedAccount()?.isBusiness != true) {
            tab = ThemeManager.Tab.DESIGN
        }
        // Falls back to the design tab when the remembered tab has no view in the map.
        selectTab(tabs[tab] ?: binding.design)
        // If the view is already laid out with no layout pending, ready is signalled at once.
        // Otherwise the signal waits for the next layout change.
        if (view.isLaidOut && !view.isLayoutRequested) {
            progressOwner.onReady()
        } else {
            view.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so onReady fires only once and not on
                        // every later relayout.
                        view.removeOnLayoutChangeListener(this)
                        progressOwner.onReady()
                    }
                }
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With a stored token, leave this screen for the grid, or for create-space while the
        // user's spaces are not initialised. A flag not yet set is first settled from the user's
        // spaces (as at the app's start), so a user who logs in with spaces still gets the grid;
        // a set flag returns at once, and the navigation happens within attach. Navigation only
        // happens while root_fragment is the current destination, which avoids navigating twice
        // when attach happens again elsewhere.
        if (viewModel.session.isLoggedIn) {
            // The coroutine runs in the fragment's lifecycle scope and is cancelled if the
            // fragment is destroyed before navigation.
            lifecycleScope.launch {
                SetInitStateInvoke(viewModel.spaceInitialization).invoke()
                val navController = findNavController()
                if (navController.currentDestination?.id == R.id.root_fragment) {
                    // Guest sessions take the root_to_grid action. Every other logged-in session
                    // goes to create_space.
                    navController.navigate(if (viewModel.session.isGuest) R.id.root_to_grid else R.id.create_space)
                }
            }
        }
    }

    /**
     * Detaching keeps the old child registered with its state but drops its view. Children are
     * found again by their class's simple name, so each class is created at most once and
     * reattached afterwards. New instances come from the fragment factory.
     */
    private fun showChildFragment(fragmentClass: KClass<out Fragment>): FragmentManager {
        val currentFragment = childFragmentManager.findFragmentById(R.id.fragment)
        val fragment = childFragmentManager.findFragmentByTag(fragmentClass.simpleName)
        val transaction = childFragmentManager.beginTransaction()
        if (currentFragment != null) {
            transaction.detach(currentFragment)
        }
        if (fragment == null) {
            transaction.add(
                R.id.fragment,
                childFragmentManager.fragmentFactory.instantiate(
                    requireActivity().classLoader,
                    fragmentClass.java.name
                ),
                fragmentClass.simpleName
            )
        } else {
            transaction.attach(fragment)
        }
        // The commit runs synchronously, so the next call already sees the new child in the
        // container. Committing after state has been saved is allowed, at the cost of losing this
        // change if state is later restored.
        transaction.commitNowAllowingStateLoss()
        return childFragmentManager
    }

    /**
     * Only the given view stays selected. The avatar overlay drawable is shown only while the
     * profile tab is selected.
     */
    fun selectTab(view: View) {
        for (tab in tabs.values) {
            tab.isSelected = false
        }
        view.isSelected = true
        binding.profileIcon.foreground = when (view) {
            binding.profile -> {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.foreground_home_avatar
                )
            }
            else -> {
                null
            }
        }
        when (view.id) {
            R.id.design -> {
                analyticsManager.trackEvent("navigationTabs_selected_design", null)
                showChildFragment(DesignFragment::class)
            }
            R.id.profile -> {
                analyticsManager.trackEvent("navigationTabs_selected_home", null)
                showChildFragment(AccountFragment::class)
            }
            // Insights shows the same AccountFragment, under the same tag, as profile, and logs no
            // analytics event.
            R.id.insights -> {
                showChildFragment(AccountFragment::class)
            }
            R.id.publish -> {
                analyticsManager.trackEvent("navigationTabs_selected_publish", null)
                showChildFragment(PublishFragment::class)
            }
        }
    }

    override fun onTabSelected(tab: ThemeManager.Tab) {
        // Tabs that have no view in the map are ignored.
        selectTab(tabs[tab] ?: return)
    }

}
