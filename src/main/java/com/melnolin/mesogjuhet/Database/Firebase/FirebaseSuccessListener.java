package com.melnolin.mesogjuhet.Database.Firebase;

import app.callbacks.ApiKeyResultHandler;

import com.melnolin.mesogjuhet.Util.FirebaseFunctionsApiKeyManager;
import com.melnolin.mesogjuhet.Util.FreeTimeTracker;

import kotlin.jvm.functions.Function1;

import unnamed.ActionCallback;

/**
 * Routes a success result to one of several handlers chosen by {@code variant}.
 */
public final class FirebaseSuccessListener implements com.google.android.gms.tasks.OnSuccessListener {
    /**
     * 0 to 3 select specific handlers, and any other value falls to the mark callback.
     */
    public final int variant;
    /**
     * The Kotlin success lambda this listener wraps; every branch hands it the result.
     */
    public final Function1 callback;

    public FirebaseSuccessListener(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 wrap an ActionCallback, variant 2 an ApiKeyResultHandler, and
                // the rest FreeTimeTracker's log lambdas.
                this.callback.invoke(result);
                break;
            case 1:
                this.callback.invoke(result);
                break;
            case 2:
                this.callback.invoke(result);
                break;
            case 3:
                this.callback.invoke(result);
                break;
            default:
                this.callback.invoke(result);
                break;
        }
    }
}
