package app.usecase2

import android.net.Uri
import app.carousel.CarouselItem
import androidx.core.net.toUri
import app.media.upload.MediaStoreUriFinder
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type

/**
 * Maps domain [NordeBexItem] models into view specific [CarouselItem] representations, resolving local content where possible before falling back to the remote asset.
 */
class SpaceItemMapper(private val findLocalFileUseCase: MediaStoreUriFinder) {
  /** Converts the supplied [items], skipping placeholders, by resolving the best available URIs for the content and its thumbnail. */
  fun toMediaItems(items: List<NordeBexItem>): List<CarouselItem> =
    items.filterNot { it.itemType == Type.PLACEHOLDER }.map { item ->
      val localUri: Uri? = item.localUri ?: findLocalFileUseCase.findLocalUri(item)
      // A local copy is used for both content and thumbnail. Remote URLs are used only when no
      // local file is found.
      val remoteUri = localUri ?: item.assetURL?.toUri()
      val thumbnailUri = localUri ?: item.thumbnailURL?.toUri()
      // url or thumbnail stays null when there is no local copy and no matching remote URL.
      CarouselItem(url = remoteUri, thumbnail = thumbnailUri, isVideo = item.itemType == Type.VIDEO, original = item, caption = item.caption)
    }
}
