package unnamed;

import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

/**
 * Runs once per launch: logs, starts a refresh, then clears the loading flag.
 */
public final class InitialRefreshEffect extends f3.i_2 implements m3.e_2 {
    public final SubscriptionViewModel viewModel;
    public final MutableState loading;

    public InitialRefreshEffect(SubscriptionViewModel viewModel, MutableState loading, d3.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.loading = loading;
    }

    /**
     * Each run gets a fresh instance, so no coroutine state carries over between launches.
     */
    @Override
    public final d3.d_2 create(Object value, d3.d_2 completion) {
        InitialRefreshEffect effect = new InitialRefreshEffect(this.viewModel, this.loading, completion);
        return effect;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        InitialRefreshEffect effect = (InitialRefreshEffect)create((w3.A_2)scope, (d3.d_2) completion);
        Z2.p_2 unit = Z2.p_2.a;
        return effect.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e3.a_2 suspended = e3.a_2.COROUTINE_SUSPENDED;
        com.google.android.gms.internal.play_billing.D_2.B(result);
        Log.d("BillingHelper", "LaunchedEffect: Initial refresh");
        // The refresh is launched in the view model's scope and not awaited, so loading turns
        // false before it finishes; this body never suspends.
        w3.C_2.x(ViewModelKt.getViewModelScope(this.viewModel), null, null, new RefreshCoroutine(this.viewModel, null), 3);
        MutableState loadingState = this.loading;
        Boolean notLoading = Boolean.FALSE;
        loadingState.setValue(notLoading);
        return Z2.p_2.a;
    }
}
