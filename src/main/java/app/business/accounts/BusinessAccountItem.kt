/*
 * Immutable row for one account, keyed by the account id so diffing matches rows across updates,
 * carrying subscription, connection and pending selection flags.
 */
package app.business.accounts

import app.ui.list.ListItem
import la.unum.design.R
import la.unum.design.core.domain.entity.account.Account

data class BusinessAccountItem(
    val account: Account,
    val isSubscriptionActive: Boolean,
    val isConnected: Boolean,
    val mustBeSelected: Boolean,
) : ListItem {

    override val itemId: Any get() = account.id

    override val itemType: Int get() = R.layout.item_business_account
}
