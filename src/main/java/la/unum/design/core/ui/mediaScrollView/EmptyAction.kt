/*
 * Shared no-op for any parameterless callback returning Unit.
 */
package la.unum.design.core.ui.mediaScrollView

object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
