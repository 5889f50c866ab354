/*
 * Holds the space configuration source in one property and has no other logic.
 */
package config

import app.account.repository.SpaceConfigSource

class RemoteConfigHolder(
    val remoteConfigRepository: SpaceConfigSource
)
