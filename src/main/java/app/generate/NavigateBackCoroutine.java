package app.generate;

import base.UnitResult;

import com.melnolin.mesogjuhet.InterstitialAdManager;
import com.melnolin.mesogjuhet.viewmodel.GenerateWordsOrPhraseViewModel;
import com.google.android.gms.internal.play_billing.D_2;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import functions.BiStringCallback;
import functions.ComposableFunction0;

import unnamed.AdCallbackLambda;

import scope.CoroutineScope;

/**
 * Coroutine that runs the onDone navigation once the view model reports navigateBack, showing an
 * interstitial before it when possible.
 */
public final class NavigateBackCoroutine extends SuspendLambda implements BiStringCallback {
    public final GenerateWordsOrPhraseViewModel viewModel;
    public final InterstitialAdManager adManager;
    public final ComposableFunction0 onDone;

    public NavigateBackCoroutine(GenerateWordsOrPhraseViewModel generateWordsOrPhraseViewModel, InterstitialAdManager interstitialAdManager, ComposableFunction0 composableFunction0, Continuation continuation) {
        super(2, continuation);
        this.viewModel = generateWordsOrPhraseViewModel;
        this.adManager = interstitialAdManager;
        this.onDone = composableFunction0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance carrying the same view model, ad manager and callback.
        return new NavigateBackCoroutine(this.viewModel, this.adManager, this.onDone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateBackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so navigation is skipped in that case.
        D_2.B(obj);
        // When the flag is false nothing happens; the coroutine returns without touching the ad
        // manager or onDone.
        if (this.viewModel.getNavigateBack()) {
            ComposableFunction0 composableFunction0 = this.onDone;
            InterstitialAdManager interstitialAdManager = this.adManager;
            // Show an interstitial first when one is ready, otherwise navigate right away.
            if (interstitialAdManager != null && interstitialAdManager.isReadyToShow()) {
                // The ad callback wraps onDone, so navigation happens only when that callback
                // fires rather than here.
                interstitialAdManager.showAdIfAvailable(new AdCallbackLambda(1, composableFunction0));
            } else {
                composableFunction0.invoke();
            }
        }
        return UnitResult.INSTANCE;
    }
}
