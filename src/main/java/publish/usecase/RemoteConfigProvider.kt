package publish.usecase

import app.account.repository.SpaceConfigSource

/**
 * Wraps a SpaceConfigSource and adds no behaviour of its own.
 */
class RemoteConfigProvider(
    val remoteConfigRepository: SpaceConfigSource,
)
