/*
 * Suspends until the repository's connectivity flow reports Connected, then fetches lookup filter
 * collections and maps each through the repository; other failures are logged and give an empty
 * list.
 */
package app.network.repository

import app.auth2.ConnectionProvider
import logging.Logger2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

class GetLookupFiltersSuspendLambda(private val repository: RetrofitFiltersRepository) {
    suspend operator fun invoke(): Any {
        return try {
            // Wait for network connection to be available before querying
            repository.connectivityStateFlow.observeState()
                .first { it == ConnectionProvider.ConnectionState.Connected }

            repository.filtersApi
                .getLookupFilters()
                .data
                .filterCollections
                .map { repository.mapLookupCollection(it) }
        } catch (e: Throwable) {
            // Cancellation must propagate so the caller's coroutine stops rather than receiving an
            // empty list.
            if (e is CancellationException) throw e
            Logger2.logError(e, "Error occurred while fetching lookup filters")
            emptyList<Any>()
        }
    }
}
