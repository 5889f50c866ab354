package app.typecheck

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker

class IsStrictSupertypeFunction(
    private val receiver: Any
) : Function2<
        KotlinType,
        KotlinType,
        Boolean
        > {
    // True only when subtype is below supertype and the two are not mutually subtypes, so equal
    // types give false. The receiver is never read. NewKotlinTypeChecker.Default is reached as
    // KotlinTypeChecker.DEFAULT: kotlin-reflect's copy carries no Kotlin metadata for its companion.
    override fun invoke(
        subtype: KotlinType,
        supertype: KotlinType
    ) = KotlinTypeChecker.DEFAULT
        .run {
            isSubtypeOf(subtype, supertype)
                    && !isSubtypeOf(supertype, subtype)
        }
}
