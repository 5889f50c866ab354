/*
 * Declares data access for pending content items: Flow observers for all items, for one item, or
 * for one space's items, plus suspending reads, saves and removals by item id or space id.
 */
package app.items.data

import app.pending.PendingContentDto
import kotlinx.coroutines.flow.Flow

interface ItemRepository {
    fun observeAll(): Flow<List<PendingContentDto>>;
    suspend fun getItem(itemId: String): PendingContentDto?;
    fun observeItem(itemId: String): Flow<PendingContentDto?>;
    fun observeItems(spaceId: String): Flow<List<PendingContentDto>>;
    suspend fun loadItems(spaceId: String): List<PendingContentDto>
    suspend fun saveItem(item: PendingContentDto)
    suspend fun saveItems(items: List<PendingContentDto>)
    suspend fun removeItem(itemId: String)
    suspend fun deleteItem(itemId: String)
    suspend fun deleteItems(itemIds: List<String>);
}
