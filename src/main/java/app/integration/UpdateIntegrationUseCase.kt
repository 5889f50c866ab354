package app.integration

import app.account.repository.IntegrationRepository

class UpdateIntegrationUseCase(
    private val integrationRepository: IntegrationRepository,
)
