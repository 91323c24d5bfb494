/*
 * Coroutine body for a one-time refresh that logs, starts the purchase sync in the view model's
 * scope, then marks loading as false. create copies the captured view model and state into a new
 * instance. invoke builds such a copy and runs its body directly.
 */
package unnamed;

import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class InitialRefreshEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionViewModel viewModel;
    public final MutableState loading;

    public InitialRefreshEffect(SubscriptionViewModel viewModel, MutableState loading, Continuation completion) {
        // The arity of 2 matches the scope and continuation that invoke receives.
        super(2, completion);
        this.viewModel = viewModel;
        this.loading = loading;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InitialRefreshEffect(this.viewModel, this.loading, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        InitialRefreshEffect effect = (InitialRefreshEffect)create((CoroutineScope)scope, (Continuation) completion);
        return effect.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before any work starts.
        ResultKt.throwOnFailure(result);
        Log.d("BillingHelper", "LaunchedEffect: Initial refresh");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseSyncCoroutine(this.viewModel, null));
        // launch does not wait, so loading turns false as soon as the sync is started, not when it
        // finishes; the body never suspends and returns Unit.
        this.loading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
