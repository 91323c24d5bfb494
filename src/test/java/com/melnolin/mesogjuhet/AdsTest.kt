package com.melnolin.mesogjuhet

import android.app.Activity
import com.google.firebase.FirebaseApp
import com.melnolin.mesogjuhet.Subscription.SubscriptionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    @Test
    fun interstitialComesEveryThirdTimeAndNeverToSubscribers() {
        val reklamat = ReklamatPopupat(activity)
        val manager = InterstitialAdManager(activity)
        assertEquals(listOf(false, false, true, false, false, true), List(6) { reklamat.isReadyToShow() })
        assertEquals(listOf(false, false, true), List(3) { manager.isReadyToShow() })

        SubscriptionManager.setSubscriptionStatus(activity, true)
        assertFalse(List(3) { reklamat.isReadyToShow() || manager.isReadyToShow() }.any { it })
    }

    @Test
    fun shownInterstitialRunsTheClosingCallback() {
        val manager = InterstitialAdManager(activity)
        idleMainUntil { manager.isAdReady() }

        var closed = false
        manager.showAdIfAvailable { closed = true }
        idleMainUntil { closed }
    }
}
