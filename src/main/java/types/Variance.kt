/*
 * Names the three variances, and each one prints as its source keyword.
 */
package types

enum class Variance(val label: String) {
    IN("in"), OUT("out"), INV("");

    override fun toString() = label
}
