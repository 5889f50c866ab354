package space.avatar

import app.domain.repository.SpaceRepository

/**
 * Only carries the repository; SpaceFlatMapLambda calls observeItems on it directly.
 */
class ObserveFirstSpaceUploadedContentItem(
    val spaceRepository: SpaceRepository,
)
