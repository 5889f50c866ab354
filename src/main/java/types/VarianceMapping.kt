package types

import descriptors.VarianceKind

/**
 * Exhaustive when with no else, so a new VarianceKind entry breaks compilation here.
 */
fun VarianceKind.toVariance() = when (this) {
    VarianceKind.INV -> Variance.INV
    VarianceKind.IN -> Variance.IN
    VarianceKind.OUT -> Variance.OUT
}
