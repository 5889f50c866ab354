/*
 * Saves a business Instagram integration and, when a space id is given, links it to that space
 * through the base class. integrate unpacks a MidaRex into the separate fields that invoke takes.
 * invoke saves through the repository held by the save use case, logs the result, and only then
 * links it.
 */
package app.integration

import app.media.MidaRex
import java.util.Date
import logging.Logger2

class IntegrateBusinessInstagramUseCase(
    private val saveBusinessIntegrationUseCase: SaveBusinessIntegrationUseCase,
    connectWithSpaceUseCase: ConnectWithSpaceUseCase,
    observeSpaceIntegrationUseCase: ObserveSpaceIntegrationUseCase,
) : IntegrateInstagramBaseUseCase(
    connectWithSpaceUseCase = connectWithSpaceUseCase,
    observeSpaceIntegrationUseCase = observeSpaceIntegrationUseCase
) {

    suspend fun integrate(
        spaceId: String?,
        provider: String,
        account: MidaRex,
        expiration: Date,
    ) {
        // A null profilePictureUrl is passed as an empty string.
        invoke(
            spaceId = spaceId,
            provider = provider,
            accountId = account.id,
            username = account.username,
            avatarUrl = account.profilePictureUrl.orEmpty(),
            expiration = expiration,
        )
    }

    suspend operator fun invoke(
        spaceId: String?,
        provider: String,
        accountId: String,
        username: String,
        avatarUrl: String,
        expiration: Date,
    ) {
        Logger2.info("Start instagram integration: $provider")
        val integration = saveBusinessIntegrationUseCase.integrationRepository.saveInstagramBusinessIntegration(
            provider,
            accountId,
            username,
            avatarUrl,
            expiration,
        )
        Logger2.info("Saved business integration: $integration")
        // With a null spaceId the integration is saved but not linked, and no refresh happens.
        spaceId?.let { spaceId ->
            linkWithSpace(
                integration = integration,
                spaceId = spaceId
            )
        }
    }
}
