/*
 * Coroutine body that, when the view model reports a pending back navigation, runs the supplied
 * navigation action. An interstitial ad is placed in front of the action if the ad manager has one
 * ready. When no navigation is pending, the run does nothing.
 */
package app.generate;

import com.melnolin.mesogjuhet.InterstitialAdManager;
import com.melnolin.mesogjuhet.viewmodel.GenerateWordsOrPhraseViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.AdCallbackLambda;

public final class NavigateBackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GenerateWordsOrPhraseViewModel viewModel;
    /**
     * May be null, in which case the action runs directly.
     */
    public final InterstitialAdManager adManager;
    /**
     * Runs either here or through the ad callback built in invokeSuspend, not both.
     */
    public final Function0 onDone;

    public NavigateBackCoroutine(GenerateWordsOrPhraseViewModel viewModel, InterstitialAdManager adManager, Function0 onDone, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.adManager = adManager;
        this.onDone = onDone;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Carries all three captured values into the new instance; the scope argument is ignored.
        return new NavigateBackCoroutine(this.viewModel, this.adManager, this.onDone, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NavigateBackCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Checked once per run; a false value skips both the ad and the action.
        if (this.viewModel.getNavigateBack()) {
            // Show an interstitial first when one is ready, otherwise navigate right away.
            if (adManager != null && adManager.isReadyToShow()) {
                adManager.showAdIfAvailable(new AdCallbackLambda(1, onDone));
            } else {
                onDone.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
