/*
 * Lists size options: Override carries an optional width and height, and the other cases are
 * singletons with no data.
 */
package app.image.load

sealed class ImageSize {
    data class Override(
        val width: Int? = null,
        val height: Int? = null
    ) : ImageSize()

    object Auto : ImageSize()

    object Original : ImageSize()

    object Fill : ImageSize()

    object Default : ImageSize()

    object Avatar : ImageSize()
}
