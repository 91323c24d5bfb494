package com.melnolin.mesogjuhet.Subscription.ViewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melnolin.mesogjuhet.Subscription.BillingHelper
import unnamed.SubscriptionViewModel

/**
 * Builds the subscription view model around a billing helper for the given context.
 */
class BillingViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SubscriptionViewModel(BillingHelper(context)) as T
}
