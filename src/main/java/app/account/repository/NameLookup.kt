/*
 * Fetches names by id, MidaRex details by name and query, and InstagramMedia items with a token.
 */
package app.account.repository

import app.media.MidaRex
import app.media.InstagramMedia

interface NameLookup {
    suspend fun fetchNames(id: String): List<String>
    suspend fun fetchDetail(name: String, query: String): MidaRex
    suspend fun fetchItem(accessToken: String, itemId: String): InstagramMedia
}
