/*
 * Wraps a lambda as a LinkClickListener, passing each clicked text straight through.
 */
package app.links

class ClickListenerAdapter(private val listener: (String) -> Unit) : LinkBuilder.LinkClickListener {
    override fun onLinkClick(clickedText: String) {
        listener.invoke(clickedText)
    }
}
