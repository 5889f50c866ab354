/*
 * Holds the text, pattern, listeners and look of a link for StyledLinkSpan to read. A builder is
 * made from text or copied from another builder, and setting text always clears any pattern.
 */
package app.links

import android.graphics.Color
import android.graphics.Typeface
import java.util.regex.Pattern

class LinkBuilder {
    companion object {
        /**
         * Used as the fallback when the style gives no color. StyledLinkSpan also treats it as an
         * unset pressed color.
         */
        val DEFAULT_COLOR = Color.parseColor("#33B5E5")
    }

    var text: String? = null

    var url: String? = null

    var label: String? = null

    var pattern: Pattern? = null

    var clickListener: LinkClickListener? = null

    var tapListener: LinkTapListener? = null

    /**
     * Zero here and in pressedColor means unset, and the color is then resolved from the theme
     * style.
     */
    var linkColor: Int = 0

    var pressedColor: Int = 0

    /**
     * Fraction of the link color's alpha used for the pressed background.
     */
    var pressedAlpha: Float = 0.2f

    var underline: Boolean = true

    var bold: Boolean = false

    var typeface: Typeface? = null

    constructor(builder: LinkBuilder) {
        text = builder.text
        url = builder.url
        label = builder.label
        pattern = builder.pattern
        clickListener = builder.clickListener
        tapListener = builder.tapListener
        linkColor = builder.linkColor
        pressedColor = builder.pressedColor
        pressedAlpha = builder.pressedAlpha
        underline = builder.underline
        bold = builder.bold
        typeface = builder.typeface
    }

    constructor(text: String) {
        this.text = text
        this.pattern = null
    }

    fun setText(text: String): LinkBuilder {
        this.text = text
        this.pattern = null
        return this
    }

    fun interface LinkClickListener {
        fun onLinkClick(clickedText: String)
    }

    fun interface LinkTapListener {
        fun onLinkTap(clickedText: String)
    }
}
