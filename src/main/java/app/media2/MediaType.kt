/*
 * Media classes that typeOf derives from a MIME type string.
 */
package app.media2

enum class MediaType { PHOTO, VIDEO, UNSUPPORTED }
