package com.melnolin.mesogjuhet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.melnolin.mesogjuhet.Subscription.SubscriptionManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdManager(private val activity: Activity) {

    private var interstitialAd: InterstitialAd? = null

    /**
     * SharedPreferences storage.
     */
    private val prefs: SharedPreferences =
            activity.getSharedPreferences("Adsatpopup", Context.MODE_PRIVATE)
    /**
     * One editor is kept for the lifetime of the manager, and apply() is called after every put.
     */
    private val editor: SharedPreferences.Editor = prefs.edit()

    /**
     * Reused across load calls.
     */
    private val adRequest: AdRequest = AdRequest.Builder().build()

    /**
     * With an active subscription no ad is loaded here, so isAdReady and showAdIfAvailable find
     * interstitialAd null unless a later load happens.
     */
    init {
        // Only load if not subscribed -> we dont need ads at all if user is subscribed.
        if (!SubscriptionManager.isActiveSubscription(activity)) {
            loadAd() // initial load
        }
    }

    /**
     * Loads a new interstitial ad.
     * When the ad fails to load, the field is set to null,
     * so isAdReady is just a quick null check.
     */
    private fun loadAd() {
        val adUnitId = activity.getString(R.string.admob_interstitial_id)
        InterstitialAd.load(
                activity,
                adUnitId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        // Clearing here means a stale ad from an earlier load is dropped as well,
                        // so readiness only reflects the latest load.
                        interstitialAd = null
                    }
                }
        )
    }

    /**
     * Whether an ad is loaded and ready to be shown.
     */
    fun isAdReady(): Boolean {
        // Don't report ready state for subscribed users as no ads should be shown
        return !SubscriptionManager.isActiveSubscription(activity) && interstitialAd != null
    }

    /**
     * Called by the Activity to decide when ads should be shown.
     * A counter kept in the preferences is increased on each call;
     * once it has reached 2, true is returned and the counter is reset.
     */
    fun isReadyToShow(): Boolean {
        if (SubscriptionManager.isActiveSubscription(activity)) {
            return false
        }

        var show = false
        val currentCount = prefs.getInt("ads_int", 0)
        // The count goes 0, 1, 2 across calls, and the third call returns true and resets to 0, so
        // one call in three reports true. A stored value above 2 also returns true.
        if (currentCount >= 2) {
            show = true
            editor.putInt("ads_int", 0).apply()
        } else {
            editor.putInt("ads_int", currentCount + 1).apply()
        }
        return show
    }

    /**
     * Shows the interstitial if available.
     * Whenever an ad is dismissed or fails to show, we invoke [onAdClosed], and preload another ad.
     * When the subscription is active or no ad is loaded we just call [onAdClosed].
     */
    fun showAdIfAvailable(onAdClosed: () -> Unit) {
        // Don't show ads if user has an active subscription + call onAdClosed
        if (SubscriptionManager.isActiveSubscription(activity)) {
            onAdClosed()
            return
        }
        // When interstitialAd is null, the run branch below still calls onAdClosed, so the
        // caller's continuation always runs.
        interstitialAd?.let { ad ->
            // Set full screen callback so we know when the ad is dismissed / fails.
            ad.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        // The reference is cleared and a new load started before onAdClosed, so
                        // the next ad is already loading when the caller continues.
                        override fun onAdDismissedFullScreenContent() {
                            // reset ad to null
                            interstitialAd = null
                            // preload new ad
                            loadAd()
                            // call the callback when the ad has been dismissed
                            onAdClosed()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // reset ad to null
                            interstitialAd = null
                            // preload new ad
                            loadAd()
                            // call the callback when the ad could not be shown
                            onAdClosed()
                        }

                        // The reference is cleared once the ad is on screen, so the same ad is
                        // never shown twice; the next ad is requested only on dismissal or show
                        // failure.
                        override fun onAdShowedFullScreenContent() {
                            // reset
                            interstitialAd = null
                        }
                    }
            // show needs the activity, and onAdClosed runs later from the callback, not from this
            // call.
            ad.show(activity)
        }
                ?: run {
                    onAdClosed()
                }
    }

    /**
     * Convenience method if you just want to finish() after the ad is closed.
     * Shows ads only if subscription not active
     */
    fun showAdThenFinishActivity() {
        // finish is deferred until the ad is dismissed or fails, or runs at once when no ad is
        // shown.
        showAdIfAvailable { activity.finish() }
    }

    /**
     * Convenience method if you want to start another Activity (via intent) after the ad is closed.
     * Shows ads only if subscription is not active
     */
    fun showAdThenStartIntent(intent: Intent) {
        showAdIfAvailable { activity.startActivity(intent) }
    }
}
