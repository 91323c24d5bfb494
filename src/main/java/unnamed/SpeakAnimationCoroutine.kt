/*
 * Plays a word aloud with a brief size pulse. Because it implements suspend (CoroutineScope) ->
 * Unit, an instance can be passed straight to launch. Each run uses the Google engine for an
 * active subscription and the Android engine otherwise.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.melnolin.mesogjuhet.Subscription.SubscriptionManager
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerAndroid
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerGoogle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SpeakAnimationCoroutine(
    private val context: Context,
    private val googleTts: TextToSpeechManagerGoogle,
    private val text: String,
    private val androidTts: TextToSpeechManagerAndroid,
    private val scale: MutableState<Float>,
) : suspend (CoroutineScope) -> Unit {

    // Enlarges the word while it is spoken, then restores its normal size
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scale.value = 1.2f
        if (SubscriptionManager.isActiveSubscription(this.context)) {
            this.googleTts.convertTextToSpeech(this.text)
        } else {
            this.androidTts.convertTextToSpeech(this.text)
        }

        // Holds the 1.2 size for half a second after the speech call returns, then restores it.
        delay(500L)

        scale.value = 1.0f
    }
}
