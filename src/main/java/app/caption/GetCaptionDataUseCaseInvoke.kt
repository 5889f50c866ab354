/*
 * Measures one caption: counts regex matches for mentions and hashtags, looks up the integration's
 * layout limits only when a type is given, and pairs each count with its limit. Length is the
 * String length in UTF-16 chars, so some emoji count as two.
 */
package app.caption

import la.unum.design.core.domain.entity.integration.IntegrationType

class GetCaptionDataUseCaseInvoke(
    private val patterns: CaptionPatterns,
    private val text: String,
    private val integrationType: IntegrationType?,
) {
    suspend operator fun invoke(): CaptionData {
        // Each find() resumes after the previous match, so matches never overlap; for example "@a
        // @b" counts 2.
        val mentions = with(patterns.mentionPattern.matcher(text)) {
            var mentions = 0
            while (find()) mentions++
            mentions
        }
        val hashtags = with(patterns.hashtagPattern.matcher(text)) {
            var hashtags = 0
            while (find()) hashtags++
            hashtags
        }
        // A null type skips the remote lookup, so 2200, 30 and 30 apply.
        val config = integrationType?.let {
            patterns.getPublishConfigUseCase.remoteConfigRepository.getIntegrationLayout(it)
        }
        // Without an integration config the default limits apply
        return CaptionData(
            size = CaptionDataBit(
                text.length,
                config?.maxContentLength ?: 2200
            ),
            mentions = CaptionDataBit(
                mentions,
                config?.maxMentions ?: 30
            ),
            hashtags = CaptionDataBit(
                hashtags,
                config?.maxHashtags ?: 30
            ),
        )
    }
}
