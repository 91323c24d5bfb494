package com.melnolin.mesogjuhet.Subscription

import android.app.Activity
import android.content.Context
import android.util.Log

import com.melnolin.mesogjuhet.Data.model.SubscriptionOption
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsParams

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BillingHelper(private val context: Context) {
    private val billingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                handlePurchaseUpdates(purchases)
            }
        }
        .build()

    private val _subscriptionState = MutableStateFlow<List<SubscriptionOption>>(emptyList())
    val subscriptionState = _subscriptionState.asStateFlow()

    // Map of durations in days
    private val subscriptionDurationDays = mapOf(
        "com_1month" to 30,
        "com_6month" to 180,
        "com_1year" to 365
    )

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryAvailableSubscriptions()
                    queryActivePurchases() // Fetch active subscriptions after setup
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Acknowledges a purchase if it is not already acknowledged and in a valid state.
     */
    private fun acknowledgeIfNeeded(purchase: Purchase) {
        if (!purchase.isAcknowledged &&
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED
        ) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { }
        }
    }

    /**
     * Process a list of purchases to update the subscription state.
     * A purchased product counts as active until its purchase time plus its duration in days;
     * autoRenewing is always reset to false.
     *
     * When no purchase is found for a given product, that product is marked as inactive.
     * After processing all products, the overall subscription status is determined from the full list.
     */
    private fun handlePurchaseUpdates(purchases: List<Purchase>) {
        Log.d("BillingHelper", "handlePurchaseUpdates() called with ${purchases.size} purchases.")
        val currentTime = System.currentTimeMillis()
        val updatedOptions = _subscriptionState.value.map { option ->
            val purchase = purchases.find {
                it.products.contains(option.productId) && it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            if (purchase != null) {
                val startTime = purchase.purchaseTime
                val durationDays = subscriptionDurationDays[option.productId] ?: 0
                val calculatedExpiryTime = startTime + (durationDays * 24L * 60L * 60L * 1000L)
                val isActive = currentTime < calculatedExpiryTime
                // Acknowledge purchase if needed
                acknowledgeIfNeeded(purchase)
                // autoRenewing is always set to false
                if (isActive) {
                    option.copy(isActive = true, autoRenewing = false, expiryTime = calculatedExpiryTime)
                } else {
                    option.copy(isActive = false, autoRenewing = false, expiryTime = null)
                }
            } else {
                // No purchase found for this product; mark as inactive.
                option.copy(isActive = false, autoRenewing = false, expiryTime = null)
            }
        }
        val anyActive = if (updatedOptions.isEmpty()) false else updatedOptions.any { it.isActive }
        Log.d("qeshtuttttt", "asdasdasd $anyActive")
        // Update the stored subscription status via SubscriptionManager.
        SubscriptionManager.setSubscriptionStatus(context, anyActive)
        _subscriptionState.value = updatedOptions
    }
    private fun queryAvailableSubscriptions() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf("com_1month", "com_6month", "com_1year"))
            .setType(BillingClient.SkuType.SUBS)
            .build()

        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
                val options = skuDetailsList.map { details ->
                    SubscriptionOption(
                        productId   = details.sku,
                        title       = details.title,
                        price       = details.price,
                        description = details.description,
                        isActive    = false
                    )
                }
                _subscriptionState.value = options
            }
        }
    }

    fun launchBillingFlow(activity: Activity, productId: String) {
        if (_subscriptionState.value.none { it.productId == productId }) {
            // Product ID not found
            return
        }
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(productId))
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                skuDetailsList?.firstOrNull()?.let { skuDetails ->
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build()
                    billingClient.launchBillingFlow(activity, billingFlowParams)
                }
            }
        }
    }

    /**
     * Queries active subscription purchases from Google Play.
     * Then runs a second check after a 500 ms delay to ensure that the status is updated.
     */
    fun queryActivePurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                handlePurchaseUpdates(purchases)
                // Launch a coroutine to run the check again after 500ms.
                GlobalScope.launch {
                    delay(500)
                    Log.d("BillingHelper", "Running second subscription check for accuracy")
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { result, list ->
                        if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                            handlePurchaseUpdates(list)
                        }
                    }
                }
            }
        }
    }
}
