/*
 * Names the two filter types: color lookup table or overlay.
 */
package app.filter

enum class FilterKind { ColorLookupTable, Overlay }
