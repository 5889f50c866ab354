package fenlezo

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import la.unum.design.R
import li.o0_2
import app.ui.list.ItemsProvider
import repository.SpaceRepository
import cyneto.PreferenceItem
import cyneto.SpaceSettingItem

/**
 * Space settings with basic functionality: rename space, delete space
 */
class SpaceBasicSettings(
    private val context: Context,
    private val spaceRepository: SpaceRepository,
) : ItemsProvider<List<PreferenceItem>> {

    /**
     * Builds a fresh two-item list, with a name entry and a delete entry, on every emission. The
     * subtitle therefore always shows the latest space name.
     */
    override fun observe(): Flow<List<PreferenceItem>> {
        return o0_2(spaceRepository.observeSpace()).map {
            listOf(
                PreferenceItem(
                    0,
                    title = context.getString(R.string.space_settings_space_name_title),
                    subtitle = it.name,
                    logoRes = R.drawable.ic_pencil,
                    navigationFragmentTarget = R.id.space_settings_to_edit_space_name,
                ),
                SpaceSettingItem(
                    space = it,
                    type = 3,
                    actionTitle = context.getString(R.string.space_settings_delete_space),
                    logoRes = R.drawable.ic_delete,
                )
            )
        }
    }
}
