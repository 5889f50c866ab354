package album.preview

import la.unum.design.core.domain.entity.space.NordeBexItem

internal suspend fun AlbumPreviewViewModel.releaseItemCoroutine(items: List<NordeBexItem>) {
    // Passes the first item's rank, or null when there is no first item.
    releaseNordeBexUseCase.releaseContent(
        items = items,
        spaceId = rootNordeBexItemId,
        previousRank = getFirstNordeBexItem.streamNordeBex()?.rank,
    )

    // Runs only after releaseContent returns, so the reload sees the released items.
    refreshAlbumItems()
}
