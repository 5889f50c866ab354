/*
 * Adds nothing to the base use case, so it exposes only the inherited linkWithSpace, built from
 * the two injected dependencies.
 */
package app.integration

class ConnectIntegrationUseCase(
    connectWithSpaceUseCase: ConnectWithSpaceUseCase,
    observeSpaceIntegrationUseCase: ObserveSpaceIntegrationUseCase
) : IntegrateInstagramBaseUseCase(
    connectWithSpaceUseCase = connectWithSpaceUseCase,
    observeSpaceIntegrationUseCase = observeSpaceIntegrationUseCase
)
