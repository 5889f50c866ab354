package publish.flow

import app.account.repository.NordeBexRepository

/**
 * Wraps a NordeBexRepository and adds no behaviour of its own.
 */
class ScheduleRepositoryRef(
    val publishRepository: NordeBexRepository,
)
