package app.generate;

import base.UnitResult;

import com.melnolin.mesogjuhet.viewmodel.GenerateWordsOrPhraseViewModel;
import com.google.android.gms.internal.play_billing.D_2;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import functions.BiStringCallback;

import scope.CoroutineScope;

/**
 * Coroutine body that forwards one kategoria string to the view model; it does no suspending work
 * itself.
 */
public final class UpdateKategoriaCoroutine extends SuspendLambda implements BiStringCallback {
    public final GenerateWordsOrPhraseViewModel viewModel;
    public final String kategoria;

    public UpdateKategoriaCoroutine(GenerateWordsOrPhraseViewModel generateWordsOrPhraseViewModel, String str, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape used by invoke.
        super(2, continuation);
        this.viewModel = generateWordsOrPhraseViewModel;
        this.kategoria = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh copy per launch keeps the captured view model and string while taking the new
        // continuation.
        return new UpdateKategoriaCoroutine(this.viewModel, this.kategoria, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateKategoriaCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the resume value before any work runs.
        D_2.B(obj);
        this.viewModel.updateKategoriaActivity(this.kategoria);
        return UnitResult.INSTANCE;
    }
}
