package storage

/** The share screen's in-app review check (app/share/ShareViewModelProvider passes this use case). */
typealias StorageHelper = review.InAppReviewEnabledUseCase
