package album.preview

import la.unum.design.core.media.MediaPickerContract
import la.unum.design.grid.view.album.AlbumPreviewFragment

class OnMediaPickedLambda(private val fragment: AlbumPreviewFragment) : (MediaPickerContract.Result) -> Unit {

    override fun invoke(result: MediaPickerContract.Result) = with(fragment) { result.handle {
        val viewModel = fragment.viewModel

        // At most 10 items in total; the surplus is cut from the end of the picked ones.
        val uris = result.media.let { uris ->
            val total = uris.size + viewModel.items.value.size
            // With 7 existing and 5 picked, total is 12, so the first 3 picked are kept.
            if (total > 10) uris.subList(0, uris.size - (total - 10))
            else uris
        }

        // Only the trimmed uris reach the continuation.
        viewModel.runWithErrorHandling(onError = null) { viewModel.onMediaPickedContinuation(uris) }
    } }

}
