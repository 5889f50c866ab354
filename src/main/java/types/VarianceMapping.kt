/*
 * Maps the metadata variance of a type parameter onto the local Variance enum, one to one.
 */
package types

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter.Variance as VarianceKind

/**
 * The when has no else branch, so adding a constant to VarianceKind would stop this from compiling
 * until the new constant is mapped.
 */
fun VarianceKind.toVariance() = when (this) {
    VarianceKind.INV -> Variance.INV
    VarianceKind.IN -> Variance.IN
    VarianceKind.OUT -> Variance.OUT
}
