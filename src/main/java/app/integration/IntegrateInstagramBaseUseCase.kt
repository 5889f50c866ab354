/*
 * Shared base for the integration use cases. linkWithSpace connects an integration's id to a space
 * through the repository and then refreshes the space-integration observation.
 */
package app.integration

import la.unum.design.core.domain.entity.integration.Integration
import logging.Logger2

abstract class IntegrateInstagramBaseUseCase(
    private val connectWithSpaceUseCase: ConnectWithSpaceUseCase,
    private val observeSpaceIntegrationUseCase: ObserveSpaceIntegrationUseCase,
) {

    suspend fun linkWithSpace(
        integration: Integration,
        spaceId: String
    ) {
        connectWithSpaceUseCase.integrationRepository.connectWithSpace(
            spaceId,
            integration.id
        )
        Logger2.info("Connected instagram with current space.")
        // The refresh runs only after the connect call returns; if connecting throws, no refresh
        // happens.
        observeSpaceIntegrationUseCase.refresh()
    }
}
