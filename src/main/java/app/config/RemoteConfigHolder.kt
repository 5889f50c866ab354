/*
 * Keeps a SpaceConfigSource reachable as a public property of one holder.
 */
package app.config

import app.account.repository.SpaceConfigSource

class RemoteConfigHolder(val remoteConfigRepository: SpaceConfigSource)
