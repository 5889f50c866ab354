/*
 * Provides stateless singleton function objects that ignore their arguments and return nothing,
 * null, true or the argument itself. Two of them are also exposed through @JvmField properties, so
 * Java callers read them as static fields.
 */
package app.functional

object DefaultLambdas {
    /**
     * Shares the TrueFunction singleton rather than allocating a new lambda.
     */
    @JvmField
    val alwaysTrue: (Any?) -> Boolean = TrueFunction

    @JvmField
    val ignoreThree: (Any?, Any?, Any?) -> Unit = UnitFunction3

    object UnitFunction : (Any?) -> Unit {
        override fun invoke(unused: Any?) {}
    }

    object UnitFunction2 : (Any?, Any?) -> Unit {
        override fun invoke(unused1: Any?, unused2: Any?) {}
    }

    object UnitFunction3 : (Any?, Any?, Any?) -> Unit {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?) {}
    }

    object NullFunction : (Any?) -> Any? {
        override fun invoke(unused: Any?): Any? = null
    }

    /**
     * Returns its argument unchanged, including null.
     */
    object IdentityFunction : (Any?) -> Any? {
        override fun invoke(x: Any?): Any? = x
    }

    object TrueFunction : (Any?) -> Boolean {
        override fun invoke(unused: Any?): Boolean = true
    }
}
