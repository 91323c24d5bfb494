/*
 * Adapts a one-argument result into a callback call, with the mode chosen at construction picking
 * how the result is handled.
 */
package app.callbacks;

import kotlin.Unit;

import com.melnolin.mesogjuhet.Util.FirebaseFunctionsApiKeyManager;
import com.google.firebase.functions.HttpsCallableResult;

import kotlin.jvm.functions.Function1;

public final class ApiKeyResultHandler implements Function1 {
    /**
     * Fixed per instance; any value other than 0 takes the translation path.
     */
    public final int mode;
    public final Function1 callback;

    public ApiKeyResultHandler(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.mode) {
            case 0:
                // Mode 0 expects a String result and forwards it unchanged; any other type fails
                // the cast.
                this.callback.invoke((String) result);
                return Unit.INSTANCE;
            default:
                // The success handler of FirebaseFunctionsApiKeyManager.makeSecureTranslation.
                FirebaseFunctionsApiKeyManager.INSTANCE.onTranslationResult(this.callback, (HttpsCallableResult) result);
                return Unit.INSTANCE;
        }
    }
}
