package app.feature

import app.account.repository.IntegrationRepository

/** Holds the integration repository that the token-refresh steps of the integration screens use. */
class IntegrationRepositoryHolder(val integrationRepository: IntegrationRepository)
