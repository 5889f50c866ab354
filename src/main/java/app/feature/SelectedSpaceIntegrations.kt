package app.feature

import app.integration.ObserveSpaceIntegrationUseCase
import app.usecase2.CurrentSpaceIdUseCase
import kotlinx.coroutines.flow.first
import la.unum.design.core.domain.entity.integration.Integration

/** The integration linked to a space: the latest one the integration stream holds for it. */
class SelectedSpaceIntegrations(
    private val observeSpaceIntegrationUseCase: ObserveSpaceIntegrationUseCase,
    private val currentSpaceIdUseCase: CurrentSpaceIdUseCase,
) {
    suspend operator fun invoke(spaceId: String): Integration? =
        observeSpaceIntegrationUseCase.observeIntegration(spaceId).first()

    /** The integration of the selected space. */
    suspend fun fetchIntegrations(): Integration? =
        observeSpaceIntegrationUseCase.observeIntegration(currentSpaceIdUseCase()).first()
}
