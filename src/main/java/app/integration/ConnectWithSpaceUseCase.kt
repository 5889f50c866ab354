/*
 * Wraps the repository that linkWithSpace calls to connect an integration to a space.
 */
package app.integration

import app.account.repository.IntegrationRepository

class ConnectWithSpaceUseCase(
    val integrationRepository: IntegrationRepository,
)
