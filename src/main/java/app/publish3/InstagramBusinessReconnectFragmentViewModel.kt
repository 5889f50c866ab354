/*
 * Sends a fresh Facebook access token to the integration repository so that one Instagram Business
 * integration gets a new token. It exposes a loading flag and a one-shot reconnect event for the
 * screen to observe. When it is built, it logs out the Facebook SDK's current session before any
 * reconnect runs.
 */
package app.publish3

import app.provider.LogOutFacebookUseCase
import app.feature.IntegrationRepositoryHolder
import app.ui.list.ViewModelBase
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import kotlinx.coroutines.flow.MutableStateFlow
import la.unum.design.core.domain.entity.integration.Integration

class InstagramBusinessReconnectFragmentViewModel(
    logOutFacebookUseCase: LogOutFacebookUseCase,
    private val integration: Integration,
    private val refreshInstagramBusinessToken: IntegrationRepositoryHolder
) : ViewModelBase() {

    init {
        LoginManager.getInstance().logOut()
    }
    
    val loading = MutableStateFlow(false)
    val state = MutableConsumableEventFlow<ReconnectState>()

    /**
     * Sets loading before the repository call so that progress shows while the call runs. If the
     * call throws, the error handler clears loading and no Reconnected event is sent.
     */
    fun reconnect(accessToken: AccessToken) = runWithErrorHandling(onError = { update(loading, false) }) {
        update(loading, true)
        refreshInstagramBusinessToken.integrationRepository.updateInstagramBusinessToken(integration, accessToken.token)
        update(state, ReconnectState.Reconnected)
    }

    sealed class ReconnectState {
        object Reconnected : ReconnectState()
    }
}
