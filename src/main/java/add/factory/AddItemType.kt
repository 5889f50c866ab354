/*
 * Kinds of add entry that the factories tag their items with.
 */
package add.factory

enum class AddItemType {
    MEDIA, COLLAGE, IGTV, PLACEHOLDER
}
