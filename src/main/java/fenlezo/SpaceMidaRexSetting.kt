/*
 * Builds the Instagram settings entry for the currently selected space as a list of at most one
 * item. It combines three flows: the selected space, the space's integration fetched from the
 * repository, and a map of expired integrations keyed by space id. Errors from the combined flow
 * are passed to the logger.
 */
package fenlezo

import android.content.Context
import billing.connectedFlow
import app.colors.ListStateProvider
import event.flow.catchAndIgnore
import app.integration.UpdateIntegrationUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import la.unum.design.R
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.integration.IntegrationType
import la.unum.design.core.domain.entity.space.Space
import logging.Logger2
import app.auth2.ConnectionProvider
import app.ui.list.ItemsProvider
import app.usecase2.ObserveSpaceUseCase
import cyneto.BaseListItem
import cyneto.InstagramSettingItem

class SpaceMidaRexSetting(
    private val context: Context,
    private val getIntegrationUseCase: UpdateIntegrationUseCase,
    private val expiredIntegrationProvider: ListStateProvider,
    selectedSpaceUseCase: ObserveSpaceUseCase,
    connectivityStateFlow: ConnectionProvider
) : ItemsProvider<BaseListItem> {

    /**
     * Only non-null spaces pass, so every downstream step can read space fields without null
     * checks.
     */
    private val spaceFlow = selectedSpaceUseCase.observe(distinct = true).filterNotNull()

    // Starts with the empty state until the space's integration has been fetched.
    private val accountFlow = spaceFlow.connectedFlow(connectivityStateFlow).map<Space, Result> {
        // Re-runs the lookup for each space emitted, keyed by that space's id; a null integration
        // is wrapped, not dropped.
        Result.IntegrationState(getIntegrationUseCase.integrationRepository.getIntegration(it.id))
    }.onStart { emit(Result.EmptyState) }

    /**
     * The combined flow emits only once all three sources have emitted. The initial EmptyState
     * keeps the lookup from holding back the first list.
     */
    override fun observe(): Flow<List<BaseListItem>> = combine(
        spaceFlow, accountFlow, expiredIntegrationProvider.stateFlow
    ) { space, accountResult, integrationMap ->
        val hasInstagramIntegration =
            space.storyboardConfig?.supportedIntegrations?.any { integrationType ->
                integrationType == IntegrationType.InstagramBasic ||
                        integrationType == IntegrationType.InstagramBusiness
            } ?: false
        // A null config or supported list counts as no Instagram support. Grid spaces still get
        // the item without such support.
        if (!hasInstagramIntegration && space.type != Space.Type.Grid) return@combine listOf()
        // Any non-null map entry for this space marks the token as expired, whatever its value.
        val expired = integrationMap[space.id] != null
        // EmptyState maps to a null integration, so while loading the connect action also shows.
        val accountIntegration = (accountResult as? Result.IntegrationState)?.integration

        // For example, a fetched null integration gives a list with the connect action and
        // isLoading false.
        listOf(
            InstagramSettingItem(
                spaceId = space.id,
                integration = accountIntegration,
                1,
                title = context.getString(R.string.space_settings_social_title),
                warning = context.getString(R.string.instagram_token_expired).takeIf { expired },
                action = context.getString(R.string.instagram_connect).takeIf { accountIntegration == null },
                isLoading = accountResult is Result.EmptyState,
                iconRes = R.drawable.ic_instagram,
                navigationTarget = R.id.space_settings_to_instagram_account
            )
        )
    }.catchAndIgnore { error ->
        Logger2.error(error, "No Instagram integration for space")
    }

    sealed class Result {
        object EmptyState : Result()
        class IntegrationState(val integration: Integration?) : Result() {

            /**
             * Equality depends only on the wrapped integration, so two states holding equal
             * integrations compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is IntegrationState) return false

                if (integration != other.integration) return false

                return true
            }

            override fun hashCode(): Int {
                // A null integration hashes to 0 through Kotlin's nullable hashCode.
                return integration.hashCode()
            }

            override fun toString(): String {
                return "Result(integration=$integration)"
            }
        }
    }
}
