package publish.usecase

import app.account.repository.NordeBexRepository

/**
 * Wraps a NordeBexRepository and adds no behaviour of its own.
 */
class PublishRepositoryRef(
    val publishRepository: NordeBexRepository,
)
