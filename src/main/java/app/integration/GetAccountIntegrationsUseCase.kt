/*
 * Loads the account's integrations from the default data source. An AuthException becomes an empty
 * list only when its state is Ready; in any other state it is rethrown.
 */
package app.integration

import app.account.repository.DataSource
import app.account.repository.IntegrationRepository
import app.auth2.AuthException
import app.auth2.AuthState
import la.unum.design.core.domain.entity.integration.Integration

class GetAccountIntegrationsUseCase(
    private val integrationRepository: IntegrationRepository,
) {

    suspend operator fun invoke(): List<Integration> {
        try {
            return integrationRepository.getAccountIntegrations(DataSource.Default)
        } catch (ex: AuthException) {
            return if (ex.state == AuthState.Ready) {
                // An auth failure in the ready state yields no integrations
                listOf()
            } else {
                // Any other auth state leaves the exception to the caller.
                throw ex
            }
        }
    }
}
