/*
 * Holds the two regexes and the config provider that GetCaptionDataUseCaseInvoke reads when
 * invoked to measure a caption.
 */
package app.caption

import java.util.regex.Pattern
import la.unum.design.core.domain.entity.integration.IntegrationType
import publish.usecase.RemoteConfigProvider

class CaptionPatterns(val getPublishConfigUseCase: RemoteConfigProvider) {
    /**
     * The @ must follow the start of text or a non-word character, so a@b is not counted.
     */
    val mentionPattern: Pattern = Pattern.compile("(^|[^\\w])@([\\w_.]+)")
    /**
     * A semicolon right after the tag, as in #abc;, rejects the match, and so do digits after the
     * letters.
     */
    val hashtagPattern: Pattern = Pattern.compile("(#[a-zA-Z]+\\b)(?!;)")

    /** Counts the caption's length, mentions and hashtags against the integration's limits. */
    suspend operator fun invoke(caption: String, type: IntegrationType?): CaptionData =
        GetCaptionDataUseCaseInvoke(this, caption, type)()
}
