/*
 * No-op function object for places that require a no-argument callback.
 */
package app.carousel

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
