/*
 * Where a plan was bought. Each source reports a fixed provider string, and Google may also carry
 * a purchase token, which is null by default.
 */
package app.purchase

sealed class PurchaseSource {
    abstract val provider: String

    data class Google(val purchaseToken: String? = null) : PurchaseSource() {
        override val provider: String = "google"
    }

    object Apple : PurchaseSource() {
        override val provider: String = "apple"
    }

    object Web : PurchaseSource() {
        override val provider: String = "web"
    }
}
