/*
 * Speaks text through Android's TextToSpeech after stripping markup symbols. It clamps the speech
 * rate and sets an Italian default language on each call. The engine initializes asynchronously
 * through onInit. The start callback runs just before speaking, and the end callback runs when an
 * utterance completes.
 */
package com.melnolin.mesogjuhet.Util

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import java.util.Locale
import java.util.regex.Pattern

class TextToSpeechManagerAndroid(context: Context) : TextToSpeech.OnInitListener {
    private var textToSpeech: TextToSpeech = TextToSpeech(context, this)
    private var onStartCallback: (() -> Unit)? = null
    private var onEndCallback: (() -> Unit)? = null

    private val minSpeechRate = .6f
    private val maxSpeechRate = 1.4f

    init {
        // The listener reads the field when it fires, so it calls whichever end callback the
        // latest convertTextToSpeech call stored.
        textToSpeech.setOnUtteranceCompletedListener { onEndCallback?.invoke() }
    }

    @JvmOverloads
    fun convertTextToSpeech(
        text: String,
        speechRate: Float = 1f,
        languageCode: String = "it-IT",
        onStartCallback: (() -> Unit)? = null,
        onEndCallback: (() -> Unit)? = null
    ) {
        this.onStartCallback = onStartCallback
        this.onEndCallback = onEndCallback
        // Removes asterisks, hashes, underscores, straight double quotes and closing curly double
        // quotes.
        val noSpecialCharactersText = Pattern.compile("[\\*#_\"”]")
            .matcher(text)
            .replaceAll("")

        // For example, 2.0 becomes 1.4 and 0.5 becomes 0.6.
        val clampedRate = speechRate.coerceIn(minSpeechRate, maxSpeechRate)
        Log.d("TTS 98569856", "convertTextToSpeech() Android - speechRate: $speechRate, clampedRate: $clampedRate")
        textToSpeech.setLanguage(Locale.forLanguageTag(languageCode))
        textToSpeech.setSpeechRate(clampedRate)

        val params = Bundle()
        params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "tts")

        // Runs when the text is queued, not when audio actually starts.
        onStartCallback?.invoke()
        // QUEUE_FLUSH drops any speech that is playing or pending before this text.
        textToSpeech.speak(noSpecialCharactersText, TextToSpeech.QUEUE_FLUSH, params, "tts")
    }

    fun isPlaying(): Boolean {
        return textToSpeech.isSpeaking
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // Sets an initial language only; each convertTextToSpeech call sets its own.
            textToSpeech.setLanguage(Locale.getDefault())
        }
    }

    fun release() {
        textToSpeech.stop()
        // After shutdown this instance cannot speak again; a new manager is needed.
        textToSpeech.shutdown()
    }

    fun stopAudio() {
        if (textToSpeech.isSpeaking)
            textToSpeech.stop()
    }
}
