/*
 * Builds the BelleTix account list as a cold flow: each collection first calls connect on the
 * connection provider, then loads the account integrations and emits them once as a single list.
 * An item is flagged when its integration id equals the id returned by connectedMidaRex.
 */
package app.belletix

import app.auth2.ConnectionProvider
import app.integration.GetAccountIntegrationsUseCase
import app.ui.list.ItemsProvider
import app.ui.list.ListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import la.unum.design.grid.view.integration.social.belleTix.BelleTixAccountItem

class BelleTixAccountItemsFactory(
    private val connectedMidaRex: ConnectedMidaRex,
    private val getAccountIntegrations: GetAccountIntegrationsUseCase,
    private val connectivityStateFlow: ConnectionProvider
) : ItemsProvider<ListItem> {

    override fun observe(): Flow<List<ListItem>> = flow {
        connectivityStateFlow.connect()
        val items = getAccountIntegrations()
            .map { integration ->
                BelleTixAccountItem(
                    integration,
                    integration.id == connectedMidaRex.getAccountId()
                )
            }
        emit(items)
    }
}
