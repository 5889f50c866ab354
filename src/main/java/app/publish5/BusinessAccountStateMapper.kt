package app.publish5

import app.ui.list.ListItem
import la.unum.design.core.domain.entity.account.Account
import la.unum.design.core.domain.entity.integration.IntegrationType
import la.unum.design.core.domain.entity.space.Space

class BusinessAccountStateMapper {
    /**
     * isEmpty is null while scheduledItems is null, and true or false once a list arrives.
     */
    fun map(
        hasBusinessAccount: Boolean,
        selectedAccount: Account,
        scheduledItems: List<ListItem>?,
        spaces: List<Space>,
    ): PublishViewModel.ViewState {
        return if (hasBusinessAccount) {
            // Example: a grid space plus a storyboard space supporting Instagram Business gives
            // two matches, so no preferred id.
            val preferredSpace =
                spaces.filter { it.type == Space.Type.Grid || it.storyboardConfig?.supportedIntegrations?.contains(IntegrationType.InstagramBusiness) == true }
            PublishViewModel.ViewState.HasBusinessAccounts(
                currentAccountIsBusiness = selectedAccount.isBusiness,
                isEmpty = scheduledItems?.isEmpty(),
                // The space should be either grid-type, or have IG_BUSINESS as one of supported integrations;
                // the id is only set when exactly one space matches
                preferredSpaceId = preferredSpace.singleOrNull()?.id,
            )
        } else {
            return PublishViewModel.ViewState.Empty
        }
    }
}
