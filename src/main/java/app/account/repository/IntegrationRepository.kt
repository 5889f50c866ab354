package app.account.repository

import java.util.Date
import la.unum.design.core.domain.entity.integration.Integration

interface IntegrationRepository {
    /**
     * When omitted, source is DataSource.Default, so reading the cache requires passing Cache
     * explicitly.
     */
    suspend fun listIntegrations(source: DataSource = DataSource.Default): List<Integration>
    suspend fun createIntegration(userId: String, service: String, name: String, type: String, expiresAt: Date): Integration
    suspend fun deleteIntegration(integrationId: String)
    suspend fun disconnectIntegration(userId: String, integrationId: String): Integration
    suspend fun getIntegration(integrationId: String, source: DataSource = DataSource.Default): Integration

    /**
     * Unlike deleteIntegration, these three return the resulting Integration.
     */
    suspend fun connectIntegration(integration: Integration, token: String): Integration
    suspend fun renameIntegration(integration: Integration, newName: String): Integration
    suspend fun refreshIntegration(integrationId: String): Integration
}
