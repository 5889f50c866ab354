/*
 * Maps MIME strings to MediaType by prefix, MediaType to the space Type, and Type to a file
 * extension.
 */
@file:JvmName("MediaTypes")

package app.media2

import la.unum.design.core.domain.entity.space.Type

/**
 * Matching is case-sensitive: "image/png" gives PHOTO, but "Image/png" gives UNSUPPORTED.
 */
fun typeOf(mimeType: String): MediaType = when {
    mimeType.startsWith("image/") -> MediaType.PHOTO
    mimeType.startsWith("video/") -> MediaType.VIDEO
    else -> MediaType.UNSUPPORTED
}

fun MediaType.toSpaceType(): Type = when(this) {
    MediaType.PHOTO -> Type.PHOTO
    MediaType.VIDEO -> Type.VIDEO
    MediaType.UNSUPPORTED -> Type.UNKNOWN
}

/**
 * Any Type other than PHOTO or VIDEO, including UNKNOWN, gets no extension.
 */
fun Type.extensionOf(): String = when(this) {
    Type.PHOTO -> ".jpg"
    Type.VIDEO -> ".mp4"
    else -> ""
}
