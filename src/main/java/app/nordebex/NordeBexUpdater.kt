package app.nordebex

import app.media2.Media
import app.media2.typeOf
import app.media2.toSpaceType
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
            val type = typeOf(image.mimeType).toSpaceType()
            spaceRepository.replaceNordeBexItem(
                // Update image uri.
                item.copy(
                    localUri = imageUri,
                    itemType = type
                )
            )
        } else {
            spaceRepository.replaceNordeBexItem(
                item.copy(
                    localUri = null,
                    itemType = Type.PLACEHOLDER
                )
            )
        }
    }
}
