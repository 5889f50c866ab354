package app.typecheck

import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.types.checker.NewKotlinTypeChecker

class IsStrictSupertypeFunction(
    private val receiver: Any
) : Function2<
        KotlinType,
        KotlinType,
        Boolean
        > {
    // True only when subtype is below supertype and the two are not mutually subtypes, so equal
    // types give false. The receiver is never read.
    override fun invoke(
        subtype: KotlinType,
        supertype: KotlinType
    ) = NewKotlinTypeChecker.Default
        .run {
            isSubtypeOf(subtype, supertype)
                    && !isSubtypeOf(supertype, subtype)
        }
}
