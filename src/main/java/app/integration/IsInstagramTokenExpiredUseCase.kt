/*
 * Checks whether an integration's access token has expired by making a real lookup with it. Basic
 * integrations look up an item by the token, and Business integrations fetch account details by
 * account id and token. The answer comes from the outcome: a successful call means the token still
 * works.
 */
package app.integration

import app.instagram.api.InstagramException
import java.util.concurrent.CancellationException
import la.unum.design.core.domain.entity.integration.Integration
import la.unum.design.core.domain.entity.integration.IntegrationType
import app.account.repository.ItemLookup
import app.account.repository.NameLookup

class IsInstagramTokenExpiredUseCase(
    private val instagramRepository: ItemLookup,
    private val facebookRepository: NameLookup
) {

    /**
     * Returns true only when the lookup fails with an InstagramException whose reason is
     * TokenExpired. A network error or any other failure gives false, so getOrThrow does not throw
     * here.
     */
    suspend fun isTokenExpired(integration: Integration): Boolean {
        val result = try {
            Result.success(
                when (integration.type) {
                    IntegrationType.InstagramBasic -> {
                        instagramRepository.findItemById(integration.accessToken)
                    }
                    IntegrationType.InstagramBusiness -> {
                        facebookRepository.fetchDetail(integration.accountId, integration.accessToken)
                    }
                }
            )
        } catch (e: Throwable) {
            // Cancellation is passed on instead of being treated as a failed check
            if (e is CancellationException) throw e
            Result.failure(e)
        }

        // A success maps to false, and recover turns every failure into a boolean.
        return result
            .map { false }
            .recover { e ->
                (e as? InstagramException)?.reason == InstagramException.ErrorReason.TokenExpired
            }
            .getOrThrow()
    }
}
