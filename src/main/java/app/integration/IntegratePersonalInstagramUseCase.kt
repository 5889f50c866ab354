/*
 * Saves a basic Instagram integration from a code through the repository held by the save use
 * case. It then links that integration to the given space through the base class, if a space is
 * given.
 */
package app.integration

import logging.Logger2

class IntegratePersonalInstagramUseCase(
    private val saveBasicIntegrationUseCase: SaveBasicIntegrationUseCase,
    connectWithSpaceUseCase: ConnectWithSpaceUseCase,
    observeSpaceIntegrationUseCase: ObserveSpaceIntegrationUseCase,
) : IntegrateInstagramBaseUseCase(
    connectWithSpaceUseCase = connectWithSpaceUseCase,
    observeSpaceIntegrationUseCase = observeSpaceIntegrationUseCase
) {

    suspend operator fun invoke(spaceId: String?, code: String) {
        Logger2.info("Start instagram integration: $code")
        val integration = saveBasicIntegrationUseCase.integrationRepository.saveInstagramBasicIntegration(
            code
        )
        Logger2.info("Saved basic integration: $integration")
        // A null spaceId stops after saving, with no linking or refresh.
        spaceId?.let { spaceId ->
            linkWithSpace(
                integration = integration,
                spaceId = spaceId
            )
        }
    }
}
