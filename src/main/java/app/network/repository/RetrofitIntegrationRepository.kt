/*
 * Creates, updates, lists and fetches Instagram integrations through IntegrationApi and maps the
 * returned DTOs to the domain Integration. Every method except deleteIntegration switches to
 * Dispatchers.IO. The owner of a save or list request comes from the default account: its id
 * becomes userId for a personal account or groupId for a business one, so at most one of them is
 * set. Response DTOs go through toIntegrationType, which turns the type string and token type into
 * an IntegrationType. Recognized failures end either in a thrown IllegalStateException (save,
 * update, connect) or in null or a dropped entry (get, list).
 */
package app.network.repository

import android.net.Uri
import app.account.repository.AccountRepository
import app.account.repository.DataSource
import app.account.repository.IntegrationRepository
import app.auth2.AuthException
import app.auth2.AuthState
import java.util.Date
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.integration.IntegrationType
import la.unum.design.network.integration.dto.IntegrationDto
import la.unum.design.network.integration.dto.IntegrationRequest
import la.unum.design.network.integration.dto.IntegrationToSpaceRequest
import la.unum.design.network.integration.dto.Properties
import logging.Logger2
import integration.IntegrationApi

/**
 * redirect is sent as redirectUri only with the authorization-code requests (basic save and basic
 * update); the business requests leave it out.
 */
class RetrofitIntegrationRepository(
    internal val integrationApi: IntegrationApi,
    private val redirect: String,
    private val accountRepository: AccountRepository
) : IntegrationRepository {

    override suspend fun saveInstagramBasicIntegration(code: String) =
        withContext(Dispatchers.IO) {
            val defaultAccount = accountRepository.getDefaultAccount()
            // With no default account, both ids are null and the request carries no owner; a
            // business account with id "g1" yields userId null and groupId "g1".
            val userId = defaultAccount?.takeIf { !it.isBusiness }?.id
            val groupId = defaultAccount?.takeIf { it.isBusiness }?.id
            val properties = Properties(
                tokenType = "basic_display"
            )
            val body = IntegrationRequest(
                userId = userId,
                groupId = groupId,
                code = code,
                type = "instagram",
                redirectUri = redirect,
                properties = properties
            )
            // toIntegration returns null for an unrecognized type or token type, which error turns
            // into an IllegalStateException; a missing account id throws inside toIntegration
            // instead.
            integrationApi.saveIntegration(true, body).data
                .toIntegration()
                ?: error("Could not read saved integration")
        }

    override suspend fun saveInstagramBusinessIntegration(
        accessToken: String,
        midaRexId: String,
        title: String,
        avatarImageUrl: String,
        expirationDate: Date
    ) = withContext(Dispatchers.IO) {
        val defaultAccount = accountRepository.getDefaultAccount()
        val userId = defaultAccount?.takeIf { !it.isBusiness }?.id
        val groupId = defaultAccount?.takeIf { it.isBusiness }?.id
        // Date.time is in milliseconds, so dividing by 1000 sends whole Unix seconds as a string,
        // e.g. 1700000000123 becomes "1700000000".
        val timestamp = (expirationDate.time / 1000L).toString()
        val properties = Properties(
            tokenType = "business",
            midaRexId = midaRexId
        )
        val body = IntegrationRequest(
            userId = userId,
            groupId = groupId,
            accessToken = accessToken,
            title = title,
            type = "instagram",
            avatarImageUrl = avatarImageUrl,
            expirationDate = timestamp,
            properties = properties
        )
        integrationApi.saveIntegration(true, body).data
            .toIntegration()
            ?: error("Could not read saved integration")
    }

    override suspend fun updateInstagramBasicToken(integration: Integration, code: String) =
        withContext(Dispatchers.IO) {
            val id = integration.id
            // For updates midaRexId is filled from the integration's stored accountId, and no
            // owner ids are sent because the path id names the record.
            val properties = Properties(
                tokenType = "basic_display",
                midaRexId = integration.accountId
            )
            val body = IntegrationRequest(
                code = code,
                type = "instagram",
                redirectUri = redirect,
                properties = properties
            )
            integrationApi.updateIntegration(id, body = body).data
                .toIntegration()
                ?: error("Failed to update basic token")
        }

    override suspend fun updateInstagramBusinessToken(integration: Integration, accessToken: String) =
        withContext(Dispatchers.IO) {
            val id = integration.id
            val properties = Properties(
                tokenType = "business",
                midaRexId = integration.accountId
            )
            // Only the access token is sent, with no code or redirectUri, matching how business
            // integrations are saved.
            val body = IntegrationRequest(
                accessToken = accessToken,
                type = "instagram",
                properties = properties
            )
            integrationApi.updateIntegration(id, body = body).data
                .toIntegration()
                ?: error("Failed to update business token")
        }

    override suspend fun getAccountIntegrations(dataSource: DataSource) =
        withContext(Dispatchers.IO) {
            // check throws IllegalStateException for DataSource.Cache, so callers must serve
            // cached reads from another repository.
            check(dataSource != DataSource.Cache) { "Network layer cannot be used with cache" }
            val defaultAccount = accountRepository.getDefaultAccount()
            val userId = defaultAccount?.takeIf { !it.isBusiness }?.id
            val groupId = defaultAccount?.takeIf { it.isBusiness }?.id
            integrationApi.getAccountIntegrations(userId, groupId).data
                .mapNotNull {
                    // An entry with no account id or an unrecognized type is dropped, so one bad
                    // record does not fail the whole list.
                    val accountId = it.properties.accountId ?: return@mapNotNull null
                    val type = toIntegrationType(it.type, it.properties.tokenType) ?: return@mapNotNull null
                    Integration(
                        id = it.id,
                        accountId = accountId,
                        name = it.title,
                        accessToken = it.accessToken,
                        avatarUri = it.avatarImageUrl?.let { url -> Uri.parse(url) },
                        type = type
                    )
                }
        }

    /**
     * Only type "instagram" maps: token type "business" gives InstagramBusiness and
     * "basic_display" gives InstagramBasic, while any other value, including null, gives null.
     */
    fun toIntegrationType(type: String, tokenType: String?): IntegrationType? =
        if (type == "instagram") {
            if (tokenType == "business") {
                IntegrationType.InstagramBusiness
            } else if (tokenType == "basic_display") {
                IntegrationType.InstagramBasic
            } else {
                null
            }
        } else {
            null
        }

    override suspend fun getIntegration(id: String, dataSource: DataSource) =
        withContext(Dispatchers.IO) {
            check(dataSource != DataSource.Cache) { "Network layer cannot be used with cache" }
            val response =
                try {
                    integrationApi.getIntegration(id)
                } catch (e: Throwable) {
                    // Catching Throwable would also catch coroutine cancellation, so it is
                    // rethrown first and the cancelled job stops instead of continuing with a null
                    // result.
                    if (e is CancellationException) throw e
                    // An auth failure in the Ready state is reported as a missing integration
                    if (e is AuthException && e.state is AuthState.Ready) null else throw e
                } ?: return@withContext null
            // A response with no data, or data with no integration, is reported as not found.
            val integration = response.data?.integration ?: return@withContext null
            val accountId = integration.properties.accountId
            if (accountId == null) {
                Logger2.error("Unknown integration account Id: $integration")
                return@withContext null
            }
            // This mirrors toIntegrationType, except that "facebook" is named explicitly; unlike
            // the list path, each rejection here is logged before null is returned.
            val type =
                if (integration.type == "facebook") {
                    null
                } else if (integration.type == "instagram") {
                    when (integration.properties.tokenType) {
                        "business" -> IntegrationType.InstagramBusiness
                        "basic_display" -> IntegrationType.InstagramBasic
                        else -> null
                    }
                } else {
                    null
                }
            if (type == null) {
                Logger2.error("Unknown integration type: $integration")
                return@withContext null
            }
            Integration(
                id = integration.id,
                accountId = accountId,
                name = integration.title,
                accessToken = integration.accessToken,
                avatarUri = integration.avatarImageUrl?.let { Uri.parse(it) },
                type = type
            )
        }

    /**
     * A recognized type with a missing account id throws here, while getAccountIntegrations skips
     * such entries.
     */
    private fun IntegrationDto.toIntegration(): Integration? {
        val type = toIntegrationType(type, properties.tokenType) ?: return null
        return Integration(
            id = id,
            accountId =
                properties.accountId
                    ?: error("Account id could not be found in Properties"),
            name = title,
            accessToken = accessToken,
            avatarUri = avatarImageUrl?.let { Uri.parse(it) },
            type = type
        )
    }

    /**
     * There is no withContext here, so the call runs in the caller's context, and its response is
     * discarded.
     */
    override suspend fun deleteIntegration(id: String) {
        integrationApi.deleteIntegration(id)
    }

    override suspend fun connectWithSpace(spaceId: String, integrationId: String) =
        withContext(Dispatchers.IO) {
            val body = IntegrationToSpaceRequest(integrationId)
            // A null data field, a null integration or an unrecognized type all end in the same
            // IllegalStateException.
            integrationApi.connectWithSpace(spaceId, body).data
                ?.integration
                ?.toIntegration()
                ?: error("Couldn't connect with space.")
        }
}
