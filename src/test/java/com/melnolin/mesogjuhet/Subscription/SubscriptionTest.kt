/*
 * Tests the subscription sheet and BillingHelper under Robolectric. The first test builds
 * SubscriptionScreenSheetActivity and waits until all three offers show. It then taps one offer
 * and checks that SubscriptionManager still reports no active subscription. The second test
 * reaches the store listener that BillingHelper registered, through reflection. It checks the
 * expiry and active flag derived from a purchase's time. After each test, pending frames are
 * finished and Firebase instances are cleared, so the next test starts without them.
 */
package com.melnolin.mesogjuhet.Subscription

import android.content.Intent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.firebase.FirebaseApp
import com.melnolin.mesogjuhet.Subscription.Activity.SubscriptionScreenSheetActivity
import com.melnolin.mesogjuhet.clickOnText
import com.melnolin.mesogjuhet.finishPendingFrames
import com.melnolin.mesogjuhet.idleMainUntil
import com.melnolin.mesogjuhet.shownTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1100dp") // tall enough for the whole offer list
class SubscriptionTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        finishPendingFrames()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun sheetListsTheProductsAndAPurchaseAttemptLeavesTheAppUnsubscribed() {
        val intent = Intent(context, SubscriptionScreenSheetActivity::class.java)
        val activity = Robolectric.buildActivity(SubscriptionScreenSheetActivity::class.java, intent).setup().get()
        // The offer list is not there right after setup, so the main looper is idled until the
        // last offer's label shows.
        idleMainUntil { "1 vit" in shownTexts(activity) }
        // Each of the three durations must show together with its price.
        assertTrue(shownTexts(activity).containsAll(listOf("1 muaj", "€4.99", "6 muaj", "€19.99", "1 vit", "€29.99")))

        clickOnText(activity, "6 muaj")
        var frames = 0
        // The condition turns true only on its sixtieth check, so this idles the main looper that
        // many rounds whatever the screen shows.
        idleMainUntil { ++frames >= 60 }
        // The tap must not change the subscription state, and the sheet must stay on screen.
        assertFalse(SubscriptionManager.isActiveSubscription(context))
        assertTrue("6 muaj" in shownTexts(activity))
    }

    /** Hands a purchase to the listener that BillingHelper registered, as the store would. */
    private fun BillingHelper.purchased(productId: String, purchaseTime: Long) {
        // BillingHelper's private billingClient field is read first, then the listener field
        // declared on BillingClient.
        val client = BillingHelper::class.java.getDeclaredField("billingClient").apply { isAccessible = true }.get(this)
        val listener = BillingClient::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(client)
        // The purchase is built from JSON with an empty signature and a placeholder purchase
        // token.
        val purchase = Purchase("""{"productIds":["$productId"],"purchaseTime":$purchaseTime,"purchaseToken":"t"}""", "")
        (listener as PurchasesUpdatedListener).onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK), mutableListOf(purchase))
    }

    @Test
    fun purchaseCountsUntilItsDurationEnds() {
        val helper = BillingHelper(context)
        // BillingHelper starts with one entry per product, three in all, filled in off the test
        // thread.
        idleMainUntil { helper.subscriptionState.value.size == 3 }
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()

        // A purchase 29 days old: 30 days after its time is now plus one day, so it is active with
        // that expiry.
        helper.purchased("com_1month", now - 29 * day)
        val month = helper.subscriptionState.value.single { it.productId == "com_1month" }
        assertTrue(month.isActive)
        assertEquals(now + day, month.expiryTime)
        assertTrue(SubscriptionManager.isActiveSubscription(context))

        // A purchase 31 days old would have ended a day ago. The month product is then inactive
        // with no expiry, and no other product is active.
        helper.purchased("com_1month", now - 31 * day)
        assertFalse(helper.subscriptionState.value.any { it.isActive })
        assertNull(helper.subscriptionState.value.single { it.productId == "com_1month" }.expiryTime)
        assertFalse(SubscriptionManager.isActiveSubscription(context))
    }
}
