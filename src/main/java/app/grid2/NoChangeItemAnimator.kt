/*
 * A DefaultItemAnimator with change animations turned off, so item changes aren't animated.
 */
package app.grid2

import androidx.recyclerview.widget.DefaultItemAnimator

public class NoChangeItemAnimator : DefaultItemAnimator() {

    init {
        supportsChangeAnimations = false
    }
}
