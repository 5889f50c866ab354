/*
 * Exposes a type-equality check as a two-argument function, casting the stored receiver to
 * NewKotlinTypeChecker on every call; another receiver type throws ClassCastException.
 */
package app.typecheck

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.NewKotlinTypeChecker

class EqualTypesFunction(
    private val receiver: Any
) : Function2<
        KotlinType,
        KotlinType,
        Boolean
        > {
    override fun invoke(
        type1: KotlinType,
        type2: KotlinType
    ) = (receiver as NewKotlinTypeChecker).equalTypes(type1, type2)
}
