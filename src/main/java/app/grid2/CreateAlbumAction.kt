package app.grid2

import kotlinx.coroutines.CoroutineScope
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type

class CreateAlbumAction(
    private val viewModel: GridSpaceViewModel,
    private val selectedItems: List<NordeBexItem>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        scope.run {
            val useCase = viewModel.createAlbumUseCase
            // Fails with IllegalStateException when no space is selected, before anything is
            // written.
            val spaceId = viewModel.selectedSpaceId
                ?: error("Space is not selected")
            val item = kotlin.run {
                viewModel.getFirstNordeBexItem.streamNordeBex()
            }
            val rank = item?.rank
            // Albums in the selection are flattened to their members, so the new album never nests
            // another album.
            val items = selectedItems.flatMap {
                if (it.itemType == Type.ALBUM) {
                    it.albumItems
                } else {
                    listOf(it)
                }
            }
            // Members get fresh ranks in flattened selection order, one per item.
            val ranks = useCase.rankFactory.createRanks(items.size)
            val albumItems = items.mapIndexed { index, _item ->
                _item.copy(rank = ranks[index])
            }.toList()
            // The album goes right after the first space item, or gets a fresh rank when the space
            // is empty.
            val newRanks = rank?.let { useCase.rankFactory.getRanksAfter(it, 1) }
            val newRank = newRanks?.first() ?: useCase.rankFactory.createRanks(1).first()
            // first() throws on an empty selection.
            val album = selectedItems.first().copy(
                rank = newRank,
                albumItems = albumItems,
                itemType = Type.ALBUM,
                isSelected = false
            )
            useCase.spaceRepository.addAlbum(spaceId, album, selectedItems)
        }
    }
}
