package unnamed;

/**
 * Refreshes active purchases through the view model's billing helper; it never suspends, so invoke
 * finishes all work synchronously.
 */
public final class PurchaseRestoreCoroutine extends suspending.SuspendLambda implements functions.BiStringCallback {
    public final SubscriptionViewModel viewModel;

    public PurchaseRestoreCoroutine(SubscriptionViewModel subscriptionViewModel, coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final coroutines.Continuation create(Object value, coroutines.Continuation continuation) {
        return new PurchaseRestoreCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh instance per invocation keeps each run's continuation separate.
        PurchaseRestoreCoroutine coroutine = (PurchaseRestoreCoroutine) create((concurrency.CoroutineScope) scope, (coroutines.Continuation) continuation);
        core.UnitResult unit = core.UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Checks the incoming result first so a failure is rethrown before any billing query
        // starts.
        com.google.android.gms.internal.play_billing.D_2.B(result);
        this.viewModel.billingHelper.queryActivePurchases();
        return core.UnitResult.INSTANCE;
    }
}
