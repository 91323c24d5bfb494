package unnamed;

/**
 * Same steps as the restore coroutine: one synchronous query of active purchases through the
 * billing helper, with no suspension point.
 */
public final class PurchaseSyncCoroutine extends suspending.SuspendLambda implements functions.BiStringCallback {
    public final SubscriptionViewModel viewModel;

    public PurchaseSyncCoroutine(SubscriptionViewModel subscriptionViewModel, coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final coroutines.Continuation create(Object value, coroutines.Continuation continuation) {
        return new PurchaseSyncCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PurchaseSyncCoroutine coroutine = (PurchaseSyncCoroutine) create((concurrency.CoroutineScope) scope, (coroutines.Continuation) continuation);
        core.UnitResult unit = core.UnitResult.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before the query runs.
        com.google.android.gms.internal.play_billing.D_2.B(result);
        this.viewModel.billingHelper.queryActivePurchases();
        return core.UnitResult.INSTANCE;
    }
}
