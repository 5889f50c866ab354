/*
 * Offers the collage entry only while the selected space is a Grid space, and starts with an empty
 * list. Null selections are dropped before mapping, so they leave the last list in place instead
 * of clearing it.
 */
package add.factory

import android.content.Context
import app.account.repository.SpaceConfigSource
import app.grid.addtospace.AddToSpaceItem2
import app.usecase2.ObserveSpaceUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import la.unum.design.R
import la.unum.design.core.domain.entity.space.Space

class InstagramCollageFactory(
    context: Context,
    selectedSpaceUseCase: ObserveSpaceUseCase,
    remoteConfigRepository: SpaceConfigSource
) : AddItemsFactory {

    /**
     * The cast assumes filterNotNull returns a flow of Space values.
     */
    @Suppress("UNCHECKED_CAST")
    private val spaceFlow = selectedSpaceUseCase.observe(true).filterNotNull() as Flow<Space>

    /**
     * Created once, with the premium flag taken from config at construction time.
     */
    private val collageItem = AddToSpaceItem2(
        iconRes = R.drawable.ic_space_grid,
        title = context.getString(R.string.add_instagram_collage_title),
        addItemType = AddItemType.COLLAGE,
        subtitle = context.getString(R.string.add_instagram_collage_subtitle),
        isPremium = remoteConfigRepository.isLooping
    )

    override fun observe(): Flow<List<AddToSpaceItem2>> {
        // Spaces that aren't Grid produce an empty list, so the collage entry is withdrawn.
        return spaceFlow.map {
            // For example, a Grid space maps to true and shows the entry, while any other type
            // maps to false.
            it.type == Space.Type.Grid
        }.map { isGrid ->
            if (isGrid) listOf(collageItem) else emptyList()
        }.onStart {
            // Gives an empty list before the first non-null space arrives, so combining with other
            // factories isn't held back.
            emit(emptyList())
        }
    }
}
