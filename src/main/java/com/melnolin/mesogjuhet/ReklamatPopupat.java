/*
 * Manages interstitial and adaptive banner ads for a host activity. The constructor,
 * isReadyToShow, show_popup and startBanner return early while SubscriptionManager reports an
 * active subscription. The constructor preloads an interstitial into a static field that every
 * instance shares. back_click and cancel_add_x attach callbacks that preload the next ad and then
 * finish an activity or start an intent once that ad is dismissed or fails to show, while
 * show_popup displays it. startBanner runs the consent update, then adds an AdView and loads it
 * after the container's first layout, when its width is known.
 */
package com.melnolin.mesogjuhet;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.melnolin.mesogjuhet.Subscription.SubscriptionManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;


/**
 * Not launched as a screen; it is built with a host Activity and works through that reference,
 * using Activity only for constants such as MODE_PRIVATE.
 */
public class ReklamatPopupat extends Activity {
    /**
     * Static, so an ad loaded by one instance is visible to all instances and is cleared for all
     * when shown or when a reload fails.
     */
    static InterstitialAd mInterstitialAd;
    static AdRequest adRequest;
    public AdView mAdView;
    /**
     * Host activity used for ad loading, resources, views and preferences.
     */
    Activity activity;
    private FrameLayout adContainerView;
    private ConsentInformation consentInformation;

    /**
     * Guards the layout listener so the banner loads once per startBanner call, although the
     * listener fires on every layout pass.
     */
    private boolean initialLayoutComplete = false;
    SharedPreferences prefs;
    /**
     * Assigned only in isReadyToShow; resetCounter depends on it.
     */
    SharedPreferences.Editor editor;
    public ReklamatPopupat(Activity activity ) {
        this.activity = activity;
        // Subscribers get no interstitial preload, so mInterstitialAd keeps whatever an earlier
        // instance left in it.
        if(SubscriptionManager.isActiveSubscription(activity)){
            return;
        }

        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity,activity.getString(R.string.interstitial_add_home_get), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }




    // Loads and shows the consent form unless consent is already obtained or not required. A form
    // error is logged; none is passed when the flow ends without a form.
    private void requestConsentForm() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ReklamatPopupat::logConsentError);
    }


    /**
     * The static methods below act as bridges: they can be passed as method references to the
     * consent API and called from the anonymous layout listener.
     */
    static public void logConsentFailure(FormError formError) { printConsentFailure(formError); }

    static public void logConsentError(FormError formError) { printConsentError(formError); }

    static public void runConsentFlow(ReklamatPopupat reklamat) { reklamat.requestConsentForm(); }

    static public boolean isInitialLayoutComplete(ReklamatPopupat reklamat) { return reklamat.initialLayoutComplete; }

    static public void setInitialLayoutComplete(ReklamatPopupat reklamat) { reklamat.initialLayoutComplete = true; }

    static public void loadBannerOf(ReklamatPopupat reklamat) { reklamat.loadBanner(); }

    static private void printConsentFailure(FormError formError) { Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage())); }


    /**
     * The consent form callback passes null when the flow finishes without an error, so only real
     * errors are logged.
     */
    static private void printConsentError(FormError formError) {
        if (formError != null) {
            Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
    }



    private AdSize getAdSize(){
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Before the first layout pass the container width is 0.
        float adWidthPixels = adContainerView.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // Converts pixels to dp, the unit the adaptive size expects; for example, 1080 px at
        // density 2.625 gives 411 dp.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }



    /**
     * Requires startBanner to have set mAdView and adContainerView first, because getAdSize reads
     * the container width.
     */
    private void loadBanner() {

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.setAdUnitId(activity.getString(R.string.banner_home_footer));
        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);

        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener(){



            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                loadAdError.getCode();

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdOpened() {


            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Attaches callbacks only; the ad appears when show_popup is called. If no ad is loaded,
     * nothing is attached and the activity is not finished here.
     */
    public void back_click(Activity activity) {
        if (mInterstitialAd != null) {
            // The callback's reload uses the stored host activity, while finish() acts on the
            // activity passed in as the parameter.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                   adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(ReklamatPopupat.this.activity,ReklamatPopupat.this.activity.getString(R.string.interstitial_add_home_get), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            mInterstitialAd = null;
                        }
                    });
                    // The activity is finished only after the ad is dismissed, or when it fails to
                    // show.
                    activity.finish();

                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(ReklamatPopupat.this.activity,ReklamatPopupat.this.activity.getString(R.string.interstitial_add_home_get), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            mInterstitialAd = null;
                        }
                    });
                    activity.finish();

                }

                // Cleared as soon as the ad is on screen, so popupi_gatshem returns false and the
                // same ad is not shown twice until the reload in the dismiss or failure path
                // completes.
                @Override
                public void onAdShowedFullScreenContent() {
                    mInterstitialAd = null;
                }
            });
        }
    }


    /**
     * Same flow as back_click, but the pending step is starting the given intent through the host
     * activity rather than finishing one.
     */
    public void cancel_add_x(Intent intent) {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(activity,activity.getString(R.string.interstitial_add_home_get), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            mInterstitialAd = null;
                        }
                    });
                    // Navigation happens only after the ad is dismissed, or when it fails to show.
                    activity.startActivity(intent);

                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    adRequest = new AdRequest.Builder().build();
                    InterstitialAd.load(activity,activity.getString(R.string.interstitial_add_home_get), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            mInterstitialAd = null;
                        }
                    });
                    activity.startActivity(intent);

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    mInterstitialAd = null;
                }
            });
        }
    }

    /**
     * Counts calls in the "Adsatpopup" preferences under "ads_int" and allows an ad on every third
     * call: stored 0 becomes 1 (false), 1 becomes 2 (false), and 2 resets to 0 (true).
     */
    public boolean isReadyToShow(){

        if(SubscriptionManager.isActiveSubscription(activity)){
            return false;
        }
        // Sets the editor field that resetCounter later reuses, so isReadyToShow must run at least
        // once on this instance before resetCounter.
        this.editor =activity.getSharedPreferences("Adsatpopup", MODE_PRIVATE).edit();

        prefs =activity.getSharedPreferences("Adsatpopup", MODE_PRIVATE);

        int ads = prefs.getInt("ads_int",0);

        // Using >= instead of == also accepts any larger stored value and resets it, after
        // resetCounter has written 2, for example.
        if(ads >= 2){
            try {
                editor.putInt("ads_int", 0);
                editor.apply();
            }catch (NullPointerException ex){
                ex.printStackTrace();

            }

            return true;
        }else{
            ads++;
            try {
                editor.putInt("ads_int", ads);
                editor.apply();
            }catch (NullPointerException ex){
                ex.printStackTrace();

            }

            return false;
        }




    }


    public void messagingADS(){

        // Only the under-age flag is sent with the update, and it is false.
        ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(activity);

        // Once the consent information is up to date the form is shown where it is required; a
        // failed update is logged.
        consentInformation.requestConsentInfoUpdate(activity, consentRequestParameters,
                () -> runConsentFlow(this), ReklamatPopupat::logConsentFailure);

    }



    /**
     * True only while a loaded interstitial is waiting; it becomes false after the ad is shown or
     * a load fails.
     */
    public boolean popupi_gatshem(){

        if(mInterstitialAd != null){
            return true;

        }else{
            return false;

        }

    }


    /**
     * Writes 2 so the next isReadyToShow call returns true and restarts the cycle at 0.
     */
    public void resetCounter(){
        editor.putInt("ads_int", 2);
        editor.apply();
    }

    public void show_popup(){
        if(SubscriptionManager.isActiveSubscription(activity)){
            return;
        }
        // With no loaded ad this does nothing, and any navigation that back_click or cancel_add_x
        // attached does not happen.
        if(mInterstitialAd != null ){

            mInterstitialAd.show(activity);
        }

    }



    public void startBanner(){

        if(SubscriptionManager.isActiveSubscription(activity)){
            return;
        }


        messagingADS();

        // The host layout must contain ad_view_container.
        adContainerView =activity.findViewById(R.id.ad_view_container);
        mAdView = new AdView(activity);


        // Clearing the container first means that calling startBanner again replaces the banner
        // instead of stacking AdViews; the new one loads on the next layout pass.
        initialLayoutComplete = false;
        adContainerView.removeAllViews();
        adContainerView.addView(mAdView);


        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!isInitialLayoutComplete(ReklamatPopupat.this)) {
                            setInitialLayoutComplete(ReklamatPopupat.this);
                            loadBannerOf(ReklamatPopupat.this);
                        }
                    }
                });


    }
}
