/*
 * Keeps an in-memory cache of integrations in front of the network repository, so repeated lookups
 * by key or account listings can skip remote calls. integrationsById holds the objects, and
 * idByKey maps a lookup key to an id, or to null once the server returned nothing for that key.
 * Map reads and writes mostly happen under cacheMutex. clearCache empties both maps when the
 * current account emits and when the process stops.
 */
package la.unum.design.repository

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.auth2.ConnectionProvider
import app.account.repository.AccountRepository
import app.account.repository.DataSource
import app.account.repository.IntegrationRepository
import event.flow.catchAndIgnore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import la.unum.design.core.domain.entity.integration.Integration
import app.lifecycle.ProcessCoroutineScope
import app.network.repository.RetrofitIntegrationRepository
import java.util.Date
import timber.log.Timber

class IntegrationRepositoryImpl(
    private val retrofitIntegrationRepository: RetrofitIntegrationRepository,
    private val connectivityStateFlow: ConnectionProvider,
    private val accountRepository: AccountRepository,
    private val scope: ProcessCoroutineScope
) : IntegrationRepository {

    /**
     * A coroutine Mutex is not reentrant, so code already holding it calls cacheIntegration
     * directly instead of locking again.
     */
    private val cacheMutex = Mutex()
    private val integrationsById = mutableMapOf<String, Integration>()
    /**
     * A key mapped to null differs from an absent key: only absence makes getIntegration go to the
     * network.
     */
    private val idByKey = mutableMapOf<String, String?>()
    /**
     * Set only by getAccountIntegrations after a full fetch, and reset by clearCache.
     */
    private var cacheLoaded = false

    init {
        scope.launch {
            try {
                accountRepository.observeCurrentAccount(true)
                    .catchAndIgnore {
                        Timber.e(it)
                    }
                    .collect {
                        // Each emission of the current account empties the cache, so one account's
                        // integrations are not served to another.
                        clearCache()
                    }
            } catch (e: CancellationException) {
                // Rethrown so cancelling the scope stops this collector instead of being swallowed
                // by the general catch.
                throw e
            } catch (e: Throwable) {
                // any other failure just ends the observation
            }
        }

        clearCacheWhenLastActivityIsStopped()
    }

    private fun clearCacheWhenLastActivityIsStopped() {
        // ProcessLifecycleOwner reports onStop when the app's last started activity stops, so the
        // cache is dropped when the app leaves the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                clearCache()
            }
        })
    }

    internal fun clearCache() {
        Timber.d("Clearing integration cache")

        // Clearing is launched rather than awaited, so the call returns before the maps are empty.
        scope.launch {
            cacheMutex.withLock {
                integrationsById.clear()
                idByKey.clear()

                cacheLoaded = false
            }
        }
    }

    private fun cacheIntegration(integration: Integration) {
        integrationsById[integration.id] = integration
    }

    override suspend fun deleteIntegration(id: String) {
        return cacheMutex.withLock {
            // The remote delete runs first; if it throws, the cache is left unchanged.
            retrofitIntegrationRepository.integrationApi.deleteIntegration(id)

            // Reverse lookup: the first key pointing at this id is removed.
            idByKey.entries.find {
                it.value == id
            }?.let {
                idByKey.remove(it.key)
            }

            integrationsById.remove(id)

            Unit
        }
    }


    override suspend fun connectWithSpace(key: String, user: String): Integration {
        // The lock is held across the network call, so other cache operations wait for it.
        return cacheMutex.withLock {
            retrofitIntegrationRepository.connectWithSpace(key, user).also {
                idByKey[key] = it.id
                integrationsById[it.id] = it
            }
        }
    }

    override suspend fun getIntegration(
        key: String, dataSource: DataSource
    ): Integration? {
        // With DataSource.Cache, or a key already seen (even as null), the answer comes from the
        // maps alone.
        return cacheMutex.withLock {


            // ir pa allá si local está vaco
            if (dataSource == DataSource.Default && key !in idByKey.keys) {

                connectivityStateFlow.connect()

                val integration = retrofitIntegrationRepository.getIntegration(key, dataSource)

                // a missing integration is remembered as null so it is not fetched again
                idByKey[key] = integration?.id
                if (integration != null) {
                    integrationsById[integration.id] = integration
                }

            }

            // Example: after a fetch returned nothing, idByKey[key] is null, so this yields null
            // without refetching.
            return@withLock idByKey[key]?.let {
                integrationsById[it]
            }
        }
    }


    override suspend fun saveInstagramBasicIntegration(accessToken: String): Integration {
        return retrofitIntegrationRepository.saveInstagramBasicIntegration(accessToken).also {
            // The network call runs outside the lock; only the caching step locks.
            cacheMutex.withLock { cacheIntegration(it) }
        }
    }

    override suspend fun saveInstagramBusinessIntegration(
        channel: String,
        type: String,
        symbol: String,
        token: String,
        expiry: Date
    ): Integration {
        return retrofitIntegrationRepository.saveInstagramBusinessIntegration(
            channel,
            type,
            symbol,
            token,
            expiry
        ).also {
            cacheIntegration(it)
        }
    }

    override suspend fun updateInstagramBasicToken(
        integration: Integration, accessToken: String
    ): Integration {
        return cacheMutex.withLock {
            retrofitIntegrationRepository.updateInstagramBasicToken(
                integration, accessToken
            ).also {
                cacheIntegration(it)
            }
        }
    }

    override suspend fun updateInstagramBusinessToken(
        integration: Integration, name: String
    ): Integration {
        return cacheMutex.withLock {
            retrofitIntegrationRepository.updateInstagramBusinessToken(
                integration, name
            ).also {
                cacheIntegration(it)
            }
        }
    }

    override suspend fun getAccountIntegrations(dataSource: DataSource): List<Integration> {
        cacheMutex.withLock {
            // The cached list is used only after a full load; DataSource.Default always refetches.
            if (cacheLoaded && dataSource == DataSource.Cache) {
                return integrationsById.values.toList()
            }
        }

        connectivityStateFlow.connect()

        // The lock is released during the fetch, so other operations can change the maps
        // meanwhile.
        val list = retrofitIntegrationRepository.getAccountIntegrations(DataSource.Default)

        cacheMutex.withLock {
            // Merges into the existing map without removing entries; idByKey is not updated.
            integrationsById.putAll(list.map {
                it.id to it
            }.toMap())

            cacheLoaded = true
        }

        // Returns the fetched list, not the merged cache contents.
        return list
    }


}
