package app.collage2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.colorpicker.ColorItemSelector
import app.grid3.StreamNordeBexUseCase
import app.image.load.BitmapReference
import app.media.upload.UploadMediaUseCase
import app.ui.list.ViewModelBase
import app.ui2.loadBitmap
import app.usecase2.SpaceRepositoryHolder
import collage.ImageState
import collage.TextState
import collage.usecase.CollageItemCreator
import app.collage.ui.GridRow
import app.media2.Media
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import la.unum.design.collage.introduction.CollageAlignment
import javax.inject.Inject

internal class CollageFragmentViewModel @Inject internal constructor(
    val colorListUseCase: ColorItemSelector,
    val createCollageItemsUseCase: CollageItemCreator,
    val uploadMediaUseCase: UploadMediaUseCase,
    val getFirstNordeBexItem: StreamNordeBexUseCase,
    internal val context: Context,
    internal val getSelectedSpaceUseCase: SpaceRepositoryHolder
) : ViewModelBase() {

    internal var loadingCount = 0

    internal var retryCount = 0

    /**
     * References are kept so their load targets can be cleared when the view model is destroyed.
     */
    private val imageItems: MutableList<BitmapReference> = mutableListOf()

    internal var pendingUploads = 0

    internal val state = MutableConsumableEventFlow<ViewState>()

    internal fun loadUri(uri: Uri, imageState: ImageState?) = runWithErrorHandling {
        val bitmapReference = loadBitmap(context, uri = uri)
        state.update(
            ViewState.AddImage(
                bitmap = bitmapReference.bitmap,
                uri = uri,
                imageState = imageState
            )
        )

        // The reference is stored after its bitmap is emitted, and it stays alive until onCleared.
        imageItems.add(bitmapReference)
    }

    private var emptyColumns = 0 to 0

    /**
     * Works out how many of the feed's three columns stay empty left and right of the collage's
     * columns, for the alignment picked.
     */
    internal fun initCollage(columns: Int, alignment: CollageAlignment) {
        val empty = (GRID_COLUMNS - columns).coerceAtLeast(0)
        val left = when (alignment) {
            CollageAlignment.LEFT, CollageAlignment.FULL -> 0
            CollageAlignment.CENTER -> empty / 2
            CollageAlignment.RIGHT -> empty
        }
        emptyColumns = left to empty - left
        state.update(ViewState.EmptyColumnsCalculated(left, empty - left))
    }

    /**
     * Saves the dumped tiles (bottom row first, right to left) as space items, with placeholders
     * in the empty columns, before the space's first item and in the grid's reading order, uploads
     * each tile, then reports Idle.
     */
    internal fun createItem(flow: Flow<Media>, row: Int, column: Int) = runWithErrorHandling {
        val tiles = flow.toList().iterator()
        val (left, right) = emptyColumns
        val rows = mutableListOf<GridRow>()
        repeat(row) {
            repeat(right) { rows.add(GridRow.EmptyRow) }
            repeat(column) { if (tiles.hasNext()) rows.add(GridRow.RowItem(tiles.next())) }
            repeat(left) { rows.add(GridRow.EmptyRow) }
        }
        // The grid reads from the top row's left end, the dump's last cell.
        rows.reverse()
        val items = createCollageItemsUseCase.createItems(rows, getFirstNordeBexItem()?.rank)
        items.zip(rows).forEach { (item, gridRow) ->
            if (gridRow is GridRow.RowItem) uploadMediaUseCase(item = item, mediaItem = gridRow.media)
        }
        state.update(ViewState.Idle)
    }

    override fun onCleared() {
        // Every target is cleared before the base class runs its own cleanup.
        imageItems.forEach { bitmapTarget -> bitmapTarget.target.clear() }

        super.onCleared()
    }

    /**
     * These are the states that the fragment's state handler renders. Idle goes back to the grid.
     */
    private companion object {
        const val GRID_COLUMNS = 3
    }

    internal sealed class ViewState {

        internal data class AddImage(
            val bitmap: Bitmap,
            val uri: Uri,
            val imageState: ImageState?
        ) : ViewState()

        internal data class RestoreState(
            val texts: List<TextState>,
            val color: Int
        ) : ViewState()

        internal data class EmptyColumnsCalculated(
            val left: Int,
            val right: Int
        ) : ViewState()

        internal object Idle : ViewState()

    }

}
