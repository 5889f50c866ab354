/*
 * Only exposes the integration repository, which callers use directly.
 */
package app.integration

import app.account.repository.IntegrationRepository

class RemoveIntegrationUseCase(
    val integrationRepository: IntegrationRepository,
)
