/*
 * Provides the web config by handing the call straight to the Retrofit web config repository, on
 * the caller's dispatcher.
 */
package app.repository

import app.account.repository.WebConfigSource
import app.network.repository.RetrofitWebConfigRepository
import la.unum.design.core.domain.entity.config.WebConfig

internal class WebConfigRepositoryImpl(
    private val webConfigSource: RetrofitWebConfigRepository
) : WebConfigSource {
    override suspend fun getWebConfig(): WebConfig = webConfigSource.getWebConfig()
}
