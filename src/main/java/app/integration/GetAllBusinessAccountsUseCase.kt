/*
 * Fetches a list of keys for the access token, then fetches the detail for each key in turn with
 * the same token, keeping their order.
 */
package app.integration

import app.account.repository.NameLookup
import app.media.MidaRex

class GetAllBusinessAccountsUseCase(
    private val instagramRepository: NameLookup,
) {

    suspend operator fun invoke(accessToken: String): List<MidaRex> {
        val ids = instagramRepository.fetchNames(accessToken)
        return ids.map { id ->
            instagramRepository.fetchDetail(id, accessToken)
        }
    }
}
