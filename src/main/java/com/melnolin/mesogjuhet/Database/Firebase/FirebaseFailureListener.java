package com.melnolin.mesogjuhet.Database.Firebase;

import com.google.android.gms.tasks.OnFailureListener;

import com.melnolin.mesogjuhet.Util.FirebaseFunctionsApiKeyManager;

import kotlin.jvm.functions.Function1;

/**
 * Routes a failure to one of several handlers chosen by {@code variant}.
 */
public final class FirebaseFailureListener implements OnFailureListener {
    /**
     * 0 routes to the task failure handler, 1 to the function-call failure, and any other value to
     * the API key failure.
     */
    public final int variant;
    public final Function1 callback;

    public FirebaseFailureListener(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.variant) {
            case 0:
                // Every variant hands the exception to the Kotlin failure lambda it wraps.
                this.callback.invoke(exc);
                break;
            case 1:
                this.callback.invoke(exc);
                break;
            default:
                this.callback.invoke(exc);
                break;
        }
    }
}
