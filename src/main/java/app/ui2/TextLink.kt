/*
 * Pairs the text shown as a link with the action run when that text is tapped.
 */
package app.ui2

data class TextLink(val text: String, val action: () -> Unit)
