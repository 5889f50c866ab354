/*
 * Drives linking an Instagram account to a space: run takes each UI Action, starts or resumes a
 * step, emits State events through state and toggles loading. In the business path, a Facebook
 * token is refreshed, then continueBusinessInstagramIntegration fetches the business accounts. It
 * either integrates the only account or waits in selectBusinessAccount for IntegrateMidaRex or
 * CancelAction. The personal path goes straight to integrateInstagramUseCase. accountContinuation
 * is the state shared between the waiting picker and run, and integrationTypes limits the offered
 * kinds to match an existing integration.
 */
package app.instagram2

import analytics.AnalyticsManager
import app.auth2.AuthException
import app.auth2.AuthState
import app.facebook.TryRefreshFacebookAccessTokenUseCase
import app.integration.GetAllBusinessAccountsUseCase
import app.integration.IntegrateBusinessInstagramUseCase
import app.integration.IntegratePersonalInstagramUseCase
import app.feature.IntegrationRepositoryHolder
import app.integration.ObserveSpaceIntegrationUseCase
import app.integration.IntegrationStatusUseCase
import app.media.MidaRex
import app.provider.LogOutFacebookUseCase
import app.social.items.IntegrationViewModel
import app.ui.list.ViewModelBase
import com.facebook.AccessToken
import event.flow.MutableConsumableEventFlow
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.integration.IntegrationType
import la.unum.design.grid.view.integration.option.ConnectSocialAccountItem
import java.util.Date
import logging.Logger2

/**
 * Connects a personal or business Instagram account to the space spaceId. Multi-account business
 * logins pause for the user's choice through Action.IntegrateMidaRex.
 */
class MidaRexOptionViewModel(
    private val refreshTokenUseCase: TryRefreshFacebookAccessTokenUseCase,
    logOutFacebookUseCase: LogOutFacebookUseCase,
    internal val integrateInstagramUseCase: IntegratePersonalInstagramUseCase,
    private val integrateBusinessInstagramUseCase: IntegrateBusinessInstagramUseCase,
    private val getAllBusinessInstagramAccountsUseCase: GetAllBusinessAccountsUseCase,
    private val analytics: AnalyticsManager,
    internal val spaceId: String?,
    private val integration: Integration?,
    observeSpaceIntegrationUseCase: ObserveSpaceIntegrationUseCase,
    refreshInstagramBasicToken: IntegrationStatusUseCase,
    refreshInstagramBusinessToken: IntegrationRepositoryHolder,
    tryRefreshFacebookAccessTokenUseCase: TryRefreshFacebookAccessTokenUseCase,
) : IntegrationViewModel(
    tryRefreshFacebookAccessTokenUseCase,
    refreshInstagramBasicToken,
    refreshInstagramBusinessToken,
    observeSpaceIntegrationUseCase
) {

    /**
     * loading stays true until continueBusinessInstagramIntegration returns, which with several
     * accounts means after the user has picked one. A null token emits DismissedState instead, and
     * the trailing loading update then runs on both branches.
     */
    private suspend fun refreshAndIntegrate() {
        loading.update(true)
        val token = refreshTokenUseCase()
        if (token == null) {
            state.update(State.DismissedState)
            loading.update(false)
        } else {
            continueBusinessInstagramIntegration(token.token, token.expires)
        }
        loading.update(false)
    }

    /**
     * Inputs accepted by run, which handles each one in its own branch.
     */
    sealed class Action {
        object StartLoading : Action()
        object StartBusinessTokenRefresh : Action()
        data class ContinueBusinessTokenRefresh(val token: AccessToken): Action()
        object CancelAction : Action()
        data class ContinuePersonalTokenRefresh(val accessCode: String) : Action()
        data class ContinueInstagramPersonalIntegration(val token: String) : Action()
        data class IntegrateMidaRex(val accountId: String) : Action()
        data class ContinueInstagramBusinessIntegration(val token: AccessToken) : Action()
        data class Error(val error: Throwable) : Action()
        object StartIntegration : Action()
    }

    /**
     * spaceId is passed into the event props as it is, so a null space still sends the event.
     */
    internal fun trackIntegrationAdded(type: String) {
        analytics.trackEvent(
            key = "added_space_integration",
            props = mapOf(
                "type" to type,
                "space_id" to spaceId
            )
        )
    }

    /**
     * Event stream for the screen: PickAccount carries the picker rows, IdleState follows a
     * finished integration or refresh, and DismissedState follows a missing token or a login
     * start.
     */
    val state = MutableConsumableEventFlow<State>()

    sealed class State {
        data class PickAccount(val accounts: List<ConnectSocialAccountItem>) : State()
        data class BusinessTokenAvailable(val token: AccessToken) : State()
        object IdleState : State()
        object DismissedState: State()
        object ConnectingState: State()
    }

    /**
     * With no integration both kinds are offered; an existing InstagramBusiness integration gives
     * only InstagramBusiness, InstagramBasic gives only InstagramBasic, and any other type gives
     * an empty list.
     */
    val integrationTypes = MutableStateFlow(
        when (integration) {
            null -> listOf(IntegrationType.InstagramBasic, IntegrationType.InstagramBusiness)
            else ->
                when (integration.type) {
                    IntegrationType.InstagramBusiness -> listOf(IntegrationType.InstagramBusiness)
                    IntegrationType.InstagramBasic -> listOf(IntegrationType.InstagramBasic)
                    else -> emptyList()
                }
        }
    )

    /**
     * Each of these three overrides turns one base-class callback into a single State event.
     */
    override fun finishRefresh() {
        state.update(State.IdleState)
    }

    override fun startLogin() {
        state.update(State.DismissedState)
    }

    override fun startRefresh(){
        state.update(State.ConnectingState)
    }

    private suspend fun continueBusinessInstagramIntegration(
        token: String,
        expires: Date,
    ) {
        // The accounts are looked up with the raw token string, not the AccessToken object.
        val accounts = getAllBusinessInstagramAccountsUseCase(token).also {
            Logger2.info("Got instagram accounts: $it")
        }

        // With no accounts, loading stops and nothing is emitted or tracked, so the screen gets no
        // new State.
        if (accounts.isEmpty()) {
            loading.update(false)
            return
        }

        ignoreCancellation {
            catchConflict {
                // With several accounts the picker runs on the Main dispatcher and suspends until
                // the user picks one. If that wait is cancelled, the CancellationException passes
                // through catchConflict, so the tracking and IdleState below are skipped.
                if (accounts.size > 1) {
                    withContext(Dispatchers.Main) {
                        selectBusinessAccount(accounts, token, expires)
                    }
                } else {
                    integrateBusinessInstagramUseCase.integrate(
                        spaceId = spaceId,
                        provider = token,
                        account = accounts.first(),
                        expiration = expires
                    )
                }
                trackIntegrationAdded("facebook_business")
                state.update(State.IdleState)
            }
        }
    }

    // Shows the account picker and waits until an account id is chosen
    private suspend fun selectBusinessAccount(
        accounts: List<MidaRex>,
        token: String,
        expires: Date
    ) {
        // Suspends until Action.IntegrateMidaRex resumes accountContinuation with the
        // chosen id. Action.CancelAction cancels it instead, so the integration call below never
        // runs.
        val id = suspendCancellableCoroutine<String> { cont ->
            accountContinuation = cont
            state.update(
                State.PickAccount(
                    accounts.map {
                        ConnectSocialAccountItem(
                            it.id,
                            it.username
                        )
                    })
            )
        }

        // first throws NoSuchElementException if the resumed id does not match any listed account.
        integrateBusinessInstagramUseCase.integrate(
            spaceId = spaceId,
            provider = token,
            account = accounts.first { it.id == id },
            expiration = expires
        )
    }

    /**
     * Set each time the picker is shown. IntegrateMidaRex clears it before resuming, so a repeated
     * pick finds null and does nothing.
     */
    private var accountContinuation: CancellableContinuation<String>? = null

    // A logged-out auth failure only stops loading; any other failure is rethrown
    private suspend fun catchConflict(block: suspend () -> Unit) {
        try {
            block()
        } catch (authException: AuthException) {
            if (authException.state == AuthState.LoggedOut) {
                loading.update(false)
            } else {
                throw authException
            }
        }
    }

    /**
     * Failures inside the handled block clear loading through onErrorCallback, so no action leaves
     * the spinner running after an error.
     */
    fun run(action: Action) {
        runWithErrorHandling(
            onErrorCallback = { loading.update(false) }
        ) {
            when (action) {
                is Action.Error -> {
                    Logger2.error(action.error)
                    loading.update(false)
                    errorCallback.update(ViewModelBase.ErrorState.GenericError)
                }

                Action.StartLoading -> {
                    loading.update(true)
                    state.update(State.ConnectingState)
                }

                is Action.ContinueBusinessTokenRefresh -> {
                    // Resumes a pending business-token wait with the token; if none is pending,
                    // the safe call makes this a no-op.
                    getBusinessAccessTokenCoroutine?.resume(action.token)
                }

                Action.StartBusinessTokenRefresh -> {
                    refreshAndIntegrate()
                }

                is Action.ContinuePersonalTokenRefresh -> {
                    // Passes the personal login code to a waiting token refresh, if one is
                    // pending.
                    refreshTokenCoroutine?.resume(action.accessCode)
                }

                is Action.ContinueInstagramPersonalIntegration -> {
                    catchConflict {
                        // The personal login's code is saved and linked to spaceId, when there is one.
                        integrateInstagramUseCase(spaceId, action.token)
                        trackIntegrationAdded("instagram_business")
                        state.update(State.IdleState)
                    }
                }

                is Action.IntegrateMidaRex -> {
                    // also clears the field before resume, so only the first IntegrateMidaRex
                    // after the picker is shown reaches it.
                    accountContinuation?.also { accountContinuation = null }?.resume(action.accountId)
                }

                is Action.ContinueInstagramBusinessIntegration -> {
                    continueBusinessInstagramIntegration(action.token.token, action.token.expires)
                }

                // Cancelling the picker wait makes suspendCancellableCoroutine throw, so
                // selectBusinessAccount never calls integrate.
                Action.CancelAction -> {
                    cancelRequests()
                    accountContinuation?.cancel()
                    loading.update(false)
                }
                // error throws IllegalStateException when the view model was created without an
                // integration.
                Action.StartIntegration -> refreshToken(integration ?: error("Missing integration"))
            }
        }
    }
}
