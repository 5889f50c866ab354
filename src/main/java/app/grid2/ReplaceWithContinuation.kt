package app.grid2

import android.net.Uri
import kotlinx.coroutines.withContext
import la.unum.design.core.domain.entity.space.Type

suspend fun GridSpaceViewModel.replaceWith(uri: Uri) {
  withContext(ii.h0_2.b) {
    val item = getFirstSelectedItem()
    if (item != null) {
      val media = createMediaUseCase.create(uri)
      // Non-placeholder items are replaced directly within this context.
      if (item.itemType == Type.PLACEHOLDER) {
        // Placeholders are replaced in a separately started job
        checkLimitAndRun(this, 0) {
          replaceAndUpload(media, item)
        }
      } else {
        replaceAndUpload(media, item)
      }
    }
    // Runs whether or not an item was selected, so the selection always ends cleared.
    clearSelection()
  }
}
