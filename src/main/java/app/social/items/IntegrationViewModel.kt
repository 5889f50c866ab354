/*
 * Base view model that turns callback-driven login and token-refresh flows into suspend calls for
 * refreshing an integration's token. refreshToken picks a path by integration type: InstagramBasic
 * parks a continuation in refreshTokenCoroutine and calls startRefresh, while InstagramBusiness
 * goes through getBusinessAccessToken, which tries a silent Facebook refresh before parking a
 * continuation and calling startLogin. Subclasses implement the start methods and must resume the
 * stored continuation. Once a new token is stored, the space integrations are refreshed and
 * finishRefresh is called, and each branch ends by clearing loading.
 */
package app.social.items

import app.facebook.TryRefreshFacebookAccessTokenUseCase
import app.feature.IntegrationRepositoryHolder
import app.integration.IntegrationStatusUseCase
import app.integration.ObserveSpaceIntegrationUseCase
import app.ui.list.ViewModelBase
import com.facebook.AccessToken
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.integration.IntegrationType

abstract class IntegrationViewModel(
    private val tryRefreshFacebookAccessTokenUseCase: TryRefreshFacebookAccessTokenUseCase,
    private val integrationRepositoryHolder: IntegrationStatusUseCase,
    private val refreshTokenUseCase: IntegrationRepositoryHolder,
    private val updateSpaceIntegrationsProgressUseCase: ObserveSpaceIntegrationUseCase,
): ViewModelBase() {
    // Resumed by the subclass once the login flow delivers an access token.
    protected var getBusinessAccessTokenCoroutine: CancellableContinuation<AccessToken?>? = null
    // Resumed by the subclass once the refresh flow delivers a new token.
    protected var refreshTokenCoroutine: CancellableContinuation<String>? = null

    /**
     * Set true when refreshToken starts and set back to false at the end of its branch.
     */
    val loading = MutableStateFlow(false)

    abstract fun startRefresh()

    abstract fun startLogin()

    abstract fun finishRefresh()

    /**
     * Cancels whichever of the two pending continuations exists, so a suspended refreshToken or
     * getBusinessAccessToken stops waiting on the subclass.
     */
    fun cancelRequests() {
        getBusinessAccessTokenCoroutine?.cancel()
        refreshTokenCoroutine?.cancel()
    }

    /**
     * Returns the refreshed Facebook token when the use case yields one; only on null does it
     * suspend until the subclass resumes getBusinessAccessTokenCoroutine, which may resume with
     * null.
     */
    protected suspend fun getBusinessAccessToken(): AccessToken? {
        // Cancels an earlier login wait that is still pending before a new continuation replaces
        // it.
        getBusinessAccessTokenCoroutine?.cancel()
        return tryRefreshFacebookAccessTokenUseCase() ?: ignoreCancellation {
            suspendCancellableCoroutine { continuation ->
                getBusinessAccessTokenCoroutine = continuation
                startLogin()
            }
        }
    }

    suspend fun refreshToken(integration: Integration) {
        update(loading, true)
        when (integration.type) {
            IntegrationType.InstagramBasic -> {
                ignoreCancellation {
                    suspendCancellableCoroutine<String> {
                        refreshTokenCoroutine = it
                        startRefresh()
                    }.let {
                        integrationRepositoryHolder.integrationRepository.updateInstagramBasicToken(integration, it)
                        updateSpaceIntegrationsProgressUseCase.refresh()
                        finishRefresh()
                    }
                }

                update(loading, false)
            }

            IntegrationType.InstagramBusiness -> {
                // A null token, such as a login that resumed with null, skips the update but still
                // clears loading below.
                getBusinessAccessToken()?.let {
                    refreshTokenUseCase.integrationRepository.updateInstagramBusinessToken(integration, it.token)
                    updateSpaceIntegrationsProgressUseCase.refresh()
                    finishRefresh()
                }

                update(loading, false)
            }

            else -> {
                update(loading, false)
            }
        }
    }
}
