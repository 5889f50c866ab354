/*
 * Describes one grid entry: image and thumbnail URLs, video flag, connection state.
 */
package app.grid.item2

import connection.ConnectionState

data class GridItem(
  val url: String?,
  val thumbnailUrl: String?,
  val isVideo: Boolean,
  val state: ConnectionState
)
