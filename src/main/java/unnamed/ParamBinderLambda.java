/*
 * Adapts a two-argument call to one of two uses chosen by kind. Kind 0 stores the first Float into
 * a MutableState target; any other value combines two word lists through
 * GenerateWordsOrPhraseViewModel and returns that result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.melnolin.mesogjuhet.viewmodel.GenerateWordsOrPhraseViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamBinderLambda implements Function2 {
    public final int kind;
    public final Object target;

    public ParamBinderLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // The second Float is only unboxed, so it must be a non-null Float, but its value
                // is discarded.
                Float value = (Float) first;
                value.floatValue();
                ((Float) second).floatValue();
                ((MutableState) this.target).setValue(value);
                return Unit.INSTANCE;
            default:
                List nativeWords = (List) first;
                List translatedWords = (List) second;
                return GenerateWordsOrPhraseViewModel.combineWordLists((GenerateWordsOrPhraseViewModel) this.target, nativeWords, translatedWords);
        }
    }
}
