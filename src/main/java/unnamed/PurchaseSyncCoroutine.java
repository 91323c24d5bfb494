/*
 * Performs the purchase sync that observeSubscriptions launches: one call to queryActivePurchases
 * on the view model's billing helper. invoke gets a new instance through create and runs
 * invokeSuspend on it at once. Nothing in the body suspends, so the helper call finishes before
 * invoke returns.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PurchaseSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionViewModel viewModel;

    public PurchaseSyncCoroutine(SubscriptionViewModel subscriptionViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PurchaseSyncCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PurchaseSyncCoroutine coroutine = (PurchaseSyncCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This body matches PurchaseRestoreCoroutine line for line; the two differ only in the
        // method that launches them, observeSubscriptions here and restorePurchases there.
        ResultKt.throwOnFailure(result);
        this.viewModel.billingHelper.queryActivePurchases();
        return Unit.INSTANCE;
    }
}
