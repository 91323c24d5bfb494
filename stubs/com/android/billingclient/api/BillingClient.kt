// Stand-in for the Play Billing client (com.android.billingclient:billing, SkuDetails API): it can
// reach no store here, so it is a store of its own that always answers unpaid. It lists the asked-for
// products of its small catalog (an unknown id is not listed), holds no purchases, and a billing flow
// ends without a purchase (USER_CANCELED). Callbacks arrive on the main thread.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class BillingResult(val responseCode: Int)

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>)
}

class SkuDetails internal constructor(val sku: String, val title: String, val price: String, val description: String)

/** A purchase as the store reports it: its JSON (productIds, purchaseTime, purchaseToken, ...) and signature. */
class Purchase(jsonPurchaseInfo: String, val signature: String) {
    private val json = JSONObject(jsonPurchaseInfo)
    val products: List<String> = json.optJSONArray("productIds")?.let { ids -> List(ids.length()) { ids.getString(it) } }.orEmpty()
    val purchaseTime: Long = json.optLong("purchaseTime")
    val purchaseToken: String = json.optString("purchaseToken")
    val isAcknowledged: Boolean = json.optBoolean("acknowledged")
    val purchaseState: Int = if (json.optInt("purchaseState") == 4) PurchaseState.PENDING else PurchaseState.PURCHASED

    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {
    class Builder internal constructor() {
        private var skus = emptyList<String>()
        private var type = BillingClient.SkuType.SUBS

        fun setSkusList(skusList: List<String>): Builder = apply { skus = skusList }

        fun setType(type: String): Builder = apply { this.type = type }

        fun build(): SkuDetailsParams = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails?) {
    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails): Builder = apply { this.skuDetails = skuDetails }

        fun build(): BillingFlowParams = BillingFlowParams(skuDetails)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String?) {
    class Builder internal constructor() {
        private var token: String? = null

        fun setPurchaseToken(purchaseToken: String): Builder = apply { token = purchaseToken }

        fun build(): AcknowledgePurchaseParams = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    private val main = Handler(Looper.getMainLooper())

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
    }

    object SkuType {
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        /**
         * Does nothing here; the real builder records that pending purchases are supported, and
         * its build() refuses a client without this call.
         */
        fun enablePendingPurchases(): Builder = this

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun build(): BillingClient = BillingClient(listener)
    }

    /**
     * Always reports setup OK and never calls onBillingServiceDisconnected, unlike the real
     * client, which binds to the Google Play service and can fail to connect or lose the
     * connection later.
     */
    fun startConnection(listener: BillingClientStateListener) {
        main.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val details = params.skusList.mapNotNull { sku ->
            catalog[sku]?.let { (title, price, description) -> SkuDetails(sku, title, price, description) }
        }
        main.post { listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), details.toMutableList()) }
    }

    /** The flow opens and ends without a purchase: no payment can be made here. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (params.skuDetails?.sku !in catalog) return BillingResult(BillingResponseCode.ITEM_UNAVAILABLE)
        main.post { listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null) }
        return BillingResult(BillingResponseCode.OK)
    }

    /** This store holds no purchases. */
    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        main.post { listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), mutableListOf()) }
    }

    /**
     * Answers OK whatever the token, even null, without checking it, unlike the real client, which
     * sends the token to Google Play to acknowledge that purchase.
     */
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        main.post { listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK)) }
    }

    companion object {
        /** The store's products: title, price and description. */
        private val catalog = mapOf(
            "com_1month" to Triple("Premium, 1 month", "€4.99", "All features for one month"),
            "com_6month" to Triple("Premium, 6 months", "€19.99", "All features for six months"),
            "com_1year" to Triple("Premium, 1 year", "€29.99", "All features for one year")
        )

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()
    }
}
