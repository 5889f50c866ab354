package space.avatar

import repository.SpaceRepository

/**
 * Only carries the repository; SpaceFlatMapLambda calls observeItems on it directly.
 */
class ObserveFirstSpaceUploadedContentItem(
    val spaceRepository: SpaceRepository,
)
