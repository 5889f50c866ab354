package app.grid3

import app.account.repository.IntegrationRepository
import app.account.repository.ItemLookup
import app.account.repository.NameLookup
import app.media.InstagramMedia
import integration.sync.fetchAccountData
import integration.sync.fetchMediaData
import java.util.concurrent.CancellationException
import la.unum.design.core.domain.entity.integration.Integration

/**
 * Use case for getting the media data of the first item of the instagram integration.
 */
class GetFirstInstagramMediaUseCase(
    private val integrationRepository: IntegrationRepository,
    private val instagramRepository: ItemLookup,
    private val facebookRepository: NameLookup
) {
    suspend operator fun invoke(id: String, integration: Integration?): InstagramMedia? =
        try {
            // Get integration from the repository if none was given; if not found return null.
            val createdIntegration = integration
                ?: integrationRepository.getIntegration(id)
                ?: return null

            val accountData = createdIntegration.fetchAccountData(instagramRepository, facebookRepository)
            // A missing account, media or data list all yield null.
            val mediasData = accountData?.mediaEntity?.data
                ?: return null

            // Only the first media entry is fetched; an empty list yields null.
            mediasData.firstOrNull()?.let {
                createdIntegration.fetchMediaData(it, instagramRepository, facebookRepository)
            }
        } catch (exception: Throwable) {
            // Cancellation is rethrown so the calling coroutine still stops; every other failure,
            // including a lookup error, becomes null.
            if (exception is CancellationException) {
                throw exception
            }

            null
        }
}
