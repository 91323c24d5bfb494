/*
 * Coroutine body that marks the view model as loading and starts a chat list download for the
 * application and the currently selected level. It does no suspending work itself, so each run
 * completes in a single pass.
 */
package app.callbacks;

import kotlin.Unit;

import android.app.Application;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.DispatchLambda;

import kotlinx.coroutines.CoroutineScope;

public final class DownloadChatListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WordGeneratorViewModel viewModel;

    public DownloadChatListCoroutine(WordGeneratorViewModel viewModel, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is ignored; only the view model carries over to the fresh instance.
        return new DownloadChatListCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DownloadChatListCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Set before the download call, so loading is already true when the request starts.
        this.viewModel.isLoading.setValue(Boolean.TRUE);
        Application application = this.viewModel.getApplication();
        String selectedLevel = this.viewModel.getSelectedLevel();
        DispatchLambda dispatchLambda = new DispatchLambda(this.viewModel, 1);
        this.viewModel.chatAiFirebase.downloadAIChatList(application, selectedLevel, (Function1) dispatchLambda);
        return Unit.INSTANCE;
    }
}
