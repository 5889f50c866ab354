/*
 * Fills a TextView from a format string and TextLink entries. It then turns each occurrence of
 * each entry's text into a clickable, colored, non-underlined StyledLinkSpan. First the format is
 * filled in and one LinkBuilder is built per entry. Pattern links are then expanded, and the text
 * is rewritten for url links. Finally each occurrence gets a span, and LinkTouchHandler is
 * installed so taps reach the spans.
 */
package app.ui2

import android.text.Spannable
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.links.ClickListenerAdapter
import app.links.LinkBuilder
import app.links.LinkTouchHandler
import app.links.StyledLinkSpan
import android.text.SpannableString
import android.text.TextUtils
import la.unum.design.R
import java.util.regex.Pattern

@Suppress("DEPRECATION")
fun TextView.setLinkText(format: String, vararg text: TextLink) {
    // Entry texts are substituted in order, so the format needs a matching placeholder, such as
    // %s, for each entry.
    setText(String.format(format, *text.map { it.text }.toTypedArray()))
    var links = mutableListOf<LinkBuilder>()
    val textView = this
    val context = this.context
    var spannedText = getText()
    text.forEach { textLink ->
        links.add(LinkBuilder(textLink.text).also {
            // The link color and the pressed color are the same, so the pressed state differs only
            // by the 0.4 alpha.
            it.linkColor = ContextCompat.getColor(textView.context, R.color.link_color)
            it.pressedColor = ContextCompat.getColor(textView.context, R.color.link_color)
            it.pressedAlpha = 0.4f
            it.underline = false
            it.clickListener = ClickListenerAdapter { textLink.action() }
        })
    }
    // A link given as a pattern is replaced by one link per match
    var size = links.size
    var index = 0
    // size drops on each removal and new match links are appended past it. The loop therefore
    // visits only the original entries and never expands the ones it added.
    while (index < size) {
        val link = links[index]
        val pattern = link.pattern
        if (pattern != null) {
            val matcher = pattern.matcher(spannedText)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                // Regex matched pattern can be overlapped for identical pattern.
                // Last one will be chosen.
                links.add(LinkBuilder(link).also {
                    it.text = spannedText.subSequence(start, end).toString()
                })
            }
            links.removeAt(index)
            size--
            continue
        }
        index++
    }
    // If no links remain, for example because every pattern matched nothing, the plainly formatted
    // text stays as set.
    if (links.isEmpty()) {
        return
    }
    for (link in links) {
        // The shown text gets the url, a space and the text in place of the link text. The link's
        // text is then updated so later matching finds the longer string.
        if (link.url != null) {
            val replacement = link.url + " " + link.text
            // link.text must be non-null here.
            spannedText = TextUtils.replace(spannedText, arrayOf<String>(link.text!!), arrayOf(replacement))
            link.text = replacement
        }
        if (link.label != null) {
            val replacement = link.text + " " + link.text
            spannedText = TextUtils.replace(spannedText, arrayOf<String>(link.text!!), arrayOf(replacement))
            link.text = replacement
        }
    }
    // The spannable is built from the final rewritten text, and matching below runs on that same
    // text, so the offsets line up.
    val spannable = SpannableString.valueOf(spannedText)
    var i = 0
    val length = links.size
    while (i < length) {
        val link = links[i]
        // Quoting makes the link text match literally, so dots or brackets in it are not read as
        // regex syntax.
        val pattern = Pattern.compile(Pattern.quote(link.text))
        val matcher = pattern.matcher(spannedText)
        while (matcher.find()) {
            val start = matcher.start()
            val end = start + link.text!!.length
            if (start < 0) {
                continue
            }

            // Spans inside the match are replaced; a span reaching outside it keeps the match unlinked.
            var isOverlapped = false
            val spans = spannable.getSpans(start, end, StyledLinkSpan::class.java)
            for (span in spans) {
                val spanStart = spannable.getSpanStart(span)
                val spanEnd = spannable.getSpanEnd(span)
                if (start <= spanStart && end >= spanEnd) {
                    spannable.removeSpan(span)
                } else {
                    isOverlapped = true
                    break
                }
            }
            // Example: with links "ab" then "abc" on "abc", the span at 0..2 lies inside 0..3, so
            // it is removed and "abc" is linked. In the reverse order, "ab" meets the span 0..3,
            // which reaches outside its match, and stays unlinked.
            if (spans.isEmpty() || !isOverlapped) {
                spannable.setSpan(StyledLinkSpan(context, link), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        ++i
    }
    setText(spannable)

    // Attach LinkTouchHandler to handle touch event
    val movementMethod = movementMethod
    // The shared handler is set only when linksClickable is true and no LinkTouchHandler is
    // already installed, so an existing one is kept.
    if (movementMethod !is LinkTouchHandler && linksClickable) {
        val mLinkTouchHandler = LinkTouchHandler.getInstance
        setMovementMethod(mLinkTouchHandler)
    }
}
