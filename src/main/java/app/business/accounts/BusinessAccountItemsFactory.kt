/*
 * Builds account rows as a flow. Each emission from the created account or upgrade providers
 * starts a new observation of all accounts, and every account is mapped to a row with
 * subscription, connection and selection flags.
 */
package app.business.accounts

import account.plan.GetSelectedAccountUseCase
import account.plan.IsBusinessSubscriptionActiveUseCase
import app.ui.list.ItemsProvider
import app.ui.list.ListItem
import grid.domain.account.GetAccountsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class BusinessAccountItemsFactory(
    private val getAllAccountsUseCase: GetAccountsUseCase,
    private val getSelectedAccountUseCase: GetSelectedAccountUseCase,
    private val createdBusinessAccountProvider: CreatedBusinessAccountProvider,
    private val upgradeBusinessAccountProvider: UpgradeBusinessAccountProvider,
    private val isBusinessSubscriptionActiveUseCase: IsBusinessSubscriptionActiveUseCase,
) : ItemsProvider<ListItem> {

    /**
     * combine emits only after both providers have emitted at least once. With a created id of
     * "a1", only the row whose account id is "a1" gets mustBeSelected. Non-business accounts
     * always count as subscription active. The selected account is read on each mapping, so a
     * change to it alone emits no new rows.
     */
    override fun observe(): Flow<List<ListItem>> {
        // Only the created account id selects an item; the upgrade id just triggers a refresh.
        val accountItems: Flow<Flow<List<BusinessAccountItem>>> =
            createdBusinessAccountProvider.observe().combine(
                upgradeBusinessAccountProvider.observe(),
            ) { selectedId: String?, _: String? ->
                getAllAccountsUseCase.observe(true).map { accounts ->
                    accounts.map { account ->
                        BusinessAccountItem(
                            account = account,
                            isSubscriptionActive = !account.isBusiness || isBusinessSubscriptionActiveUseCase.isActive(account, false),
                            isConnected = getSelectedAccountUseCase.getSelectedAccount()?.id == account.id,
                            mustBeSelected = account.id == selectedId,
                        )
                    }
                }
            }

        // flatMapLatest cancels the previous accounts observation whenever either provider emits
        // again, so the rows always use the latest created account id.
        return accountItems.flatMapLatest { it }
    }
}
