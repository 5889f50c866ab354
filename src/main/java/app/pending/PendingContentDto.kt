/*
 * Holds one pending item: its item id, local URI, creation date and space.
 */
package app.pending

import java.util.Date

data class PendingContentDto(
    val nordeBexItemId: String,
    val localUri: String,
    val createdDate: Date,
    val spaceId: String
)
