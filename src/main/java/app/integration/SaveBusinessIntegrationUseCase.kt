package app.integration

import app.account.repository.IntegrationRepository

/**
 * Holds the repository through which an Instagram Business integration is saved.
 */
class SaveBusinessIntegrationUseCase(
    val integrationRepository: IntegrationRepository,
)
