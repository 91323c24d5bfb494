/*
 * Launches a SpeakAnimationCoroutine in the captured scope with the context, the text, both speech
 * managers and a shared scale state. Each invocation launches a new coroutine and discards its
 * Job, so repeated invocations can run side by side.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.melnolin.mesogjuhet.Util.TextToSpeechManagerAndroid;
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerGoogle;

public final class TextToSpeechLaunchAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Context context;
    public final TextToSpeechManagerGoogle googleSpeech;
    public final String text;
    public final TextToSpeechManagerAndroid androidSpeech;
    /**
     * Passed on to the coroutine as is; this class never reads or writes it.
     */
    public final MutableState scale;

    public TextToSpeechLaunchAction(kotlinx.coroutines.CoroutineScope scope, Context context, TextToSpeechManagerGoogle googleSpeech, String text, TextToSpeechManagerAndroid androidSpeech, MutableState scale) {
        this.scope = scope;
        this.context = context;
        this.googleSpeech = googleSpeech;
        this.text = text;
        this.androidSpeech = androidSpeech;
        this.scale = scale;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Both speech managers are handed over, so the coroutine decides which one speaks; the
        // scale is shared so the UI can follow its progress.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SpeakAnimationCoroutine(this.context, this.googleSpeech, this.text, this.androidSpeech, this.scale));
        // Returns as soon as the coroutine is launched, without waiting for it.
        return kotlin.Unit.INSTANCE;
    }
}
