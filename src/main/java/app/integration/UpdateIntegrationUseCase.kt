/*
 * Carries just the integration repository as a public property and has no logic of its own.
 */
package app.integration

import app.account.repository.IntegrationRepository

class UpdateIntegrationUseCase(
    val integrationRepository: IntegrationRepository,
)
