/*
 * No-op function object for places that require a two-int callback.
 */
package app.carousel

object EmptyIntPairAction : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) = Unit
}
