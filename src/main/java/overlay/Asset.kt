/*
 * Sealed model of a loadable asset with a shared id, Uri, display name and paywall flag, in two
 * kinds: an Overlay that also carries its anchor point, and a Lookup with only the shared fields.
 * Each subclass is a data class, so equality and copy cover exactly its constructor fields.
 */
package overlay

import android.net.Uri

sealed class Asset(open val id: String,
                   open val uri: Uri,
                   open val name: String,
                   open val isPaywalled: Boolean) {
    data class Overlay(override val id: String,
                       val anchorPoint: AnchorPoint,
                       override val uri: Uri,
                       override val name: String,
                       override val isPaywalled: Boolean): Asset(id, uri, name, isPaywalled) {
        /**
         * Nine positions: the centre, four edges and four corners.
         */
        enum class AnchorPoint {
            Center,
            CenterLeft,
            CenterRight,
            Top,
            TopLeft,
            TopRight,
            Bottom,
            BottomLeft,
            BottomRight
        }
    }

    data class Lookup(override val id: String,
                      override val uri: Uri,
                      override val name: String,
                      override val isPaywalled: Boolean) : Asset(id, uri, name, isPaywalled)
}
