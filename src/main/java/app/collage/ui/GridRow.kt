/*
 * Row model: a RowItem carrying one Media, or the shared EmptyRow singleton.
 */
package app.collage.ui

import app.media2.Media

sealed class GridRow {
    data class RowItem(val media: Media) : GridRow()
    object EmptyRow : GridRow()
}
