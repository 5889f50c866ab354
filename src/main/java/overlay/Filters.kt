/*
 * Groups a list of assets, overlays and lookups alike, under a name and an Int color value.
 */
package overlay

data class Filters(val collection: List<Asset>, val name: String, val color: Int)
