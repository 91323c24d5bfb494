package com.melnolin.mesogjuhet;

import static android.content.ContentValues.TAG;

import E2.f_2;

import F2.a_2;
import F2.b_2;
import F2.c_2;

import G3.ConsentInfoUpdateListener;

import L1.I_2;
import L1.W_2;
import L1.Z_2;
import L1.a0_2;
import L1.d0_2;
import L1.d_2;
import L1.g_2;
import L1.h_2;
import L1.l;
import L1.m_2;
import L1.n_2;
import L1.o_2;
import L1.s_2;
import L1.w_2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.i_2;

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
import com.google.android.gms.internal.measurement.X1_2;

import java.util.concurrent.Executor;

import r1.ConsentCompletionSource;

public class ReklamatPopupat extends Activity {
    /**
     * These fields are static, so every instance shares the single loaded interstitial and the
     * last request.
     */
    static InterstitialAd mInterstitialAd;
    static AdRequest adRequest;
    public AdView mAdView;
    Activity activity;
    private FrameLayout adContainerView;
    private a_2 consentInformation;

    private boolean initialLayoutComplete = false;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * With an active subscription, no interstitial is requested, and mInterstitialAd keeps
     * whatever value it already had.
     */
    public ReklamatPopupat(Activity activity ) {
        this.activity = activity;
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




    // Loads and shows the consent form unless consent is already obtained or not required.
    private void requestConsentForm() {

        Activity activity = this.activity;
        i_2 dismissListener = new i_2();
        // This is the same consent manager instance that messagingADS obtains. Its lock c guards
        // the requested flag d.
        a0_2 consentManager = (a0_2) ((W_2) L1.c_2.a(activity).s).zza();

        h_2 consentStorage = consentManager.a;

        // A publisher misconfiguration flag stops the flow before any form is built. It passes
        // null, so printConsentError logs nothing.
        boolean publisherPrivacyPersonalizationState = consentStorage.b.getBoolean("is_pub_misconfigured", false);
        if (publisherPrivacyPersonalizationState) {
            printConsentError(null);
            return;
        }

        boolean consentRequested;
        synchronized (consentManager.c) {
            consentRequested = consentManager.d;
        }
        int consentStatusValue = 0;
        if (consentRequested) {
            consentStatusValue = consentManager.a.b.getInt("consent_status", 0);
        }
        // Status values 1 and 3 end the flow without showing a form. The stored status is read
        // only after an info update has been requested, so it counts as 0 until then.
        if (consentStatusValue == 1 || consentStatusValue == 3) {
            printConsentError(null);
            return;
        }

        o_2 cachedConsentForm;
        n_2 formProvider = (n_2) ((W_2) L1.c_2.a(activity).p).zza();
        I_2.a();
        X1_2 loadedListener = new X1_2(activity, dismissListener);
        ConsentCompletionSource completionSource = new ConsentCompletionSource(dismissListener, 9);
        formProvider.getClass();
        I_2.a();
        cachedConsentForm = (o_2) formProvider.c.get();
        // With no cached form, the completion source gets an error built here and returns before
        // the form graph is assembled.
        if (cachedConsentForm == null) {
            completionSource.f(new Z_2(3, "No available form can be built.").a());
            return;
        }
        d_2 formComponent = (d_2) formProvider.a.zza();
        formComponent.getClass();

        L1.c_2 container = formComponent.a;
        f_2 dep = (f_2) container.d;
        W_2 alertResultHolder = W_2.a(new L1.f_2(dep, 3));

        f_2 formFactory = new f_2(cachedConsentForm);

        L1.f_2 providerY = new L1.f_2();
        f_2 dep2 = (f_2) container.d;
        W_2 clientAdapter = (W_2) container.i;
        w_2 appProvider = new w_2(dep2, alertResultHolder, (W_2) container.r, (g_2) container.x, providerY, clientAdapter);

        s_2 appResultHolder = new s_2(alertResultHolder, appProvider);

        W_2 providerX = W_2.a(new m_2(
            dep2, (W_2) container.l, alertResultHolder, clientAdapter, formFactory, appResultHolder));

        // providerY may be wired only once. A second assignment of its delegate would indicate a
        // broken dependency graph, so it throws instead of replacing it.
        if (providerY.d != null) {
            throw new IllegalStateException();
        }
        // The delegate must be set before zza() is called on providerY, because appProvider
        // already holds providerY and resolves through it.
        providerY.d = providerX;
        ((l) providerY.zza()).a(loadedListener, completionSource);
    }


    static public void logConsentFailure(c_2 formError) { printConsentFailure(formError); }

    static public void logConsentError(c_2 formError) { printConsentError(formError); }

    static public void runConsentFlow(ReklamatPopupat reklamat) { reklamat.requestConsentForm(); }

    static public boolean isInitialLayoutComplete(ReklamatPopupat reklamat) { return reklamat.initialLayoutComplete; }

    static public void setInitialLayoutComplete(ReklamatPopupat reklamat) { reklamat.initialLayoutComplete = true; }

    static public void loadBannerOf(ReklamatPopupat reklamat) { reklamat.loadBanner(); }

    static private void printConsentFailure(c_2 formError) { Log.w(TAG, String.format("%s: %s", formError.a, formError.b)); }


    static private void printConsentError(c_2 formError) {
        if (formError != null) {
            Log.w(TAG, String.format("%s: %s", formError.a, formError.b));
        }
    }



    private AdSize getAdSize(){
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // Before layout the container reports width 0, so the full display width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = widthPixels;
        }

        // The ad width is converted to dp. For example, 1080 px at density 2.75 gives 392 dp, and
        // the cast truncates the fraction.
        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }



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

    public void back_click(Activity activity) {
        // If no interstitial is loaded, nothing happens, and the activity is not finished. This
        // method only installs callbacks; show_popup must be called to display the ad.
        if (mInterstitialAd != null) {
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
                    // The activity is finished only after the ad is dismissed. A failure to show
                    // reloads the ad but leaves the activity open.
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

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // The ad is cleared as soon as it appears, so it cannot be shown twice. A
                    // fresh one is loaded only after it is dismissed or fails to show.
                    mInterstitialAd = null;
                }
            });
        }
    }


    /**
     * Like back_click, this does nothing when no interstitial is loaded, and the intent is not
     * started in that case.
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
                    // Navigation happens only after the ad is dismissed. If showing fails, the
                    // intent is never started.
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

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    mInterstitialAd = null;
                }
            });
        }
    }

    public boolean isReadyToShow(){

        if(SubscriptionManager.isActiveSubscription(activity)){
            return false;
        }
        // The editor and prefs both target the "Adsatpopup" file. The editor's writes are applied
        // asynchronously, but the in-memory value a later getInt reads is already updated.
        this.editor =activity.getSharedPreferences("Adsatpopup", MODE_PRIVATE).edit();

        prefs =activity.getSharedPreferences("Adsatpopup", MODE_PRIVATE);

        int ads = prefs.getInt("ads_int",0);

        // The counter lets every third call show an interstitial. Calls with the stored values 0
        // and 1 increment it and return false. The call that finds 2 resets it to 0 and returns
        // true.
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

        b_2 debugSettings = new b_2();
        debugSettings.a = false;

        b_2 consentRequestParameters = new b_2();
        // Only the flag from debugSettings is copied into the parameters sent with the update, and
        // it is false.
        consentRequestParameters.a = debugSettings.a;

        a0_2 consentManager = (a0_2) ((W_2) L1.c_2.a(activity).s).zza();
        consentInformation = consentManager;

        Activity currentActivity = activity;
        ConsentInfoUpdateListener onConsentInfoUpdateSuccessListener = new ConsentInfoUpdateListener( this,5);
        i_2 onConsentInfoUpdateFailure = new i_2();

        // Setting this flag under the same lock that requestConsentForm reads makes later calls
        // read the stored consent status instead of treating it as 0.
        synchronized (consentManager.c) {
            consentManager.d = true;
        }
        L1.c_2 container = consentManager.b;
        container.getClass();

        // The consent info update runs on the SDK's background executor.
        d0_2 updateTask = new d0_2(container, currentActivity, consentRequestParameters, onConsentInfoUpdateSuccessListener, onConsentInfoUpdateFailure);
        ((Executor) container.i).execute(updateTask);

    }



    /**
     * This returns true only while an interstitial is loaded and not yet shown.
     */
    public boolean popupi_gatshem(){

        if(mInterstitialAd != null){
            return true;

        }else{
            return false;

        }

    }


    /**
     * This must follow a call to isReadyToShow, since editor is only assigned there. Writing 2
     * makes the next isReadyToShow call return true.
     */
    public void resetCounter(){
        editor.putInt("ads_int", 2);
        editor.apply();
    }

    public void show_popup(){
        if(SubscriptionManager.isActiveSubscription(activity)){
            return;
        }
        // With no loaded ad this call does nothing. The callbacks installed by back_click or
        // cancel_add_x decide what happens after the ad is shown.
        if(mInterstitialAd != null ){

            mInterstitialAd.show(activity);
        }

    }



    public void startBanner(){

        if(SubscriptionManager.isActiveSubscription(activity)){
            return;
        }


        adContainerView =activity.findViewById(R.id.ad_view_container);
        mAdView = new AdView(activity);


        // Clearing the container first means that calling startBanner again replaces the banner
        // instead of stacking AdViews.
        adContainerView.removeAllViews();
        adContainerView.addView(mAdView);


        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Global layout fires on every layout pass. The flag limits the banner
                        // load to the first pass, so the ad size is fixed from the first measured
                        // width.
                        if (!isInitialLayoutComplete(ReklamatPopupat.this)) {
                            setInitialLayoutComplete(ReklamatPopupat.this);
                            loadBannerOf(ReklamatPopupat.this);
                        }
                    }
                });


    }
}
