package app.callbacks;

import base.UnitResult;

import com.melnolin.mesogjuhet.Data.model.Phrase;
import com.melnolin.mesogjuhet.MesoApplication;
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.component.GeneratedListViewKt;

import functions.BooleanChangeHandler;

/**
 * Single-argument callback whose behaviour is chosen by mode.
 */
public final class ValueMapper implements BooleanChangeHandler {
    public final int mode;

    public ValueMapper(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                ((Boolean) obj).getClass();
                return UnitResult.INSTANCE;
            case 1:
                return MesoApplication.onApiKeysPreloaded((Boolean) obj);
            case 2:
                return GeneratedListViewKt.phraseKey((Phrase) obj);
            default:
                // Any mode other than 0 to 2 reports whether the argument is null.
                return Boolean.valueOf(obj == null);
        }
    }
}
