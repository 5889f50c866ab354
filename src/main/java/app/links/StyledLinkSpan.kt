/*
 * A LinkSpan that takes its colors, style and listeners from a LinkBuilder. Colors are resolved
 * once at construction: a non-zero builder color wins, and otherwise the theme's link builder
 * style supplies one. A click passes builder.text to the click listener and a long press passes it
 * to the tap listener. updateDrawState repaints according to the pressed flag.
 */
package app.links

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import la.unum.design.R

internal class StyledLinkSpan(context: Context, private val builder: LinkBuilder) : LinkSpan() {

    var linkColor = 0
    var pressedColor = 0

    init {

        // resolve link color
        val linkBuilderColor = builder.linkColor
        if (linkBuilderColor == 0) {
            linkColor = resolveColor(context, 0)
        } else {
            linkColor = linkBuilderColor
        }

        // resolve pressed color
        val linkPressedBuilderColor = builder.pressedColor
        if (linkPressedBuilderColor == 0) {

            // pressed color not set, take it from the style or fall back to the link color
            pressedColor = resolveColor(context, 1)
            // A pressed color from the style that equals DEFAULT_COLOR, including the unset case,
            // falls back to the link color.
            if (pressedColor == LinkBuilder.DEFAULT_COLOR) {
                pressedColor = linkColor
            }
        } else {
            pressedColor = linkPressedBuilderColor
        }
    }

    override fun onLongPress(widget: View) {
        builder.text?.also { text ->
            builder.tapListener?.onLinkTap(text)
        }

        // Does the same flag clear as the base method, which is not called here.
        Handler().postDelayed(ClearPressFlagAfterTap, 500)
    }

    override fun onClick(widget: View) {
        builder.text?.let { text ->
            builder.clickListener?.onLinkClick(text)
        }

        super.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        ds.isUnderlineText = builder.underline
        ds.isFakeBoldText = builder.bold
        ds.color = if (pressed) pressedColor else linkColor
        // The pressed background is the link color at a scaled alpha: alpha 255 with pressedAlpha
        // 0.2 rounds to 51.
        ds.bgColor = if (pressed) {
            val bgColor = linkColor
            Color.argb(
                Math.round(Color.alpha(bgColor) * builder.pressedAlpha),
                Color.red(bgColor),
                Color.green(bgColor),
                Color.blue(bgColor)
            )
        } else {
            Color.TRANSPARENT
        }
        builder.typeface?.let(ds::setTypeface)
    }

    private fun resolveColor(context: Context, attrId: Int): Int {
        var ret: Int

        // obtain LinkBuilder style attributes
        val tv = TypedValue()
        // Reads index attrId of LinkStyle.ATTRIBUTES from the style that the theme's
        // linkBuilderStyle attribute points to, with DEFAULT_COLOR as the default.
        context.theme.resolveAttribute(R.attr.linkBuilderStyle, tv, true)
        context.obtainStyledAttributes(
            tv.resourceId, LinkStyle.ATTRIBUTES
        ).also { arr ->

            ret = arr.getColor(attrId, LinkBuilder.DEFAULT_COLOR)

            arr.recycle()
        }

        return ret
    }
}
