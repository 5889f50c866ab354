/*
 * Fetches the web configuration and copies the response's data fields into a WebConfig, exposing
 * the response's token as jwtToken.
 */
package app.network.repository

import app.account.repository.WebConfigSource
import app.network.config.WebConfigApi
import la.unum.design.core.domain.entity.config.WebConfig

internal class RetrofitWebConfigRepository(private val webConfigApi: WebConfigApi) :
    WebConfigSource {

    /**
     * Unlike the other repositories here, this makes no dispatcher switch, so the call runs in the
     * caller's context.
     */
    override suspend fun getWebConfig(): WebConfig = webConfigApi.getWebConfig().run {
        data.run {
            WebConfig(
                createTeamLink = createTeamLink,
                teamTrialFinishedLink = teamTrialFinishedLink,
                teamMembersLink = teamMembersLink,
                marketplaceLink = marketplaceLink,
                jwtToken = token,
            )
        }
    }
}
