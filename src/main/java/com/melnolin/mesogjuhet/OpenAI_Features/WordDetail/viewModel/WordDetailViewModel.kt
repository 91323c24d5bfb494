/*
 * Drives a word-detail screen: it asks the OpenAI chat completions endpoint for details of an
 * Italian word, exposes the answer as Compose state, saves the word pair to a local table and
 * opens the saved list. fetchWordDetails builds a JSON request and hands the reply to
 * ChatCompletionCallback, which fills the five text states and clears isLoading. handleSaveClick
 * writes to the "DetailedScreenSaved" table, and openSavedItemsPage opens ListaFjalive on that
 * same table name, so both must use the same name.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.WordDetail.viewModel

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.util.Log

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.melnolin.mesogjuhet.Data.model.WordDetailsResult
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.Model.PhrasesJSON
import com.melnolin.mesogjuhet.Phrases.Fjalite.ListaFjalive
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Util.FirebaseFunctionsApiKeyManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

import unnamed.ChatCompletionCallback

class WordDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val dbHelper = MyDatabaseHelper(application)

    /**
     * Starts as true, so the screen shows loading until the first fetch's callback sets it to
     * false.
     */
    val isLoading = mutableStateOf(true)
    val isSaving = mutableStateOf(false)
    val saveStatusMessage = mutableStateOf<String?>(null)

    /**
     * These five states stay empty until a successful reply, and each stays empty when its result
     * field is null.
     */
    val translatedText = mutableStateOf("")
    val definition = mutableStateOf("")
    val synonyms = mutableStateOf("")
    val examples = mutableStateOf("")
    val antonyms = mutableStateOf("")

    fun fetchWordDetails(cleanedWord: String) {
        viewModelScope.launch {
            isLoading.value = true

            // Asks for a fixed line order with no labels, because the reply is taken apart into
            // separate translation, definition, synonym, example and antonym fields.
            val promptText = """
        Provide the following details for the Italian word "$cleanedWord" in the following order, each on a new line:

        Translation of the word in Albanian
        Short definition in Albanian
        Synonyms (in Italian, separated by commas, maximum 3)
        3 Example sentences (in Italian), separated by new lines
        Antonyms (in Italian, separated by commas, maximum 3)

        Respond only with the data in this order, without any labels or explanations.
        """.trimIndent()

            val jsonMessages = JSONArray().apply {
                put(JSONObject().apply {
                    put("role", "system")
                    put("content", promptText)
                })
            }

            val jsonBody = JSONObject().apply {
                put("model", "gpt-4o-mini")
                put("messages", jsonMessages)
                put("temperature", 0.5)
                put("top_p", 1)
            }

            val requestBody = jsonBody.toString()
                .toRequestBody("application/json".toMediaTypeOrNull())

            val apiKey = FirebaseFunctionsApiKeyManager.getOpenAIKeySync()
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(System.getProperty("openai.url", "https://api.openai.com/v1/chat/completions"))
                .addHeader("Authorization", "Bearer $apiKey")
                .addHeader("Content-Type", "application/json")
                .post(requestBody)
                .build()

            // enqueue returns at once, so this coroutine ends before the reply arrives; the lambda
            // runs later with the parsed WordDetailsResult.
            client.newCall(request).enqueue(
                ChatCompletionCallback({ result: WordDetailsResult ->
                    if (result.success) {
                        translatedText.value = result.translation ?: ""
                        definition.value = result.definition ?: ""
                        synonyms.value = result.synonyms ?: ""
                        examples.value = result.examples ?: ""
                        antonyms.value = result.antonyms ?: ""
                    } else {
                        // On failure the five text states keep their previous values and only the
                        // error is logged.
                        Log.e("OpenAI", "Error: ${result.error}")
                    }
                    // Runs on success and failure alike, so the loading state always ends once the
                    // callback fires.
                    isLoading.value = false
                }, 1))
        }
    }

    /**
     * The translatedText parameter shadows the state of the same name, so the saved translation is
     * whatever the caller passes, not the fetched value.
     */
    fun handleSaveClick(word: String, translatedText: String) {
        if (word.isBlank() || translatedText.isBlank()) {
            saveStatusMessage.value = getApplication<Application>().getString(R.string.SPrint_NotSaved)
            return
        }

        // isSaving is not set when blank input returns early above, so the screen only shows
        // saving for real attempts.
        isSaving.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The save work runs on the IO dispatcher and starts only after this one-second wait,
            // so isSaving stays true for at least that long.
            delay(1000L)

            // Ensure the table exists before attempting to save
            if (!dbHelper.tableExists("DetailedScreenSaved")) {
                dbHelper.createTable("DetailedScreenSaved")
            }

            // Duplicates are checked by the Italian word alone, so a second save of the same word
            // reports it as already in the collection, even with a different translation.
            val exists = dbHelper.detailedWordExists(word)
            if (!exists) {
                val record = PhrasesJSON().apply {
                    setNativeW(translatedText)
                    setForeignW(word)
                }

                dbHelper.insertDetailedWordSaved(record)

                // State changes are switched back to the main dispatcher because this coroutine
                // runs on IO.
                withContext(Dispatchers.Main) {
                    isSaving.value = false
                    saveStatusMessage.value = getApplication<Application>().getString(R.string.SPrint_AddedInCollection)
                }
            } else {
                withContext(Dispatchers.Main) {
                    isSaving.value = false
                    saveStatusMessage.value = getApplication<Application>().getString(R.string.SPrint_AlreadyInCollection)
                }
            }
        }
    }

    fun openSavedItemsPage(activity: Activity) {
        val intent = Intent(activity, ListaFjalive::class.java).apply {
            putExtra("titleName", getApplication<Application>().getString(R.string.ListOfWords_Saved))
            // Must match the table name that handleSaveClick creates and writes to, or the list
            // opens on a different table.
            putExtra("tableName", "DetailedScreenSaved")
            putExtra("isUserList", true)
            putExtra("categoryActivity", "wordDetails")
        }
        activity.startActivity(intent)
    }
}
