/*
 * Streams recent and favorite lists of Filters as separate Flows.
 */
package app.account.repository

import kotlinx.coroutines.flow.Flow
import overlay.Filters

interface ListSource {
    fun observeRecentLists(): Flow<List<Filters>>
    fun observeFavoriteLists(): Flow<List<Filters>>
}
