/*
 * Shows the publish dashboard, which is either a list of post items or an intro panel, depending
 * on what the PublishViewModel shared across the root navigation graph reports. Once the view
 * exists, the fragment collects the view model's item list, view state and integration flows and
 * consumes its events. These become adapter updates, visibility changes, navigation, a tab switch
 * or a toast. The fragment also implements the item listener and both dialogs' unschedule
 * listeners. onUnschedule opens a confirmation dialog, and onUnscheduleConfirmed hands the item to
 * the view model.
 */
package app.publish5

import analytics.AnalyticsManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.di.viewmodel.ViewModelProviderFactory
import app.flow.showDialogSafely
import dagger.android.HasAndroidInjector
import app.publish.PublishInfo
import ui.TabSelectionListener
import app.publish3.InstagramReconnectFragment
import app.publish3.PublishItemOptionsFragment
import la.unum.design.root.publish.list.PublishPostItem
import publishdetail.DetailPublishArgs
import app.publish3.UnscheduleConfirmationFragment
import app.publish5.PublishViewModel.Event
import app.publish5.PublishViewModel.ViewState
import app.publish6.PublishItemsDelegate
import app.publish6.PublishItemsListener
import app.repository.ThemeManager
import javax.inject.Inject
import kotlinx.coroutines.flow.asStateFlow
import la.unum.design.R
import la.unum.design.core.extension.autoCleared
import la.unum.design.core.extension.openInCustomTab
import la.unum.design.core.extension.setToolbar
import la.unum.design.core.extension.showSuccessToast
import la.unum.design.core.view.PermissionErrorBannerView
import la.unum.design.core.view.FragmentBase
import la.unum.design.databinding.FragmentPublishBinding

class PublishFragment : FragmentBase(), HasAndroidInjector, PublishItemsListener, PublishItemOptionsFragment.UnscheduleListener, UnscheduleConfirmationFragment.UnscheduleListener {


    @Inject lateinit var factory : ViewModelProviderFactory<PublishViewModel>

    @Inject lateinit var analytics : AnalyticsManager

    /**
     * Set as the list's adapter in onCreateView and given item lists in onViewCreated. Post and
     * more clicks are handled by this fragment through PublishItemsListener.
     */
    @Inject lateinit var adapter: PublishItemsDelegate

    var binding : FragmentPublishBinding by autoCleared()

    // Shared with the other screens of the root navigation graph
    val viewModel : PublishViewModel by navGraphViewModels(R.id.root_fragment) { factory }

    /**
     * Enabling the options menu in the initializer lets onCreateOptionsMenu add the help item.
     */
    init {
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_help, menu)
    }

    /**
     * The binding is assigned before any view is wired so that onViewCreated and its collectors
     * can reach it. The returned root is inflated without being attached to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = FragmentPublishBinding.inflate(inflater, container, false).also { binding ->

            this.binding = binding

            setToolbar(binding.toolbar)

            binding.list.adapter = adapter

            bindErrorHandling(viewModel)

            binding.action.setOnClickListener(PublishScreenClickListener(this, 1))
            // The reconnect dialog opens only when an integration value is present; while it is
            // null, the click does nothing.
            binding.permissionsError.setOnClickListener { viewModel.integration.value?.let { InstagramReconnectFragment.show(childFragmentManager, it) } }

        }.root

    override fun onOptionsItemSelected(item: MenuItem) : Boolean = when (item.itemId) {

        // The help item opens the support URL and reports the event as handled. Any other item
        // returns false.
        R.id.help -> openInCustomTab(getString(R.string.url_support)).let { true }
        else -> false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The first run evaluates to the view model, so unqualified names in this block, such as
        // items and events, resolve against it.
        binding.run { viewModel }.run {

            // A null item list is submitted as an empty list, so the adapter never receives null.
            collectWhenViewCreated(items.asStateFlow()) { items ->

                adapter.submitItems(items.orEmpty())

            }

            collectWhenViewCreated(viewModel.state) { state ->

                when (state) {

                    is ViewState.Empty -> binding.run {

                        intro.isVisible = true
                        action.isVisible = true
                        navigate.isVisible = false

                        description.text = getString(R.string.publish_promo_text_create)
                        action.text = getString(R.string.publish_promo_action_create)
                    }

                    is ViewState.HasBusinessAccounts -> state.run {

                        // With currentAccountIsBusiness false or null, the switch prompt is shown.
                        // With a business account and isEmpty true, the empty-state intro is shown
                        // and the navigate button is wired. Anything else, including isEmpty null,
                        // hides the intro and shows the list.
                        if (currentAccountIsBusiness != true) binding.run {

                            intro.isVisible = true
                            action.isVisible = true
                            navigate.isVisible = false

                            description.text = getString(R.string.publish_promo_text_switch)
                            action.text = getString(R.string.publish_promo_action_switch)
                        } else if(isEmpty == true) binding.run {

                            intro.isVisible = true
                            action.isVisible = false

                            description.text = getString(R.string.publish_empty_state_description)
                            header.text = getString(R.string.publish_empty_state_title)

                            navigate.setOnClickListener(PublishScreenClickListener(this@PublishFragment, 0))

                        } else binding.run {

                            intro.isVisible = false
                            list.isVisible = true

                        }
                    }

                    // While loading, both the intro and the list are hidden.
                    ViewState.Loading -> binding.run {

                        intro.isVisible = false
                        list.isVisible = false

                    }
                }
            }

            // Every emitted integration value is passed to the permissions banner, which is cast
            // to PermissionErrorBannerView so the value can be set.
            collectWhenViewCreated(viewModel.integration) { integration ->
                (binding.permissionsError as PermissionErrorBannerView).integration = integration
            }

            // Each event maps to exactly one action: navigation (tracked in one case), a tab
            // switch on the parent, or a toast.
            consumeWhenViewCreated(viewModel.events) { event ->

                when (event) {

                    Event.ShowProgress -> {

                        analytics.trackEvent("publish_dashboard_clicked_switch_account", null)
                        findNavController().navigate(R.id.root_to_switch_business_accounts, Bundle())

                    }
                    Event.ShowPermissions -> findNavController().navigate(R.id.root_to_create_business_account, Bundle())
                    // The parent fragment must implement TabSelectionListener, or checkNotNull
                    // throws IllegalStateException. Otherwise the parent is asked to select the
                    // design tab.
                    Event.ShowError -> checkNotNull(parentFragment as? TabSelectionListener) { "Parent needs to implement ${TabSelectionListener::toString}" }.onTabSelected(ThemeManager.Tab.DESIGN)
                    Event.Refresh -> showSuccessToast(getString(R.string.publish_unschedule_successful))
                    Event.NavigateToDesign -> findNavController().navigate(R.id.root_to_grid, Bundle())

                }
            }
        }
    }

    override fun onPostClicked(item: PublishPostItem) {
        // The clicked item travels to the detail screen as DetailPublishArgs converted to a
        // Bundle.
        findNavController().navigate(R.id.root_to_publish_detail, DetailPublishArgs(item).toBundle())
    }

    override fun onMoreClicked(item: PublishPostItem) {
        PublishItemOptionsFragment().also { fragment ->
            fragment.arguments = Bundle().apply { putParcelable("KEY_ITEM", item.publishInfo) }
            fragment.showDialogSafely(childFragmentManager)
        }
    }

    override fun onUnschedule(item: PublishInfo) {

        analytics.trackEvent("publish_itemMenu_clicked_unschedule", null)

        // Uses the same KEY_ITEM argument key as the options dialog. The event is tracked before
        // the dialog appears, so it is recorded even if the user never confirms.
        UnscheduleConfirmationFragment().also { fragment ->

            fragment.arguments = Bundle().apply { putParcelable("KEY_ITEM", item) }
            fragment.showDialogSafely(childFragmentManager)

        }
    }

    override fun onUnscheduleConfirmed(item: PublishInfo) {
        // The unscheduling itself is left to the view model; the fragment takes no other action
        // here.
        viewModel.unscheduleItem(item)
    }
}
