package com.melnolin.mesogjuhet.Data.model

/**
 * One subscription product as the store lists it; isActive, autoRenewing and expiryTime follow
 * the user's purchases.
 */
data class SubscriptionOption(
    val productId: String,
    val title: String,
    val price: String,
    val description: String,
    val isActive: Boolean,
    val autoRenewing: Boolean = false,
    val expiryTime: Long? = null
)
