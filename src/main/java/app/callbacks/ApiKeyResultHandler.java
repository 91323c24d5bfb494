package app.callbacks;

import base.UnitResult;

import com.melnolin.mesogjuhet.Util.FirebaseFunctionsApiKeyManager;
import com.google.firebase.functions.HttpsCallableResult;

import functions.BooleanChangeHandler;

/**
 * Mode 0 passes a String result straight to callback; any other mode handles a Firebase callable
 * result.
 */
public final class ApiKeyResultHandler implements BooleanChangeHandler {
    public final int mode;
    public final BooleanChangeHandler callback;

    public ApiKeyResultHandler(BooleanChangeHandler booleanChangeHandler, int i) {
        this.mode = i;
        this.callback = booleanChangeHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The cast means a non-String argument throws ClassCastException in mode 0.
                this.callback.invoke((String) obj);
                return UnitResult.INSTANCE;
            default:
                // Returns whatever the manager returns instead of the usual unit result.
                return FirebaseFunctionsApiKeyManager.onApiKeyResult(this.callback, (HttpsCallableResult) obj);
        }
    }
}
