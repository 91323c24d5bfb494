/*
 * Holds the Compose state for a screen that asks the OpenAI chat completions endpoint for ten
 * Albanian words or phrases with Italian translations. The user can mark some of the results and
 * save them as a new online user list. Free users spend one daily click from DailyClickManager per
 * request, and the subscription sheet opens when none remain. ChatCompletionCallback is given
 * onGenerated, which appends the returned pairs to generatedList. Saving first inserts the list
 * row, then inserts each marked phrase into that list's table and sets the navigate-back flag.
 */
package com.melnolin.mesogjuhet.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel

import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Data.model.Phrase
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.Interfaces.Insert
import com.melnolin.mesogjuhet.Model.PhrasesJSON
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.DailyClickManager
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.component.getLocalizedLevel
import com.melnolin.mesogjuhet.Subscription.SubscriptionManager
import com.melnolin.mesogjuhet.Util.FirebaseFunctionsApiKeyManager
import com.melnolin.mesogjuhet.Util.UserDefaultsManager

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

import unnamed.ChatCompletionCallback

class GenerateWordsOrPhraseViewModel(
    application: Application,
    private val dbHelper: MyDatabaseHelper,
    private val dailyClickManager: DailyClickManager
) : AndroidViewModel(application) {
    private val context = getApplication<Application>().applicationContext
    var remainingClicks by mutableStateOf(0)
        private set

    /**
     * Property initializers and init blocks run top to bottom, so this init runs after
     * remainingClicks is declared.
     */
    init {
        remainingClicks = dailyClickManager.clicksRemaining(context)
    }

    /**
     * Set to true only by saveList after the list row is inserted; it is read through
     * getNavigateBack.
     */
    private val _navigateBack = mutableStateOf(false)

    var selectedLevel by mutableStateOf(UserDefaultsManager.getUserLevel(application))
        private set
    var isWordsChecked by mutableStateOf(true)
        private set

    var isPhrasesChecked by mutableStateOf(false)
        private set

    var selectedTopic by mutableStateOf("")
        private set

    var kategoriaActivity by mutableStateOf("")
        private set

    var generatedList by mutableStateOf<List<Phrase>>(emptyList())
        private set

    var isLoading by mutableStateOf(false)
        private set

    var showSubscriptionSheet by mutableStateOf(false)
        private set

    /**
     * A plain field, not Compose state, so changing it does not recompose; it is refreshed in init
     * and when the sheet closes.
     */
    var isUserSubscribed = false

    init {
        isUserSubscribed = SubscriptionManager.isActiveSubscription(context)
    }


    fun openSubscriptionSheet() {
        showSubscriptionSheet = true
    }

    fun closeSubscriptionSheet() {
        showSubscriptionSheet = false
        // Checks the subscription again so that a status change made while the sheet was open
        // applies to the next generatePhrase.
        isUserSubscribed = SubscriptionManager.isActiveSubscription(context)
    }

    private fun buildPhrasesFromLists(nativeWords: List<String>, translatedWords: List<String>) {
        // zip pairs by index and stops at the shorter list, so 10 native and 9 translated words
        // give 9 phrases.
        generatedList = generatedList + nativeWords.zip(translatedWords) { native, translated ->
            Phrase(
                nativeW = native,
                foreignW = translated,
                savedW = false
            )
        }
        // The only place loading is switched off; it happens when a batch is appended.
        isLoading = false
    }

    fun clearGeneratedList() {
        generatedList = emptyList()
    }

    fun generatePhrase() {
        Log.d("selectedLevel",getLocalizedLevel(context,selectedLevel))
        // Subscribers skip the click check. A free user with 0 remaining gets the sheet and no
        // request; otherwise the click is counted first.
        if (!isUserSubscribed) {
            if (remainingClicks <= 0) {
                openSubscriptionSheet()
                return
            }
            dailyClickManager.incrementClickCount(context)
            remainingClicks = dailyClickManager.clicksRemaining(context)
        }
        // No new request is made once the list holds 200 or more phrases.
        if (generatedList.size >= 200) return
        isLoading = true
        val application: Context = getApplication()
        val topic: String = selectedTopic
        val selectedLevelToUse: String = getLocalizedLevel(context,selectedLevel)
        val onGenerated: (List<String>, List<String>) -> Unit =
            { nativeWords, translatedWords ->
                buildPhrasesFromLists(nativeWords, translatedWords)
            }
        val sharedPreferences: SharedPreferences = application.getSharedPreferences("PREFS_USER_GENERATE", Context.MODE_PRIVATE)
        // Earlier generated words stored under this key go into the prompt as a list to avoid. The
        // same list and preferences are also handed to the callback.
        val listSet: MutableSet<String>? = sharedPreferences.getStringSet("SharePreferenceGeneratedWordList", emptySet())
        val avoidRepeatList: MutableList<String> = listSet?.toMutableList() ?: mutableListOf()
        val avoidRepeatText: String = avoidRepeatList.joinToString(", ")
        val wordType: String = if (isWordsChecked) application.getString(R.string.wordScreen_words) else application.getString(R.string.wordScreen_phrase)
        // The literal "Select Topic" means no topic was chosen, so the topic clause is left out.
        val topic_related: String = if (topic == "Select Topic") "" else "related to $topic"
        // A localized level of "None" drops the level sentence from the prompt.
        val level: String = if (selectedLevelToUse == "None") "" else "Generate suitable $wordType for a $selectedLevelToUse level."
        val builtPrompt: String = """
        You are a professional translator.
        Generate 10 $wordType in Albanian $topic_related.
        $level
        Translate each one into Italian.
        Ensure each response consists of two separate lines:
        - First line: The $wordType in Albanian.
        - Second line: The $wordType translated into Italian.
        Avoid generating the following: ${avoidRepeatText}.
        Respond only with these two lines, without any labels or explanations.
        """.trimIndent()
        // The body has a single system message carrying the prompt, with temperature 0.8 and top_p
        // 1.
        val json: JSONObject = JSONObject()
        json.put("model", "gpt-4o-mini")
        val messagesArray: JSONArray = JSONArray()
        val messageObject: JSONObject = JSONObject()
        messageObject.put("role", "system")
        messageObject.put("content", builtPrompt)
        messagesArray.put(messageObject)
        json.put("messages", messagesArray)
        json.put("temperature", 0.8)
        json.put("top_p", 1)
        val body: RequestBody =
            json.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // The endpoint can be overridden through the "openai.url" system property. The bearer key
        // is fetched from getOpenAIKeySync each time a request is built.
        val request: Request =
            Request.Builder().url(System.getProperty("openai.url", "https://api.openai.com/v1/chat/completions")).addHeader("Authorization", "Bearer " + FirebaseFunctionsApiKeyManager.getOpenAIKeySync()).addHeader("Content-Type", "application/json").post(body).build()
        // enqueue runs the call on OkHttp's dispatcher threads, not the caller's thread.
        OkHttpClient().newCall(request).enqueue(
            ChatCompletionCallback(onGenerated, avoidRepeatList, sharedPreferences, 1)
        )
    }

    /**
     * Checking words unchecks phrases, but unchecking words does not check phrases. With both
     * false, the prompt uses the phrase string because isWordsChecked is false.
     */
    fun toggleWords(checked: Boolean) {
        isWordsChecked = checked
        if (checked) isPhrasesChecked = false }

    fun togglePhrases(checked: Boolean) {
        isPhrasesChecked = checked
        if (checked) isWordsChecked = false }

    fun updateUserLevel(newLevel: String) {
        selectedLevel = newLevel
        // Persisted, so the property initializer for selectedLevel picks it up the next time this
        // view model is created.
        UserDefaultsManager.setUserLevel(getApplication(), newLevel)
    }

    fun updateSelectedTopic(newTopic: String) {
        selectedTopic = newTopic
    }

    fun updateKategoriaActivity(newActivity: String) {
        kategoriaActivity = newActivity
    }

    /**
     * Every phrase with a matching id is replaced by a copy; all other phrases are kept as they
     * are.
     */
    fun updatePhraseSaved(phraseId: String, isSaved: Boolean) {
        generatedList = generatedList.map {
            if (it.id == phraseId) it.copy(savedW = isSaved) else it
        }
    }

    fun getGeneratedButtonText(): String {
        return if (generatedList.isEmpty())
            getApplication<android.app.Application>().getString(R.string.generate)
        else
            getApplication<android.app.Application>().getString(R.string.generate_more)
    }

    /**
     * Computed on each read: true when at least one phrase is marked for saving.
     */
    val hasSelectedPhrase: Boolean
        get() = generatedList.any { it.savedW }

    fun saveList() {
        val count: Int = dbHelper.numberOfFreeTableOnline(kategoriaActivity)
        // 100 means that none of the six user lists is free.
        if (count == 100) {
            Toast.makeText(context, context.getString(R.string.OnlineListLimitReached), Toast.LENGTH_SHORT).show()
            return
        }
        // The marked phrases are captured before the asynchronous insert, so later edits to
        // generatedList do not change what is saved.
        val finalList = generatedList.filter { it.savedW }
        // The free number becomes the new list's, so it is also part of the table name
        // "<category>_<count>_online" that the phrases go into.
        dbHelper.insertUserList(kategoriaActivity, count, selectedTopic, object : Insert {
            override fun onInsertComplete() {
                finalList.forEach { phrase ->
                    val phrasesJSON = PhrasesJSON().apply {
                        nativeW = phrase.nativeW
                        foreignW = phrase.foreignW
                        isUserList = true
                    }
                    val onlineListName = "${kategoriaActivity}_${count}_online"
                    // Results of each phrase insert are not acted on.
                    dbHelper.insertPhrase(phrasesJSON, onlineListName, object : Insert {
                        override fun onInsertComplete() {
                        }

                        override fun onInsertFailed() {
                        }
                    })
                }
                // Set once every phrase insert has been started, without waiting for them to
                // finish.
                _navigateBack.value = true
            }

            override fun onInsertFailed() {
                Toast.makeText(context, context.getString(R.string.unknownErrorMessage), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Reads Compose state, so a composable that calls this recomposes when the flag flips.
     */
    fun getNavigateBack(): Boolean {
        return _navigateBack.value
    }
}
