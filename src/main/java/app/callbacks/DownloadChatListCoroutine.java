package app.callbacks;

import base.UnitResult;

import android.app.Application;

import com.google.android.gms.internal.play_billing.D_2;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

import functions.BiStringCallback;

import unnamed.DispatchLambda;

import scope.CoroutineScope;

/**
 * Coroutine that starts the AI chat list download for the selected level.
 */
public final class DownloadChatListCoroutine extends SuspendLambda implements BiStringCallback {
    public final WordGeneratorViewModel viewModel;

    public DownloadChatListCoroutine(WordGeneratorViewModel wordGeneratorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = wordGeneratorViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DownloadChatListCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadChatListCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before the loading flag is set.
        D_2.B(obj);
        // The loading flag is set before the download starts; it is not cleared here, so it stays
        // set until the dispatch callback or other code resets it.
        this.viewModel.isLoading.setValue(Boolean.TRUE);
        Application application = this.viewModel.getApplication();
        String selectedLevel = this.viewModel.getSelectedLevel();
        // Results come back through this lambda bound to the view model, not through the
        // coroutine's return value.
        DispatchLambda dispatchLambda = new DispatchLambda(this.viewModel, 1);
        this.viewModel.chatAiFirebase.downloadAIChatList(application, selectedLevel, dispatchLambda);
        return UnitResult.INSTANCE;
    }
}
