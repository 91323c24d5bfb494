package com.melnolin.mesogjuhet.Subscription

import android.content.Context

object SubscriptionManager {
    private const val PREFS_NAME = "subscription_prefs"
    private const val KEY_IS_ACTIVE = "key_is_active_subscription"
    private val subscriptionStatusChangedCallbacks = mutableListOf<(Boolean) -> Unit>()

    // Read the stored subscription status
    @JvmStatic
    fun isActiveSubscription(context: Context): Boolean {
        val sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(KEY_IS_ACTIVE, false)
    }

    // Set the subscription status to either true or false
    @JvmStatic
    fun setSubscriptionStatus(context: Context, status: Boolean) {
        val sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        sharedPreferences.edit().putBoolean(KEY_IS_ACTIVE, status).apply()
        updateSubscriptionStatus(context)
    }

    // Read the stored subscription status and notify callbacks
    private fun updateSubscriptionStatus(context: Context) {
        val subscriptionStatus = if (isActiveSubscription(context)) {
            true
        } else {
            false
        }

        // Notify all callbacks with the updated subscription status
        subscriptionStatusChangedCallbacks.forEach { it(subscriptionStatus) }
    }

    // Add callback to observe subscription status changes
    fun addSubscriptionStatusChangedCallback(callback: (Boolean) -> Unit) {
        subscriptionStatusChangedCallbacks.add(callback)
    }
}
