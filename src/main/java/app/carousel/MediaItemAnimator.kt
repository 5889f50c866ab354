/*
 * Default item animation with change animations off and 500 ms additions.
 */
package app.carousel

import androidx.recyclerview.widget.DefaultItemAnimator

class MediaItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }

    override fun getAddDuration(): Long = 500L
}
