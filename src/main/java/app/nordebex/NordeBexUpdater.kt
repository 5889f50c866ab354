package app.nordebex

import app.media2.Media
import app.media2.MediaTypes
import app.domain.repository.SpaceRepository
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type

class NordeBexUpdater(private val spaceRepository: SpaceRepository) {

    /**
     * A null image resets the item to a placeholder and clears its original image, crop rect and
     * image url.
     */
    suspend fun updateItemImage(image: Media?, item: NordeBexItem): NordeBexItem {
        return if (image != null) {
            val imageUri = image.uri
            // The space item type comes from the media mime type, not from the item's previous
            // type.
            val type = MediaTypes.typeOf(image.mimeType).toSpaceType()
            spaceRepository.updateItem(
                // Update image uri.
                item.copy(
                    imageUrl = imageUri,
                    type = type,
                    cropped = true
                )
            )
        } else {
            spaceRepository.updateItem(
                item.copy(
                    originalImageUrl = null,
                    cropRect = null,
                    imageUrl = null,
                    type = Type.PLACEHOLDER,
                    cropped = false
                )
            )
        }
    }
}
