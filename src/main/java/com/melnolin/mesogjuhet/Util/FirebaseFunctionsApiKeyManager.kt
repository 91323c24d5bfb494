/*
 * Fetches API keys and translations through Firebase callable functions and keeps fetched keys in
 * an in-memory map keyed by key name. The callback entry points hand task results to
 * handleCallResult and onTranslationResult, while the suspend variants await the same calls and
 * read the same fields. Every failure is reported as null rather than thrown, except coroutine
 * cancellation. Only successful key lookups are cached, so a key is requested again until one call
 * succeeds. The synchronous getters never fetch and only poll the cache, so preloadAllKeys or
 * another fetch must run first for them to return a key.
 */
package com.melnolin.mesogjuhet.Util

import android.util.Log

import com.google.firebase.FirebaseApp
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.HttpsCallableResult
import com.google.firebase.functions.ktx.functions
import com.google.firebase.ktx.Firebase

import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.tasks.await

object FirebaseFunctionsApiKeyManager {
    private const val TAG = "FirebaseFunctionsApiKey"
    /**
     * Callbacks and polling threads read and write it from several threads, so it is a concurrent map.
     */
    private val keyCache = ConcurrentHashMap<String, String>()
    /**
     * Created on first use, so the default FirebaseApp must already be initialized before any
     * method that touches functions runs.
     */
    private val functions: FirebaseFunctions by lazy {
        createFunctions()
    }
    
    private fun createFunctions(): FirebaseFunctions {
        val app = FirebaseApp.getInstance()

        Log.d(TAG, "Using Firebase project: ${app.name}")
        Log.d(TAG, "Firebase app options project ID: ${app.options.projectId}")

        return Firebase.functions(app)
    }

    fun getOpenAIKey(callback: (String?) -> Unit) {
        getApiKey("openai_api", callback)
    }

    fun getTranslationKey(callback: (String?) -> Unit) {
        getApiKey("translation_api", callback)
    }

    fun getApiKey(keyName: String, callback: (String?) -> Unit) {
        // A cached key is passed to the callback at once on the caller's thread; otherwise the
        // callback runs later from a task listener.
        if (keyCache.containsKey(keyName)) {
            callback(keyCache[keyName])
            return
        }

        val data = hashMapOf(
            "keyName" to keyName
        )

        // The failure listener drops the exception and reports null without logging, unlike the
        // translation path.
        functions.getHttpsCallable("getApiKey")
            .call(data)
            .addOnSuccessListener { result -> handleCallResult(keyName, callback, result) }
            .addOnFailureListener { e ->
                callback(null)
            }
    }

    /**
     * Expects a map holding a String under apiKey; a non-map result, a missing field or a
     * non-String value all end in callback(null) with nothing cached.
     */
    fun handleCallResult(keyName: String, callback: (String?) -> Unit, result: HttpsCallableResult) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    val resultData = result.data as? HashMap<String, Any>
                    val apiKey = resultData?.get("apiKey") as? String

                    if (apiKey != null) {
                        keyCache[keyName] = apiKey
                        callback(apiKey)
                    } else {
                        callback(null)
                    }
                } catch (e: Exception) {
                    callback(null)
                }
    }

    /**
     * Sends the text and target language to the server-side function; the translated text, or null
     * on failure, goes to the callback, and translations are never cached.
     */
    fun makeSecureTranslation(text: String, targetLanguage: String, callback: (String?) -> Unit) {
        val data = hashMapOf(
            "text" to text,
            "targetLanguage" to targetLanguage
        )

        functions.getHttpsCallable("makeSecureApiCall")
            .call(data)
            .addOnSuccessListener { result -> onTranslationResult(callback, result) }
            .addOnFailureListener { e ->
                Log.e(TAG, "Error making secure API call", e)
                callback(null)
            }
    }

    /**
     * Parses like handleCallResult, but it reads translatedText and logs the outcome.
     */
    fun onTranslationResult(callback: (String?) -> Unit, result: HttpsCallableResult) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    val resultData = result.data as? HashMap<String, Any>
                    val translatedText = resultData?.get("translatedText") as? String

                    if (translatedText != null) {
                        Log.d(TAG, "Translation successful")
                        callback(translatedText)
                    } else {
                        Log.e(TAG, "Translation failed: no result")
                        callback(null)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Error parsing translation response", e)
                    callback(null)
                }
    }

    fun isCached(keyName: String): Boolean {
        return keyCache.containsKey(keyName)
    }

    fun clearCache() {
        keyCache.clear()
    }

    /**
     * Blocks the calling thread for up to five seconds waiting for isInitialized, which needs both
     * openai_api and google_tts_api. For example, if openai_api is missing while google_tts_api is
     * cached, the wait runs the full five seconds and then returns an empty string.
     */
    fun getOpenAIKeySync(): String {
        var key = keyCache["openai_api"]
        if (key == null) {
            waitForInitialization(5)
            key = keyCache["openai_api"]
        }
        return key ?: ""
    }

    /**
     * The same wait as getOpenAIKeySync, here for the google_tts_api key.
     */
    fun getGoogleTTSKeySync(): String {
        var key = keyCache["google_tts_api"]
        if (key == null) {
            waitForInitialization(5)
            key = keyCache["google_tts_api"]
        }
        return key ?: ""
    }

    suspend fun getOpenAIKeySuspend(): String? {
        return getApiKeySuspend("openai_api")
    }

    suspend fun getTranslationKeySuspend(): String? {
        return getApiKeySuspend("translation_api")
    }

    /**
     * Coroutine form of getApiKey: it checks the cache first, then awaits the getApiKey callable
     * and caches only a String apiKey.
     */
    suspend fun getApiKeySuspend(keyName: String): String? {
         if (keyCache.containsKey(keyName)) {
            return keyCache[keyName]
        }

         return try {
             val data = hashMapOf("keyName" to keyName)
             val result = functions.getHttpsCallable("getApiKey").call(data).await()

             @Suppress("UNCHECKED_CAST")
             val resultData = result.data as? HashMap<String, Any>
             val apiKey = resultData?.get("apiKey") as? String

             if (apiKey != null) {
                 keyCache[keyName] = apiKey
                 apiKey
             } else {
                 null
             }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    suspend fun makeSecureTranslationSuspend(text: String, targetLanguage: String): String? {
        return try {
            val data = hashMapOf(
                "text" to text,
                "targetLanguage" to targetLanguage
            )
            val result = functions.getHttpsCallable("makeSecureApiCall").call(data).await()

            @Suppress("UNCHECKED_CAST")
            val resultData = result.data as? HashMap<String, Any>
            val translatedText = resultData?.get("translatedText") as? String

            if (translatedText != null) {
                Log.d(TAG, "Translation successful")
                translatedText
            } else {
                Log.e(TAG, "Translation failed: no result")
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "Error making secure API call", e)
            null
        }
    }

    /**
     * Requests openai_api and google_tts_api and calls onComplete once, after both callbacks have
     * fired. For example, one key returned and one null gives loadedCount 1 and failedCount 1, so
     * onComplete(false).
     */
    fun preloadAllKeys(onComplete: (Boolean) -> Unit) {
        var loadedCount = 0
        var failedCount = 0
        // Must equal the number of requests started below, or onComplete never fires.
        val totalKeys = 2

        // Reports success once every key request has finished and all of them returned a key
        fun onKeyLoaded(success: Boolean) {
            if (success) loadedCount++ else failedCount++
            if (loadedCount + failedCount == totalKeys) {
                onComplete(loadedCount == totalKeys)
            }
        }

        getOpenAIKey { key -> onKeyLoaded(key != null) }
        getApiKey("google_tts_api") { key -> onKeyLoaded(key != null) }
    }

    fun isInitialized(): Boolean {
        return keyCache.containsKey("openai_api") && keyCache.containsKey("google_tts_api")
    }

    /**
     * Polls every 100 ms, so the default ten seconds means about 100 checks. It returns false as
     * soon as the sleep is interrupted, and otherwise returns the final isInitialized result.
     */
    fun waitForInitialization(timeoutSeconds: Int = 10): Boolean {
        val startTime = System.currentTimeMillis()
         while (!isInitialized() && (System.currentTimeMillis() - startTime) < timeoutSeconds * 1000L) {
            try {
                Thread.sleep(100)
            } catch (_: InterruptedException) {
                return false
            }
        }
        return isInitialized()
    }

    /**
     * Falls back to unknown when no default FirebaseApp exists or it has no project ID.
     */
    fun getCurrentFirebaseProjectId(): String {
        return try {
            FirebaseApp.getInstance().options.projectId ?: "unknown"
        } catch (_: Exception) {
            "unknown"
        }
    }

    /**
     * Goes through the lazy functions instance, so the emulator setting applies to the same object
     * that every later call uses.
     */
    fun useEmulator(host: String, port: Int) {
        functions.useEmulator(host, port)
        Log.d(TAG, "Using Firebase Functions emulator at $host:$port")
    }
}
