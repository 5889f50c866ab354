/*
 * Builds the team members link for the selected account and appends the JWT suffix.
 */
package grid.domain.account

import account.plan.GetSelectedAccountUseCase
import la.unum.design.core.domain.entity.config.WebConfig

class GetMemberLinkUseCase(
    private val getSelectedAccountUseCase: GetSelectedAccountUseCase,
    private val getJwtTokenUseCase: GetJwtTokenUseCase,
) {

    suspend operator fun invoke(config: WebConfig): String {
        // Throws IllegalStateException when no account is selected or the account has no id.
        val teamId = checkNotNull(getSelectedAccountUseCase.getSelectedAccount()?.id) { "No selected account" }

        return config.teamMembersLink.replace("@TEAM_ID@", teamId) + getJwtTokenUseCase()
    }
}
