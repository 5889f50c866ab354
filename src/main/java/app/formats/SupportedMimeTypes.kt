/*
 * Builds, once at object initialization, a fixed set of MimeType values from six MimeEntries
 * entries.
 */
package app.formats

import mime.MimeType
import registry.MimeEntries

object SupportedMimeTypes {
    val types: Set<MimeType>

    init {
        val mimeTypes = listOf(
            MimeEntries.first,
            MimeEntries.eighth,
            MimeEntries.ninth,
            MimeEntries.third,
            MimeEntries.fourth,
            MimeEntries.sixth
        ).map { entry -> MimeType.of(entry) }
        // Entries that map to equal MimeType values collapse into one element of the set.
        types = mimeTypes.toSet()
    }
}
