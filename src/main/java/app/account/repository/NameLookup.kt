package app.account.repository

import app.media.MidaRex
import app.media.InstagramMedia

interface NameLookup {
    suspend fun fetchNames(id: String): List<String>
    /**
     * Both lookups need an id together with a name, unlike ItemLookup.getAccount.
     */
    suspend fun getAccount(id: String, name: String): MidaRex
    suspend fun getMedia(id: String, name: String): InstagramMedia
}
