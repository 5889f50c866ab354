/*
 * Yields true only when the third flag is true and both of the others are false.
 */
package app.grid2

class JumpToFeedVisibleCombiner : (Boolean, Boolean, Boolean) -> Boolean {

    override fun invoke(p1: Boolean, p2: Boolean, p3: Boolean): Boolean {
        return p3 && !p2 && !p1
    }
}
