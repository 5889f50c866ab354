/*
 * Finds items by id: InstagramMedia with a second id, or MidaRex alone.
 */
package app.account.repository

import app.media.MidaRex
import app.media.InstagramMedia

interface ItemLookup {
    suspend fun findItem(id: String, secondaryId: String): InstagramMedia
    suspend fun findItemById(id: String): MidaRex
}
