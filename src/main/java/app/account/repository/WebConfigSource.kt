/*
 * Supplies the WebConfig through a single suspending call.
 */
package app.account.repository

import la.unum.design.core.domain.entity.config.WebConfig

interface WebConfigSource {
    suspend fun getWebConfig(): WebConfig
}
