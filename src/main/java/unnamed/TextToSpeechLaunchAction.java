package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.melnolin.mesogjuhet.Util.TextToSpeechManagerAndroid;
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerGoogle;

/**
 * Click handler that starts speech in a coroutine and returns at once without waiting for it.
 */
public final class TextToSpeechLaunchAction implements functions.ComposableFunction0 {
    public final concurrency.CoroutineScope scope;
    public final Context context;
    public final TextToSpeechManagerGoogle googleSpeech;
    public final String text;
    public final TextToSpeechManagerAndroid androidSpeech;
    public final MutableState state;

    public TextToSpeechLaunchAction(concurrency.CoroutineScope coroutineScope, Context context, TextToSpeechManagerGoogle textToSpeechManagerGoogle, String text, TextToSpeechManagerAndroid textToSpeechManagerAndroid, MutableState mutableState) {
        this.scope = coroutineScope;
        this.context = context;
        this.googleSpeech = textToSpeechManagerGoogle;
        this.text = text;
        this.androidSpeech = textToSpeechManagerAndroid;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        TextToSpeechManagerAndroid textToSpeechManagerAndroid = this.androidSpeech;
        MutableState mutableState = this.state;
        Context context = this.context;
        TextToSpeechManagerGoogle textToSpeechManagerGoogle = this.googleSpeech;
        String text = this.text;
        // Both speech managers are handed over, so the coroutine decides which one speaks; the
        // state is shared so the UI can follow its progress.
        concurrency.CoroutineLauncher.launch(this.scope, null, null, new SpeakAnimationCoroutine(context, textToSpeechManagerGoogle, text, textToSpeechManagerAndroid, mutableState, null), 3);
        return core.UnitResult.INSTANCE;
    }
}
