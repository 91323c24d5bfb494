package com.melnolin.mesogjuhet.Database.Firebase;

import V1.f_2;

import com.melnolin.mesogjuhet.Util.FirebaseFunctionsApiKeyManager;

import m3.c_2;

/**
 * Routes a failure to one of several handlers chosen by {@code variant}.
 */
public final class FirebaseFailureListener implements f_2 {
    /**
     * 0 routes to the task failure handler, 1 to the function-call failure, and any other value to
     * the API key failure.
     */
    public final int variant;
    public final c_2 callback;

    public FirebaseFailureListener(c_2 callback, int i) {
        this.variant = i;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.variant) {
            case 0:
                // No cast is applied here, so any c_2 is accepted in every branch.
                ChatAiFirebase.onTaskFailure(this.callback, exc);
                break;
            case 1:
                FirebaseFunctionsApiKeyManager.onFunctionCallFailure(this.callback, exc);
                break;
            default:
                FirebaseFunctionsApiKeyManager.onApiKeyFailure(this.callback, exc);
                break;
        }
    }
}
