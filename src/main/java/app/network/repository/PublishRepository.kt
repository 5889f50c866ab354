/*
 * Builds the list of scheduled posts for the default business account. getSchedule requires a
 * business account, loads its integrations, requests one page of schedules from PublishApi and
 * turns each into a pending PublishInfo joined with its integration. Schedules that cannot be
 * matched to a loaded integration are dropped.
 */
package app.network.repository

import android.net.Uri
import app.account.repository.AccountRepository
import app.account.repository.IntegrationRepository
import app.publish.PublishInfo
import app.publish.PublishInfo.PublishSource.LegacyApi
import app.publish.PublishInfo.PublishStatus.PendingStatus
import app.publish2.PublishApi
import java.time.Instant
import la.unum.design.core.domain.entity.account.Account

class PublishRepository(
    internal val publishApi: PublishApi,
    private val accountRepository: AccountRepository,
    private val integrationRepository: IntegrationRepository,
) {

    suspend fun getSchedule(): List<PublishInfo> {
        val business = accountRepository.requireBusinessAccount()
        val integrations = integrationRepository.getAccountIntegrations()
        // cursor = null asks for the first page and no further pages are fetched, so only this
        // page, limited to 30, is returned.
        val data = publishApi.getSchedules(
            groupId = business.id,
            limit = 30,
            cursor = null
        ).data

        return data.data.mapNotNull { dto ->
            val fields = dto.data
            // Only the first integration id counts: ids [a, b] with only b loaded drops the
            // schedule.
            val integrationId = fields.integrationIds.firstOrNull() ?: return@mapNotNull null
            val integration = integrations.firstOrNull { it.id == integrationId } ?: return@mapNotNull null
            PublishInfo(
                groupId = fields.groupId,
                thumbnail = Uri.parse(fields.assetUrl),
                publishDate = Instant.parse(dto.nextRunAt),
                caption = fields.caption,
                isVideo = "video" in fields.type.orEmpty(),
                status = PendingStatus,
                integrationId = integration.id,
                integrationType = integration.type,
                integration = integration,
                source = LegacyApi(dto.id),
            )
        }
    }


    /**
     * Throws when there is no default account or when it is not a business account.
     */
    internal fun AccountRepository.requireBusinessAccount(): Account =
        getDefaultAccount().takeIf { it?.isBusiness == true }
            ?: throw IllegalStateException("Publish works only with business accounts")
}
