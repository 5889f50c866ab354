/*
 * Declares suspending operations to list, fetch, create, connect to a space, refresh tokens for
 * and delete integrations; reads can pick a DataSource.
 */
package app.account.repository

import java.util.Date
import la.unum.design.core.domain.entity.integration.Integration

interface IntegrationRepository {
    /**
     * When omitted, dataSource is DataSource.Default, so reading the cache requires passing Cache
     * explicitly.
     */
    suspend fun getAccountIntegrations(dataSource: DataSource = DataSource.Default): List<Integration>
    /**
     * Business integrations are built from an access token, profile fields and an expiration date,
     * while saveInstagramBasicIntegration takes only a code.
     */
    suspend fun saveInstagramBusinessIntegration(
        accessToken: String,
        midaRexId: String,
        title: String,
        avatarImageUrl: String,
        expirationDate: Date
    ): Integration
    suspend fun deleteIntegration(id: String)
    suspend fun connectWithSpace(spaceId: String, integrationId: String): Integration
    /**
     * The result is nullable, and dataSource defaults to Default, as in getAccountIntegrations.
     */
    suspend fun getIntegration(id: String, dataSource: DataSource = DataSource.Default): Integration?

    suspend fun updateInstagramBusinessToken(integration: Integration, accessToken: String): Integration
    suspend fun updateInstagramBasicToken(integration: Integration, code: String): Integration
    suspend fun saveInstagramBasicIntegration(code: String): Integration
}
