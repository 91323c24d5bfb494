/*
 * Adapts a Play Services task success to one of nine static FireBaseStorage handlers. Each handler
 * receives the stored FireBaseStorage, the raw list and the Method, together with the result cast
 * to byte[]. The variant fixed at construction decides which handler runs, so the caller must pair
 * it with the download whose bytes that handler expects.
 */
package com.melnolin.mesogjuhet.Database.Firebase;

import com.melnolin.mesogjuhet.Interfaces.Method;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

/**
 * Routes downloaded bytes to one of several storage handlers chosen by {@code variant}.
 */
public final class StorageSuccessListener implements OnSuccessListener {
    public final int variant;
    public final FireBaseStorage storage;
    public final List list;
    public final Method method;

    public StorageSuccessListener(FireBaseStorage fireBaseStorage, List list, Method method, int variant) {
        this.variant = variant;
        this.storage = fireBaseStorage;
        this.list = list;
        this.method = method;
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a byte[] or null, or the cast throws ClassCastException. Values 0 to
        // 7 select a handler directly; any other value, for example 8, 12 or -1, goes to
        // onNinthBytesLoaded.
        switch (this.variant) {
            case 0:
                FireBaseStorage.onFirstBytesLoaded(this.storage, this.list, this.method, (byte[]) result);
                return;
            case 1:
                FireBaseStorage.onSecondBytesLoaded(this.storage, this.list, this.method, (byte[]) result);
                return;
            case 2:
                FireBaseStorage.onThirdBytesLoaded(this.storage, this.list, this.method, (byte[]) result);
                return;
            case 3:
                FireBaseStorage.onFourthBytesLoaded(this.storage, this.list, this.method, (byte[]) result);
                return;
            case 4:
                FireBaseStorage.onFifthBytesLoaded(this.storage, this.list, this.method, (byte[]) result);
                return;
            case 5:
                FireBaseStorage.onSixthBytesLoaded(this.storage, this.list, this.method, (byte[]) result);
                return;
            case 6:
                FireBaseStorage.onSeventhBytesLoaded(this.storage, this.list, this.method, (byte[]) result);
                return;
            case 7:
                FireBaseStorage.onEighthBytesLoaded(this.storage, this.list, this.method, (byte[]) result);
                return;
            default:
                FireBaseStorage.onNinthBytesLoaded(this.storage, this.list, this.method, (byte[]) result);
                return;
        }
    }
}
