package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.melnolin.mesogjuhet.Util.TextToSpeechManagerAndroid;
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerGoogle;

/**
 * Click handler that starts speech in a coroutine and returns at once without waiting for it.
 */
public final class TextToSpeechLaunchAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Context context;
    public final TextToSpeechManagerGoogle googleSpeech;
    public final String text;
    public final TextToSpeechManagerAndroid androidSpeech;
    public final MutableState state;

    public TextToSpeechLaunchAction(kotlinx.coroutines.CoroutineScope coroutineScope, Context context, TextToSpeechManagerGoogle textToSpeechManagerGoogle, String text, TextToSpeechManagerAndroid textToSpeechManagerAndroid, MutableState mutableState) {
        this.scope = coroutineScope;
        this.context = context;
        this.googleSpeech = textToSpeechManagerGoogle;
        this.text = text;
        this.androidSpeech = textToSpeechManagerAndroid;
        this.state = mutableState;
    }

    @Override
    public final kotlin.Unit invoke() {
        TextToSpeechManagerAndroid textToSpeechManagerAndroid = this.androidSpeech;
        MutableState mutableState = this.state;
        Context context = this.context;
        TextToSpeechManagerGoogle textToSpeechManagerGoogle = this.googleSpeech;
        String text = this.text;
        // Both speech managers are handed over, so the coroutine decides which one speaks; the
        // state is shared so the UI can follow its progress.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SpeakAnimationCoroutine(context, textToSpeechManagerGoogle, text, textToSpeechManagerAndroid, mutableState));
        return kotlin.Unit.INSTANCE;
    }
}
