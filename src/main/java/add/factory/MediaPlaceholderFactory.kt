/*
 * Always offers the add-media and add-placeholder entries as one fixed list. It emits that list
 * once per collector and then completes.
 */
package add.factory

import android.content.Context
import app.grid.addtospace.AddToSpaceItem2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import la.unum.design.R

class MediaPlaceholderFactory(private val context: Context) : AddItemsFactory {
    /**
     * A cold flow, so each collector reads the strings from the context anew.
     */
    override fun observe(): Flow<List<AddToSpaceItem2>> = flow {
        val addMediaItem = AddToSpaceItem2(
            iconRes = R.drawable.ic_add_media_outline,
            title = context.getString(R.string.add_media_title),
            addItemType = AddItemType.MEDIA
        )
        val addPlaceholderItem = AddToSpaceItem2(
            iconRes = R.drawable.ic_placeholder_add,
            title = context.getString(R.string.add_placeholder_title),
            addItemType = AddItemType.PLACEHOLDER,
            subtitle = context.getString(R.string.add_placeholder_subtitle)
        )
        // Media precedes placeholder, and the flattened combined list keeps that order. combine
        // retains this list after the flow completes.
        emit(listOf(addMediaItem, addPlaceholderItem))
    }
}
