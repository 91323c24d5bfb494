/*
 * Coroutine body that passes a captured category string to the view model's
 * updateKategoriaActivity in one step, without suspending.
 */
package app.generate;

import com.melnolin.mesogjuhet.viewmodel.GenerateWordsOrPhraseViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateKategoriaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GenerateWordsOrPhraseViewModel viewModel;
    /**
     * Captured at construction and reused unchanged by every instance that create builds.
     */
    public final String kategoria;

    public UpdateKategoriaCoroutine(GenerateWordsOrPhraseViewModel viewModel, String kategoria, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.kategoria = kategoria;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each new instance keeps the same view model and category, so repeated starts repeat the
        // same update.
        return new UpdateKategoriaCoroutine(this.viewModel, this.kategoria, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateKategoriaCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in the incoming result before the update is attempted.
        ResultKt.throwOnFailure(result);
        this.viewModel.updateKategoriaActivity(this.kategoria);
        return Unit.INSTANCE;
    }
}
