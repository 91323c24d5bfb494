/*
 * Runs one call to queryActivePurchases on the view model's billing helper as a coroutine body.
 * create makes a fresh instance bound to the given continuation, and invoke runs that instance's
 * body straight away. Because the body never suspends, the call to queryActivePurchases returns
 * before invoke does.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PurchaseRestoreCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionViewModel viewModel;

    public PurchaseRestoreCoroutine(SubscriptionViewModel subscriptionViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PurchaseRestoreCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PurchaseRestoreCoroutine coroutine = (PurchaseRestoreCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, so the query is not started after a
        // failed resume.
        ResultKt.throwOnFailure(result);
        this.viewModel.billingHelper.queryActivePurchases();
        return Unit.INSTANCE;
    }
}
