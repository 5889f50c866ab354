package app.integration

import app.account.repository.IntegrationRepository

/**
 * Holds the repository through which an Instagram Basic integration gets its new token.
 */
class IntegrationStatusUseCase(
    val integrationRepository: IntegrationRepository,
)
