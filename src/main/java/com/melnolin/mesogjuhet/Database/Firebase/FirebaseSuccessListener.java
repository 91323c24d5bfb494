package com.melnolin.mesogjuhet.Database.Firebase;

import app.callbacks.ApiKeyResultHandler;

import com.melnolin.mesogjuhet.Util.ExhaustionCallback;
import com.melnolin.mesogjuhet.Util.FirebaseFunctionsApiKeyManager;
import com.melnolin.mesogjuhet.Util.FreeTimeTracker;

import m3.c_2;

import unnamed.ActionCallback;

/**
 * Routes a success result to one of several handlers chosen by {@code variant}.
 */
public final class FirebaseSuccessListener implements V1.g_2 {
    /**
     * 0 to 3 select specific handlers, and any other value falls to the mark callback.
     */
    public final int variant;
    /**
     * Stored as c_2, but each branch casts it to a narrower type. The variant and the callback's
     * real type must agree.
     */
    public final c_2 callback;

    public FirebaseSuccessListener(c_2 callback, int i) {
        this.variant = i;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 need an ActionCallback, variant 2 an ApiKeyResultHandler, and
                // the rest an ExhaustionCallback.
                ChatAiFirebase.onTaskSuccess((ActionCallback) this.callback, obj);
                break;
            case 1:
                FirebaseFunctionsApiKeyManager.onFunctionCallSuccess((ActionCallback) this.callback, obj);
                break;
            case 2:
                FirebaseFunctionsApiKeyManager.onApiKeyResult((ApiKeyResultHandler) this.callback, obj);
                break;
            case 3:
                FreeTimeTracker.invokeResetCallback((ExhaustionCallback) this.callback, obj);
                break;
            default:
                FreeTimeTracker.invokeMarkCallback((ExhaustionCallback) this.callback, obj);
                break;
        }
    }
}
