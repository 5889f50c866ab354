/*
 * Answers ItemLookup queries by passing each call unchanged to RetrofitInstagramRepository and
 * returning its result; any exception it throws propagates to the caller.
 */
package app.repository

import app.account.repository.ItemLookup
import app.media.MidaRex
import app.media.InstagramMedia
import app.network.repository.RetrofitInstagramRepository

class RemoteConfigDataSource(
    private val source: RetrofitInstagramRepository,
) : ItemLookup {

    override suspend fun findItem(id: String, secondaryId: String): InstagramMedia {
        return source.findItem(id, secondaryId)
    }

    override suspend fun findItemById(id: String): MidaRex {
        return source.findItemById(id)
    }
}
