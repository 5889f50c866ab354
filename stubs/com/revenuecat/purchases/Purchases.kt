// Stand-in for the RevenueCat SDK (billing service, not rebuilt here): only the members the app calls.
// It has no store behind it, so every user is unpaid: no offerings, no entitlements, no subscriptions.
package com.revenuecat.purchases

import android.content.Context
import com.android.billingclient.api.SkuDetails

class Purchases private constructor(val appUserID: String?) {
    fun syncPurchases() = Unit

    /**
     * Unlike the SDK, where appUserID then gives the new user, here appUserID keeps the value
     * passed to configure.
     */
    fun logIn(appUserID: String) {
        currentUser = appUserID
    }

    fun logOut() {
        currentUser = null
    }

    companion object {
        @JvmStatic var debugLogsEnabled = false
        private var instance: Purchases? = null
        private var currentUser: String? = null

        @JvmStatic val sharedInstance: Purchases
            get() = checkNotNull(instance) { "Purchases.configure was not called" }

        /**
         * A null appUserID stays null here, where the SDK makes an anonymous ID.
         */
        @JvmStatic fun configure(context: Context, apiKey: String, appUserID: String?, observerMode: Boolean): Purchases =
            Purchases(appUserID).also { instance = it; currentUser = appUserID }
    }
}

class PurchasesError(val message: String)

class EntitlementInfos(val active: Map<String, Any>)

class CustomerInfo(val entitlements: EntitlementInfos, val activeSubscriptions: Set<String>)

typealias PurchaserInfo = CustomerInfo

class Package(val product: SkuDetails)

class Offering(val availablePackages: List<Package>)

class Offerings(val current: Offering?)

private val unpaid = CustomerInfo(EntitlementInfos(emptyMap()), emptySet())

fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (CustomerInfo) -> Unit) = onSuccess(unpaid)

fun Purchases.getPurchaserInfoWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (PurchaserInfo) -> Unit) = onSuccess(unpaid)

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit = {}, onSuccess: (Offerings) -> Unit) = onSuccess(Offerings(null))
