// Stand-in for the Firebase Functions client (com.google.firebase:firebase-functions, not served here),
// with an in-process replacement of the app's two callables: getApiKey hands out the key named by
// keyName from functions.properties beside this file and fails for an unknown name, as the server
// does; makeSecureApiCall translates text into targetLanguage word by word with the glossary there,
// leaving punctuation and spacing as they are.
// Results arrive through play-services Tasks, completed on a background thread.
package com.google.firebase.functions

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import java.util.Properties
import java.util.concurrent.Executors

class FirebaseFunctions private constructor() {
    fun getHttpsCallable(name: String): HttpsCallableReference = HttpsCallableReference(name)

    /** The callables run in this process, so there is no emulator to point at. */
    fun useEmulator(host: String, port: Int) {}

    companion object {
        private val instance = FirebaseFunctions()

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseFunctions = instance
    }
}

class HttpsCallableResult internal constructor(val data: Any?)

class HttpsCallableReference internal constructor(private val name: String) {
    fun call(data: Any?): Task<HttpsCallableResult> {
        val source = TaskCompletionSource<HttpsCallableResult>()
        server.execute {
            try {
                source.setResult(HttpsCallableResult(answer(data as? Map<*, *> ?: emptyMap<String, Any>())))
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    private fun answer(data: Map<*, *>): HashMap<String, Any> = when (name) {
        "getApiKey" -> {
            val keyName = data["keyName"] as? String
            val key = settings.getProperty("key.$keyName") ?: throw FirebaseException("NOT_FOUND: no API key named $keyName")
            hashMapOf("apiKey" to key)
        }
        "makeSecureApiCall" -> {
            val text = data["text"] as? String ?: throw FirebaseException("INVALID_ARGUMENT: text is missing")
            val target = (data["targetLanguage"] as? String ?: "").lowercase()
            val language = settings.getProperty("language.$target") ?: target
            hashMapOf("translatedText" to Regex("\\p{L}+").replace(text) { word ->
                settings.getProperty("$language.${word.value.lowercase()}") ?: word.value
            })
        }
        else -> throw FirebaseException("NOT_FOUND: no function named $name")
    }

    private companion object {
        val server = Executors.newSingleThreadExecutor { Thread(it, "functions-stand-in").apply { isDaemon = true } }
        val settings = Properties().apply {
            FirebaseFunctions::class.java.getResourceAsStream("functions.properties")!!.reader(Charsets.UTF_8).use { load(it) }
        }
    }
}
