/*
 * Adapts a Play Services task failure to one of eleven static FireBaseStorage handlers, each given
 * the stored Method and the exception. The variant passed at construction is fixed for the
 * listener's life and alone decides which handler runs, so a given variant must be paired with the
 * load whose failure its handler expects.
 */
package com.melnolin.mesogjuhet.Database.Firebase;

import com.google.android.gms.tasks.OnFailureListener;

import com.melnolin.mesogjuhet.Interfaces.Method;

/**
 * Routes a storage failure to one of several handlers chosen by {@code variant}.
 */
public final class StorageFailureListener implements OnFailureListener {
    public final int variant;
    public final Method method;

    public StorageFailureListener(Method method, int variant) {
        this.variant = variant;
        this.method = method;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Values 0 to 9 pick a handler directly; any other value, negative or 10 and above, falls
        // to onEleventhLoadFailed.
        switch (this.variant) {
            case 0:
                FireBaseStorage.onFirstLoadFailed(this.method, exc);
                break;
            case 1:
                FireBaseStorage.onSecondLoadFailed(this.method, exc);
                break;
            case 2:
                FireBaseStorage.onThirdLoadFailed(this.method, exc);
                break;
            case 3:
                FireBaseStorage.onFourthLoadFailed(this.method, exc);
                break;
            case 4:
                FireBaseStorage.onFifthLoadFailed(this.method, exc);
                break;
            case 5:
                FireBaseStorage.onSixthLoadFailed(this.method, exc);
                break;
            case 6:
                FireBaseStorage.onSeventhLoadFailed(this.method, exc);
                break;
            case 7:
                FireBaseStorage.onEighthLoadFailed(this.method, exc);
                break;
            case 8:
                FireBaseStorage.onNinthLoadFailed(this.method, exc);
                break;
            case 9:
                FireBaseStorage.onTenthLoadFailed(this.method, exc);
                break;
            default:
                FireBaseStorage.onEleventhLoadFailed(this.method, exc);
                break;
        }
    }
}
