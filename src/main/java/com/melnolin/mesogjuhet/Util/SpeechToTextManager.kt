/*
 * Wraps Android's SpeechRecognizer for single-shot Italian dictation and includes a RECORD_AUDIO
 * permission helper. requestSpeechRecognitionAuthorization stores a callback and asks for the
 * permission. The host activity must forward its permission result to handlePermissionResult,
 * which invokes and then clears that callback. startRecording creates a recognizer, listens once
 * and hands the caller the top transcription or null. stopRecording stops and releases the
 * recognizer.
 */
package com.melnolin.mesogjuhet.Util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class SpeechToTextManager(private val context: Context) {
    private var speechRecognizer: SpeechRecognizer? = null
    private var recognitionListener: RecognitionListener? = null

    fun hasRecordAudioPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Holds a single pending callback, so a second request made before the result arrives replaces
     * the first.
     */
    private var permissionCallback: ((Boolean) -> Unit)? = null

    fun requestSpeechRecognitionAuthorization(
        activity: Activity,
        completion: (Boolean) -> Unit
    ) {
        if (hasRecordAudioPermission()) {
            // Permission already granted
            completion(true)
            return
        }
        // Stored before the system dialog opens so handlePermissionResult can find it when the
        // result comes back.
        permissionCallback = completion

        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            REQUEST_RECORD_AUDIO_PERMISSION_CODE
        )
    }

    fun handlePermissionResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION_CODE) {
            // An empty grantResults array, as when the request is interrupted, counts as denied.
            val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            Log.d("SpeechToTextManager", "Permission granted: $granted")

            permissionCallback?.invoke(granted)
            // Cleared so that a repeated result cannot call the same callback twice.
            permissionCallback = null
        }
    }

    fun startRecording(completion: (String?) -> Unit) {
        // With no recognition service on the device, the caller gets null at once and no
        // recognizer is created.
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            completion(null)
            return
        }

        // The field is overwritten on each call, so stopRecording can reach only the most recent
        // recognizer.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)

        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            // The language is fixed to Italian whatever the app locale is.
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, "it-IT")
            // Partial results are requested, but only the final onResults reaches the caller.
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        }

        recognitionListener = object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {
                Log.d("SpeechToTextManager", "Ready for speech!")
            }

            override fun onBeginningOfSpeech() {
                Log.d("SpeechToTextManager", "Speech input has started.")
            }

            override fun onResults(results: Bundle?) {
                // The first entry is the recognizer's top candidate. A null bundle or an empty
                // list yields null.
                val recognizedText = results
                    ?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                    ?.firstOrNull()
                Log.d("SpeechToTextManager", "onResults: ${recognizedText}")
                completion(recognizedText)
            }

            override fun onError(error: Int) {
                Log.e("SpeechToTextManager", "onError: ${error}")
                // The error code is only logged, so the caller sees the same null as when no
                // service is available.
                completion(null)
            }

            override fun onBufferReceived(buffer: ByteArray?) {
            }

            override fun onEndOfSpeech() {
                Log.d("SpeechToTextManager", "Speech input ended.")
            }

            override fun onPartialResults(partialResults: Bundle?) {
            }

            override fun onEvent(eventType: Int, params: Bundle?) {
            }

            override fun onRmsChanged(rmsdB: Float) {
            }

        }

        speechRecognizer?.setRecognitionListener(recognitionListener)
        speechRecognizer?.startListening(intent)
    }

    /**
     * The null-safe calls make this do nothing when no recognizer exists.
     */
    fun stopRecording() {
        speechRecognizer?.stopListening()
        speechRecognizer?.destroy()
        speechRecognizer = null
    }

    companion object {
        /**
         * This must match the request code the activity passes back to handlePermissionResult.
         */
        const val REQUEST_RECORD_AUDIO_PERMISSION_CODE = 1
    }
}
