/*
 * Receives the sheet's text through updateText when editing and through createText otherwise.
 */
package app.text.edit

interface TextEditListener {
    fun updateText(text: String)
    fun createText(text: String)
}
