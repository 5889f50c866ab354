/*
 * Copies an item with the pending content's local URI; a null pending content clears that URI, and
 * a null item yields null.
 */
package app.repository

import la.unum.design.core.domain.entity.space.NordeBexItem
import upload.pending.PendingContent

class NordeBexItemMapper {
    suspend operator fun invoke(
        item: NordeBexItem?,
        contendo: PendingContent?,
    ): NordeBexItem? {
        return item?.let {
            it.copy(
                localUri = contendo?.localUri
            )
        }
    }
}
