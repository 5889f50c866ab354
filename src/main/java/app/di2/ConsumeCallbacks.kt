/*
 * Collects the main events of the activity's view model and turns each consumed event into a UI
 * action. Billing is connected in its own coroutine, OpenGraph and ShowWelcome swap the navigation
 * host graph, ElitePurchaseDetected restarts the activity, and ShowMain opens BillingFragment as a
 * dialog. invoke suspends while collecting, so it must run in a coroutine that lives as long as
 * the activity should react. Events come from senders such as InitializeNavigation and
 * ObserveDeletedSpace.
 */
package app.di2

import app.flow.showDialogSafely
import app.ui2.restartActivity
import la.unum.design.MainActivity
import la.unum.design.MainActivityViewModel
import la.unum.design.R
import paywall.BillingFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import scope.activityScope

// region handle mainActivityViewModel.mainEvents

class ConsumeCallbacks(
    private val activity: MainActivity
) {

    suspend operator fun invoke() {

        activity.viewModel.mainEvents.collect { event ->
            event.consume { mainEvent ->
                when (mainEvent) {

                    MainActivityViewModel.MainEvent.LaunchBilling -> {
                        // Launching in activityScope lets the collect loop keep handling events
                        // while the billing connection suspends.
                        activity.activityScope.launch {
                            ConnectBilling(activity)()
                        }
                    }

                    is MainActivityViewModel.MainEvent.OpenGraph -> {
                        // Because this when is used as an expression, it must cover every
                        // StartScreen value. ROOT maps to the root graph and WELCOME to the start
                        // graph, for example OpenGraph(WELCOME) shows start_navigation_graph.
                        val graphId = when (mainEvent.entryPoint) {
                            MainActivityViewModel.StartScreen.ROOT -> R.navigation.root_navigation_graph
                            MainActivityViewModel.StartScreen.WELCOME -> R.navigation.start_navigation_graph
                        }
                        activity.showNavHostFragment(graphId)
                    }

                    MainActivityViewModel.MainEvent.ShowWelcome -> {
                        val fm = activity.supportFragmentManager
                        // Open dialogs in the fragment manager are dismissed first, so none stays
                        // on top of the replaced navigation host.
                        activity.dismissAllDialogs(fm)
                        activity.showNavHostFragment(R.navigation.root_navigation_graph)
                    }

                    MainActivityViewModel.MainEvent.ElitePurchaseDetected -> {
                        activity.restartActivity()
                    }

                    MainActivityViewModel.MainEvent.ShowMain -> {
                        val fm = activity.supportFragmentManager
                        // showDialogSafely is given the activity's fragment manager to host a new
                        // BillingFragment.
                        BillingFragment().showDialogSafely(fm)
                    }
                }
            }
        }
    }
}

// endregion
