// Stand-in for Play Billing's Kotlin extensions (billing-ktx 4.x is not served): the suspend forms of the
// callback calls the app uses, over the real BillingClient of billing 4.0.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

data class PurchaseHistoryResult(val billingResult: BillingResult, val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCancellableCoroutine { continuation -> acknowledgePurchase(params) { continuation.resume(it) } }

suspend fun BillingClient.queryPurchaseHistory(skuType: String): PurchaseHistoryResult =
    suspendCancellableCoroutine { continuation ->
        queryPurchaseHistoryAsync(skuType) { result, records -> continuation.resume(PurchaseHistoryResult(result, records)) }
    }
