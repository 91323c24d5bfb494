/*
 * Robolectric tests of the interstitial and banner ads. They check that ReklamatPopupat and
 * InterstitialAdManager report ready only on every third isReadyToShow call, and never once the
 * subscription status is set. They also check that a shown ad runs its closing callback, that an
 * ad which fails to show still finishes the activity or starts the queued intent, and that a
 * banner started twice loads both times.
 */
package com.melnolin.mesogjuhet

import android.app.Activity
import android.content.Intent
import com.google.android.gms.ads.AdError
import com.google.firebase.FirebaseApp
import com.melnolin.mesogjuhet.Alfabeti.AlfabetiActivity
import com.melnolin.mesogjuhet.Subscription.SubscriptionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    @Test
    fun interstitialComesEveryThirdTimeAndNeverToSubscribers() {
        val reklamat = ReklamatPopupat(activity)
        val manager = InterstitialAdManager(activity)
        // Six calls give true on the third and sixth only, so the count repeats with a period of
        // three.
        assertEquals(listOf(false, false, true, false, false, true), List(6) { reklamat.isReadyToShow() })
        assertEquals(listOf(false, false, true), List(3) { manager.isReadyToShow() })

        SubscriptionManager.setSubscriptionStatus(activity, true)
        // Because of the short-circuit OR, the manager is asked only when reklamat answers false.
        // Any true would fail the test.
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

    @Test
    fun anInterstitialThatFailsToShowStillLeavesOrOpensTheNextScreen() {
        val reklamat = ReklamatPopupat(activity)
        idleMainUntil { reklamat.popupi_gatshem() }
        reklamat.back_click(activity)
        // The test fires the failure callback on the static interstitial directly, in place of a
        // real show attempt.
        ReklamatPopupat.mInterstitialAd.fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(AdError(0, "not shown"))
        // After back_click, a failed show must still finish the activity.
        assertTrue(activity.isFinishing)

        val next = Intent(activity, Activity::class.java)
        reklamat.cancel_add_x(next)
        ReklamatPopupat.mInterstitialAd.fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(AdError(0, "not shown"))
        // After cancel_add_x, a failed show must still start the intent that was passed in.
        assertEquals(next, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aBannerStartedAgainLoadsAgain() {
        val screen = Robolectric.buildActivity(AlfabetiActivity::class.java, Intent(activity, AlfabetiActivity::class.java)).setup().get()
        val reklamat = ReklamatPopupat(screen)
        repeat(2) {
            reklamat.startBanner()
            // Each pass waits until the banner view has at least one child, which counts as a
            // load.
            idleMainUntil { reklamat.mAdView.childCount > 0 }
        }
    }
}
