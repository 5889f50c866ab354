/*
 * Passes media, name and detail lookups through to the Retrofit-backed Facebook client.
 */
package app.repository

import app.account.repository.NameLookup
import app.media.MidaRex
import app.media.InstagramMedia
import app.network.repository.RetrofitFacebookRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IntegrationRepositoryImpl(
    private val client: RetrofitFacebookRepository
) : NameLookup {
    /**
     * Only this call moves to the IO dispatcher. fetchNames and fetchDetail run on whatever
     * dispatcher the caller uses.
     */
    override suspend fun fetchItem(accessToken: String, itemId: String): InstagramMedia =
        withContext(Dispatchers.IO) {
            client.fetchItem(accessToken, itemId)
        }

    override suspend fun fetchNames(query: String): List<String> {
        return client.fetchNames(query)
    }

    override suspend fun fetchDetail(name: String, query: String): MidaRex {
        return client.fetchDetail(name, query)
    }
}
