/*
 * Backs a screen that lists connected social accounts and handles deleting them and refreshing
 * their tokens. On creation it sets loading and collects the sorted item flow into accounts; each
 * emission clears loading and sets hasAccounts. The UI sends Action values to handleAction, which
 * runs them on Dispatchers.IO. Token refresh logic in the base class pauses on stored coroutines
 * that the Continue actions resume with a token or access code. Base class callbacks become
 * one-shot UiEvents or bump the refresh counter.
 */
package social.accounts

import app.auth2.ConnectionProvider
import app.facebook.TryRefreshFacebookAccessTokenUseCase
import app.feature.IntegrationRepositoryHolder
import app.instagram.ZeroCountState
import app.integration.IntegrationStatusUseCase
import app.integration.ObserveSpaceIntegrationUseCase
import app.integration.RemoveIntegrationUseCase
import app.social.items.IntegrationViewModel
import app.social.items.SocialAccountItemSorter
import app.ui.list.ListItem
import com.facebook.AccessToken
import event.flow.MutableConsumableEventFlow
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext
import la.unum.design.core.domain.entity.integration.Integration

class ManageSocialAccountsFragmentViewModel(
    private val factory: SocialAccountItemSorter,
    private val socialAccountsRefreshTrigger: ZeroCountState,
    private val deleteIntegrationUseCase: RemoveIntegrationUseCase,
    private val observeSpaceIntegrationUseCase: ObserveSpaceIntegrationUseCase,
    refreshInstagramBasicToken: IntegrationStatusUseCase,
    refreshInstagramBusinessToken: IntegrationRepositoryHolder,
    tryRefreshFacebookAccessTokenUseCase: TryRefreshFacebookAccessTokenUseCase,
    connectivityStateFlow: ConnectionProvider,
) : IntegrationViewModel(
    tryRefreshFacebookAccessTokenUseCase,
    refreshInstagramBasicToken,
    refreshInstagramBusinessToken,
    observeSpaceIntegrationUseCase) {

    /**
     * Carries one-shot events for the fragment: Dismiss from startLogin and Retry from
     * startRefresh.
     */
    val events = MutableConsumableEventFlow<UiEvent>()

    val accounts: MutableStateFlow<List<ListItem>> = MutableStateFlow(listOf())

    /**
     * Stays null until the first list arrives, so "not loaded yet" differs from "loaded but
     * empty".
     */
    val hasAccounts: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    val connectivityState = connectivityStateFlow.observeState()

    init {
        // Loading is set before collection starts, and AccountsCollector clears it on the first
        // emission.
        loading.update(true)
        runWithErrorHandling {
            factory.observe().collect(AccountsCollector()::emit)
        }
    }

    override fun finishRefresh() {
        // Incrementing gives the trigger a new value on each call, so back-to-back refreshes are
        // not merged as equal values.
        socialAccountsRefreshTrigger.value++
    }

    override fun startLogin() {
        events.update(UiEvent.Dismiss)
    }

    override fun startRefresh() {
        events.update(UiEvent.Retry)
    }

    // Runs the action off the main thread; loading is cleared if it fails.
    fun handleAction(action: Action) {
        runWithErrorHandling(onError = {
            loading.update(false)
        }) {
            withContext(Dispatchers.IO) {
                when (action) {
                    Action.RefreshTrigger -> {
                        socialAccountsRefreshTrigger.value++
                    }
                    is Action.DeleteSocialAccount -> {
                        // The repository delete runs first, and then refresh() makes observers
                        // reload the integrations.
                        deleteIntegrationUseCase.integrationRepository.deleteIntegration(
                            action.integrationId
                        )
                        observeSpaceIntegrationUseCase.refresh()
                        // Removing the item from a copy updates the list at once, without waiting
                        // for the flow to emit. Every item with that id is dropped, and nothing
                        // changes if none match.
                        val dataCopy = accounts.value.toMutableList()
                        dataCopy.removeAll { i -> i.itemId == action.integrationId }
                        accounts.update(dataCopy)
                    }
                    is Action.RefreshToken -> {
                        refreshToken(action.integration)
                    }
                    is Action.ContinueBusinessTokenRefresh -> {
                        // With no refresh waiting the stored continuation is null and nothing
                        // happens; a waiting one resumes with the token, and a continuation may be
                        // resumed only once.
                        getBusinessAccessTokenCoroutine?.resume(action.token)
                    }
                    is Action.ContinuePersonalTokenRefresh -> {
                        refreshTokenCoroutine?.resume(action.accessCode)
                    }
                    Action.CancelRefresh -> {
                        cancelRequests()
                    }
                }
            }
        }
    }

    /**
     * Each emitted list replaces accounts, clears loading and sets hasAccounts; for example, an
     * empty list sets hasAccounts to false.
     */
    private inner class AccountsCollector : FlowCollector<List<ListItem>> {
        override suspend fun emit(value: List<ListItem>) {
            accounts.update(value)
            loading.update(false)
            hasAccounts.update(value.isNotEmpty())
        }
    }

    sealed class UiEvent {
        object Dismiss : UiEvent()
        object Retry : UiEvent()
    }

    sealed class Action {
        object RefreshTrigger : Action()
        data class DeleteSocialAccount(val integrationId: String) : Action()
        data class RefreshToken(val integration: Integration) : Action()
        data class ContinueBusinessTokenRefresh(val token: AccessToken) : Action()
        data class ContinuePersonalTokenRefresh(val accessCode: String) : Action()
        object CancelRefresh : Action()
    }

}
