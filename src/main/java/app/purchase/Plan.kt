/*
 * Subscription tier: Free prints as its simple class name, and Elite records its purchase source.
 */
package app.purchase

sealed class Plan {
    object Free : Plan() {
        override fun toString(): String = Free::class.java.simpleName
    }

    data class Elite(val purchasedVia: PurchaseSource) : Plan()
}
