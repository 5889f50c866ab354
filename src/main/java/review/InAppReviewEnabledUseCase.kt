package review

import app.account.repository.SpaceConfigSource

/** Whether the share screen may ask for a Play in-app review: the in_app_review_enabled flag. */
class InAppReviewEnabledUseCase(private val remoteConfigRepository: SpaceConfigSource) {
    operator fun invoke(): Boolean = remoteConfigRepository.isTransitionEnabled
}
