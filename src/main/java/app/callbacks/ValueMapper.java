/*
 * One-argument function whose fixed mode selects among four unrelated value mappings.
 */
package app.callbacks;

import kotlin.Unit;

import com.melnolin.mesogjuhet.Data.model.Phrase;
import com.melnolin.mesogjuhet.MesoApplication;
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.component.GeneratedListViewKt;

import kotlin.jvm.functions.Function1;

public final class ValueMapper implements Function1 {
    public final int mode;

    public ValueMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                ((Boolean) value).getClass();
                // The value is only checked by the cast and dereference above, so a null input
                // throws; otherwise it is discarded.
                return Unit.INSTANCE;
            case 1:
                return MesoApplication.onApiKeysPreloaded((Boolean) value);
            case 2:
                return GeneratedListViewKt.phraseKey((Phrase) value);
            default:
                // Any mode from 3 up, or a negative one, reports whether the value is null.
                return Boolean.valueOf(value == null);
        }
    }
}
