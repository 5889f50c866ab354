/*
 * Turns space items into carousel entries, dropping placeholders, resolving each entry's media and
 * thumbnail URIs and keeping the source item as original.
 */
package app.grid3

import app.carousel.CarouselItem
import app.flow.parseUri
import la.unum.design.core.domain.entity.space.NordeBexItem
import la.unum.design.core.domain.entity.space.Type

class AlbumItemMapper {
    fun toAlbumItems(items: List<NordeBexItem>): List<CarouselItem> {
        return items
            .filter { it.itemType != Type.PLACEHOLDER }
            .map { item ->
                val uri = item.localUri ?: item.assetURL?.let { it.parseUri() }
                val thumb = item.thumbnailURL?.let { it.parseUri() }
                CarouselItem(
                    url = uri,
                    thumbnail = thumb,
                    isVideo = item.itemType == Type.VIDEO,
                    caption = item.caption,
                    original = item
                )
            }
    }
}
