/*
 * Produces the live list of social account items. Each debounced refresh signal, passed through
 * connectedFlow with the connection provider, reloads the account integrations sorted by name.
 * Each token trigger re-emits the latest loaded list. Every list goes to tokenStatusFlow, which
 * checks token expiry account by account and emits as it goes. flatMapLatest cancels an unfinished
 * check when a newer list arrives, and the starting empty list gives observers a value before
 * loading finishes.
 */
package app.social.items

import app.integration.GetAccountIntegrationsUseCase
import app.integration.IsInstagramTokenExpiredUseCase
import app.auth2.ConnectionProvider
import app.instagram.ZeroCountState
import app.instagram.ZeroIndexState
import app.ui.list.ItemsProvider
import app.ui.list.ListItem
import billing.connectedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.grid.view.integration.social.SocialAccountItem

class SocialAccountItemsFactory(
    private val getAccountIntegrations: GetAccountIntegrationsUseCase,
    private val socialAccountsRefreshTrigger: ZeroCountState,
    private val tokenRefreshTrigger: ZeroIndexState,
    private val connectivityStateFlow: ConnectionProvider,
    private val isInstagramTokenExpiredUseCase: IsInstagramTokenExpiredUseCase
) : ItemsProvider<ListItem> {

    override fun observe(): Flow<List<ListItem>> =
        combine(
            socialAccountsRefreshTrigger.flow.debounce(DEBOUNCE_REFRESH_MILLIS).connectedFlow(connectivityStateFlow).map {
                loadAccountItems()
            },
            tokenRefreshTrigger.flow,
        ) { items, _ ->
            items
        }.flatMapLatest { items ->
            tokenStatusFlow(items)
        }
            .onStart { emit(mutableListOf()) }

    /**
     * Every item starts with isTokenExpired false; tokenStatusFlow replaces it with the real
     * state.
     */
    private suspend fun loadAccountItems(): List<SocialAccountItem> =
        getAccountIntegrations()
            .sortedWith(IntegrationNameComparator())
            .map { SocialAccountItem(it, false) }

    // Emits the list again each time one more account's token state is known.
    private fun tokenStatusFlow(items: List<SocialAccountItem>): Flow<List<SocialAccountItem>> =
        flow {
            // Without this, an empty input would emit nothing, because the loop below never runs.
            if (items.isEmpty()) emit(mutableListOf())

            val newList = items.toMutableList()
            items.forEach { item ->
                val indexOf = newList.indexOf(item)
                val isTokenExpired = isInstagramTokenExpiredUseCase.isTokenExpired(item.integration)
                newList[indexOf] = item.copy(isTokenExpired = isTokenExpired)
                emit(newList)
            }
        }

    private class IntegrationNameComparator : Comparator<Integration> {
        override fun compare(itemA: Integration, itemB: Integration): Int {
            return compareValues(itemA.name, itemB.name)
        }
    }
}


/**
 * This is the quiet period the refresh signal must hold before the accounts are reloaded.
 */
private const val DEBOUNCE_REFRESH_MILLIS = 500L
