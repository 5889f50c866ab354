/*
 * Takes an IntegrationRepository at construction and keeps it privately.
 */
package app.integration

import app.account.repository.IntegrationRepository

class IntegrationUseCase(
    private val integrationRepository: IntegrationRepository
) {
}
