/*
 * Maps each emission of the current space into a two-item settings list, with titles taken from
 * string resources.
 */
package fenlezo

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import la.unum.design.R
import kotlinx.coroutines.flow.filterNotNull
import app.ui.list.ItemsProvider
import app.domain.repository.SpaceRepository
import cyneto.PreferenceItem
import cyneto.SpaceSettingItem

/**
 * Space settings with basic functionality: rename space, delete space
 */
class SpaceBasicSettings(
    private val context: Context,
    private val spaceRepository: SpaceRepository,
) : ItemsProvider<PreferenceItem> {

    override fun observe(): Flow<List<PreferenceItem>> {
        // filterNotNull drops null emissions, so nothing is emitted while there is no current
        // space, and each non-null space rebuilds the whole list.
        return spaceRepository.observeCurrentSpace().filterNotNull().map {
            // The name row uses the space name as its subtitle and has a navigation target, while
            // the delete row carries the space object itself.
            listOf(
                PreferenceItem(
                    0,
                    title = context.getString(R.string.space_settings_space_name_title),
                    subtitle = it.name,
                    iconRes = R.drawable.ic_pencil,
                    navigationTarget = R.id.space_settings_to_edit_space_name,
                ),
                SpaceSettingItem(
                    space = it,
                    position = 3,
                    title = context.getString(R.string.space_settings_delete_space),
                    iconRes = R.drawable.ic_delete,
                )
            )
        }
    }
}
