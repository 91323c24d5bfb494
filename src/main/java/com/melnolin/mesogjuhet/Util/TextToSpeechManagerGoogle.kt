/*
 * Sends text to the Google Text-to-Speech REST endpoint, saves the returned MP3 audio to the cache
 * directory and plays it with MediaPlayer. Both public entry points feed one private request
 * builder, which stores the start and end callbacks in fields and posts an asynchronous OkHttp
 * call. The response thread decodes the audio to a file, then hands playback to the main looper,
 * where the callbacks fire. The fields for the player, callbacks and cache file are shared by
 * every request, so a newer request replaces the pending callbacks and overwrites the audio file.
 */
package com.melnolin.mesogjuhet.Util

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import com.google.gson.Gson
import com.melnolin.mesogjuhet.Model.VoiceModel
import com.melnolin.mesogjuhet.Model.VoiceModels
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class TextToSpeechManagerGoogle(private val context: Context) {
    /**
     * The endpoint can be overridden with a JVM system property; otherwise the default URL is
     * used.
     */
    private val googleTtsApiUrl = System.getProperty("google.tts.url", "https://texttospeech.googleapis.com/v1/text:synthesize")

    /**
     * One fixed file is reused, so each response overwrites the previous audio.
     */
    private val cacheFile = File(context.cacheDir, "tts_audio.mp3")

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Kept in fields because they are invoked later, after the asynchronous response and playback.
     */
    private var onStartCallback: (() -> Unit)? = null
    private var onEndCallback: (() -> Unit)? = null

    fun convertTextToSpeech(
        text: String,
        voiceModel: VoiceModel = VoiceModels.femaleVoice1, // Default value
        speechRate: Float = 1.0f,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null

    ) {
        convertTextToSpeechRequest(
            text,
            voiceModel.languageCode,
            voiceModel.name,
            voiceModel.ssmlGender,
            speechRate,
            onStart,
            onEnd
        )
    }

    // Alternative function in case a specific VoiceModel is not provided
    fun convertTextToSpeechSC(
        text: String,
        languageCode: String,
        ssmlGender: String = "NEUTRAL", // Default value
        speechRate: Float = 1.0f,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null
    ) {
        convertTextToSpeechRequest(
            text,
            languageCode,
            voiceName = "",
            ssmlGender,
            speechRate,
            onStart,
            onEnd
        )
    }

    private fun convertTextToSpeechRequest(
        text: String,
        languageCode: String,
        voiceName: String,
        ssmlGender: String,
        speechRate: Float,
        onStartCallback: (() -> Unit)?,
        onEndCallback: (() -> Unit)?
    ) {
        this.onStartCallback = onStartCallback
        this.onEndCallback = onEndCallback

        // Logs the requested rate on each request.
        Log.d("TTS 98569856", "convertTextToSpeech() Google - speechRate: $speechRate")

        // Prepare the request body
        val requestBodyMap: Map<String, Any> = mapOf(
            "input" to mapOf("text" to text),
            "voice" to mapOf(
                "languageCode" to languageCode,
                "name" to voiceName,
                "ssmlGender" to ssmlGender
            ),
            "audioConfig" to mapOf(
                "audioEncoding" to "MP3",
                "speakingRate" to speechRate
            )
        )

        // Gson writes the nested maps as JSON objects, and speakingRate as a number.
        val jsonRequest = Gson().toJson(requestBodyMap)

        // Create a request
        val request = Request.Builder()
            .url("$googleTtsApiUrl?key=${FirebaseFunctionsApiKeyManager.getGoogleTTSKeySync()}")
            .post(jsonRequest.toRequestBody("application/json".toMediaType()))
            .build()

        // Execute the request
        val client = OkHttpClient()
        // enqueue returns at once, and the callbacks below run on an OkHttp background thread.
        client.newCall(request).enqueue(object : Callback {
            // On failure, the error is only logged and neither onStart nor onEnd is invoked.
            override fun onFailure(call: Call, e: IOException) {
                Log.e("TTS", "Google TTS API request failed: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                val responseStr = response.body?.string()
                responseStr?.let {
                    // If the body is null or audioContent is missing or not a string, nothing is
                    // played and no callback runs.
                    val data = Gson().fromJson(it, Map::class.java)
                    val audioBase64 = data["audioContent"] as? String
                    audioBase64?.let { base64 ->
                        saveAndPlayAudio(base64)
                    }
                }
            }
        })
    }

    private fun saveAndPlayAudio(base64: String) {
        val audioBytes = Base64.decode(base64, Base64.DEFAULT)
        try {
            FileOutputStream(cacheFile).use { output ->
                output.write(audioBytes)
            }
            // Playback and the user callbacks are posted to the main thread instead of running on
            // the network thread.
            Handler(Looper.getMainLooper()).post { startPlayback() }
        } catch (e: Exception) {
            Log.e("TTS", "Error playing Google TTS audio: ${e.message}")
        }
    }

    private fun startPlayback() {
        // onStart fires before the player is created and prepared.
        onStartCallback?.invoke()
        // Releases any earlier player so that two clips never hold resources at once.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            setDataSource(cacheFile.absolutePath)
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            // prepare() is synchronous and runs on the main thread.
            prepare()
            start()
            setOnCompletionListener {
                onEndCallback?.invoke()
            }
        }
    }

    fun isPlaying(): Boolean {
        // Returns false when no player exists.
        return mediaPlayer?.isPlaying ?: false
    }

    fun stopAudio() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        // Clearing the field lets isPlaying report false and avoids a second release.
        mediaPlayer = null
    }
}
