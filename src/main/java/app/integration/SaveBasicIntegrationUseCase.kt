package app.integration

import app.account.repository.IntegrationRepository

/**
 * Holds the repository through which an Instagram Basic integration is saved.
 */
class SaveBasicIntegrationUseCase(
    val integrationRepository: IntegrationRepository,
)
