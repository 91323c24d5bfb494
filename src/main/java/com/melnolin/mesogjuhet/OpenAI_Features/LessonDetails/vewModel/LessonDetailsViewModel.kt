/*
 * Runs one chat-style Italian lesson screen. The current Lesson lives in Compose state, and every
 * change replaces the whole Lesson through updateLesson; the screen flags are also Compose state,
 * written only by this class. Each turn sends the lesson's system messages and the chat history to
 * the OpenAI chat completions endpoint with OkHttp, appends the reply to the chat, splits it into
 * paragraphs and reads them aloud one after another, with the Google engine when a subscription is
 * active and the Android engine otherwise. Spoken input collects in recognizedText, and
 * stopRecording sends it as a message unless the typing field is open, so stopping the microphone
 * is also the send step. Separate one-shot requests suggest a next sentence, correct the learner's
 * text and translate a reply, and completeLesson saves the lesson and posts navigateBack on
 * success.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.app.ActivityCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melnolin.mesogjuhet.Database.Firebase.ChatAiFirebase
import com.melnolin.mesogjuhet.Model.Lesson
import com.melnolin.mesogjuhet.Model.MessageChat
import com.melnolin.mesogjuhet.Model.MessageForAI
import com.melnolin.mesogjuhet.Model.UserRoleOpenAI
import com.melnolin.mesogjuhet.Model.VoiceModels
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.component.getLocalizedLevel
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Subscription.SubscriptionManager
import com.melnolin.mesogjuhet.Util.AudioHelper
import com.melnolin.mesogjuhet.Util.FirebaseFunctionsApiKeyManager
import com.melnolin.mesogjuhet.Util.SpeechToTextManager
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerAndroid
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerGoogle
import com.melnolin.mesogjuhet.Util.TextUtils
import com.melnolin.mesogjuhet.Util.UserDefaultsManager

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONObject

import unnamed.TranslationService

/**
 * initialLesson seeds the lesson state. If it is not completed, init sends a model request at
 * once, with whatever chat the lesson already holds as history.
 */
class LessonDetailsViewModel(
    application: Application,
    initialLesson: Lesson
) : AndroidViewModel(application) {

    // ------------------------------------------------------------
    //  A. CONTEXT & UTILS
    // ------------------------------------------------------------
    private val context: Context = application.applicationContext
    /**
     * Read here only for the flag that records whether the how-to sheet has been shown; the other
     * settings come through UserDefaultsManager.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    /**
     * Microphone recognition: startRecordingSafely starts it and stopRecording stops it.
     */
    private val speechToTextManager = SpeechToTextManager(context)
    /**
     * Both speech engines are built up front. processParagraphsForTextToSpeech and
     * stopTextToSpeech each pick one by isSubscriptionActive, so the engine told to stop is the
     * one that was reading.
     */
    private val textToSpeechManagerAndroid = TextToSpeechManagerAndroid(application)
    private val textToSpeechManagerGoogle = TextToSpeechManagerGoogle(application)

    // ------------------------------------------------------------
    //  B. LESSON & CHAT STATE
    // ------------------------------------------------------------
    private val _lessonState = mutableStateOf(initialLesson)
    /**
     * Reads go through the Compose state, so composables that use lesson recompose whenever
     * updateLesson or loadInitialAIResponse stores a new copy.
     */
    val lesson: Lesson get() = _lessonState.value

    /**
     * Counts AI and user entries alike, since this class stores each user message and each AI
     * reply as its own MessageChat.
     */
    val chatMessageCount: Int get() = lesson.userChat.size

    // ------------------------------------------------------------
    //  C. LIVE DATA
    // ------------------------------------------------------------
    private val _navigateBack = MutableLiveData<Boolean>()
    /**
     * Set to true only after completeLesson's save reports success. postValue can be called from
     * any thread, so the save callback needs no main-thread hop.
     */
    val navigateBack: LiveData<Boolean> get() = _navigateBack

    // ------------------------------------------------------------
    //  D. COMPOSABLE STATE
    // ------------------------------------------------------------
    var isInitialLoading by mutableStateOf(false)
        private set
    /**
     * completeLesson holds this true until its save callback returns. restartLesson sets it too,
     * and loadInitialAIResponse clears it at once, because the restarted lesson is marked not
     * completed.
     */
    var isSavingOrUpdateLesson by mutableStateOf(false)
        private set
    /**
     * showIdeaBox and ideaMessage go together: requestIdeaMessage opens the box with an empty
     * message and fills it when the suggestion arrives, and getAIResponse hides and empties it at
     * the start of every turn.
     */
    var showIdeaBox by mutableStateOf(false)
        private set
    var ideaMessage by mutableStateOf("")
        private set

    /**
     * The current reply split into non-empty paragraphs. It is not Compose state, so changing it
     * alone triggers no recomposition; activeParagraph carries the text being read.
     */
    var paragraphs: List<String> = emptyList()
        private set
    /**
     * Holds the paragraph being spoken and becomes the empty string when reading ends or is
     * stopped. processParagraphsForTextToSpeech and advanceParagraph stop when it is null.
     */
    var activeParagraph: String? by mutableStateOf("")
        private set
    /**
     * Index into paragraphs of the one being read. advanceParagraph raises it by one after each
     * paragraph ends, and reading stops once it reaches paragraphs.size.
     */
    var currentParagraphIndex: Int = 0
        private set

    var isLoading by mutableStateOf(false)
        private set
    /**
     * Id of the message whose translation is in flight, or the empty string when none is.
     */
    var translatingMessageID: String? by mutableStateOf("")
        private set
    /**
     * Read once when the view model is built and changed by no method here, so the choice of
     * speech engine stays fixed for the view model's lifetime.
     */
    var isSubscriptionActive by mutableStateOf(SubscriptionManager.isActiveSubscription(context))
        private set
    var userName by mutableStateOf(UserDefaultsManager.getUserName(context))
        private set
    /**
     * Chat size at which getAIResponse switches to end-of-lesson feedback. Only
     * closeLessonLengthSheet rereads it from storage.
     */
    var lessonLength by mutableStateOf(UserDefaultsManager.getLessonLength(context))
        private set
    /**
     * Passed to getLocalizedLevel to word every prompt, and to the save in completeLesson.
     */
    var selectedLevel by mutableStateOf(UserDefaultsManager.getUserLevel(application))
        private set

    /**
     * Goal name inserted into the lesson prompts. refreshUserGoal reloads it when the goal sheet
     * closes.
     */
    var userGoal by mutableStateOf(UserDefaultsManager.getUserGoalName(application))
        private set



    // ------------------------------------------------------------
    //  E. MENUS & SHEETS
    // ------------------------------------------------------------
    var showMenu by mutableStateOf(false)
        private set
    /**
     * Starts true only when no user name is stored. Dismissing the prompt or opening the name
     * sheet turns it off.
     */
    var showUserNamePrompt by mutableStateOf(UserDefaultsManager.getUserName(context).isEmpty())
        private set
    var showUserNameSheet by mutableStateOf(false)
        private set
    var showUserGoalSheet by mutableStateOf(false)
        private set
    var showVoiceSheet by mutableStateOf(false)
        private set
    var selectedVoice by mutableStateOf(
        UserDefaultsManager.getSavedVoiceModel(application) ?: VoiceModels.femaleVoice1
    )
        private set
    var showVolumeSheet by mutableStateOf(false)
        private set
    var showSpeechSpeedSheet by mutableStateOf(false)
        private set
    var showWordDetailSheet by mutableStateOf(false)
        private set
    var selectedWord by mutableStateOf("")
        private set
    var showLessonLengthSheet by mutableStateOf(false)
        private set
    var showHowToUseSheet by mutableStateOf(false)
        private set

    // Volume warnings / alerts
    var showVolumeWarning by mutableStateOf(AudioHelper.isVolumeMuted(context))
        private set

    // ------------------------------------------------------------
    //  F. SPEECH / CHAT USER INPUT
    // ------------------------------------------------------------
    var userInput by mutableStateOf("")
        private set
    /**
     * Set when recording starts, and cleared by the recognition callback, by a failed start or by
     * stopRecording.
     */
    var isRecording by mutableStateOf(false)
        private set
    /**
     * Filled by the recognition callback. stopRecording copies it into userInput and sends it, and
     * correctMessage edits it while the typing field is hidden.
     */
    var recognizedText by mutableStateOf("")
        private set

    // ------------------------------------------------------------
    //  G. INPUT FIELD, PERMISSION ALERT, CORRECTION
    // ------------------------------------------------------------
    var showInputField by mutableStateOf(false)
        private set
    /**
     * Raised by handleMicrophonePermissionResult when the microphone request was refused and the
     * system will not show a rationale.
     */
    var showPermissionAlert by mutableStateOf(false)
        private set
    var correctionLoading by mutableStateOf(false)
        private set

    init {
        // Show the how-to sheet on first use, then fetch the first AI reply
        checkFirstTimeUsage()
        loadInitialAIResponse()
    }

    // ------------------------------------------------------------------
    // FIRST TIME USAGE
    // ------------------------------------------------------------------
    private fun checkFirstTimeUsage() {
        // The flag is written as soon as the sheet is shown, not when it closes, so the sheet
        // opens on its own only the first time, even if the screen is left before it is closed.
        val hasSeenHowToUse = sharedPreferences.getBoolean("KEY_HAS_SEEN_HOW_TO_USE", false)
        if (!hasSeenHowToUse) {
            showHowToUseSheet = true
            sharedPreferences.edit()
                .putBoolean("KEY_HAS_SEEN_HOW_TO_USE", true)
                .apply()
        }
    }

    // ------------------------------------------------------------------
    // IDEA MESSAGE
    // ------------------------------------------------------------------
    fun requestIdeaMessage() {
        // The box opens before the lookup, so it shows an empty message while the request runs. If
        // the chat has no AI content yet, the box closes again and nothing is sent.
        showIdeaBox = true
        ideaMessage = ""

        // Get the last AI content
        val lastMessage = lesson.userChat
            .lastOrNull { it.aiContent != null }
            ?.aiContent
            ?: run {
                Log.d("LessonDetailsViewModel", "No AI message found to use as context.")
                showIdeaBox = false
                return
            }

        // The level wording from getLocalizedLevel appears twice in the prompt, so the suggestion
        // is pitched at the learner's level.
        val levelTextAI = getLocalizedLevel(context, selectedLevel)

        // On success the suggestion replaces ideaMessage. On any failure ideaMessage stays empty
        // while showIdeaBox stays true.
        val onIdea: (String?) -> Unit = { idea ->
            if (idea != null) {
                ideaMessage = idea
            } else {
                Log.d("LessonDetailsViewModel", "No idea was generated.")
            }
        }

        // Only the last AI message goes into the prompt, sent as a single system message, so the
        // suggestion does not see the rest of the chat.
        val prompt = """
        You are an Italian tutor helping a learner with an Italian proficiency level of $levelTextAI.
        Based on this text: $lastMessage,
        provide a natural response or follow-up sentence that is appropriate for a $levelTextAI learner and keeps the conversation going.
        No additional explanations or suggestions are needed, just the next sentence.
        """.trimIndent()

        // The openai.url system property can replace the endpoint; without it the public chat
        // completions URL is used. Every request in this class reads it the same way.
        val url = System.getProperty("openai.url", "https://api.openai.com/v1/chat/completions")

        // No temperature or top_p is set here, so the service defaults apply, unlike the lesson
        // and correction requests.
        val requestData = JSONObject().apply {
            put("model", "gpt-4o-mini")
            put("messages", JSONArray().apply {
                put(JSONObject().apply {
                    put("role", "system")
                    put("content", prompt)
                })
            })
        }

        val body = requestData.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())

        val request = Request.Builder()
            .url(url)
            .addHeader("Authorization", "Bearer ${FirebaseFunctionsApiKeyManager.getOpenAIKeySync()}")
            .addHeader("Content-Type", "application/json")
            .post(body)
            .build()

        val client = OkHttpClient()
        // A new OkHttpClient is built for each call. The request runs asynchronously, and its
        // result reaches onIdea from one of the two callbacks below.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                onIdea(null)
            }

            override fun onResponse(call: Call, response: Response) {
                // Only choices[0].message.content is used; any other choices are ignored.
                if (response.isSuccessful) {
                    // A null or malformed body, or missing choices or message keys, give no idea.
                    val content = runCatching {
                        JSONObject(response.body?.string() ?: "")
                            .getJSONArray("choices")
                            .getJSONObject(0)
                            .getJSONObject("message")
                            .getString("content")
                    }.getOrNull()
                    onIdea(content)
                } else {
                    // The body is closed by hand on this path because it is never read here.
                    response.close()
                    onIdea(null)
                }
            }
        })
    }

    // ------------------------------------------------------------------
    // FETCH AI RESPONSE
    // ------------------------------------------------------------------
    private fun getAIResponse(
        previousMessages: List<MessageChat>,
        onCompletion: (Boolean, String?) -> Unit
    ) {
        // Clearing the idea here means a suggestion made for the previous AI message disappears as
        // soon as a new turn starts, whether sendMessage or loadInitialAIResponse started it.
        showIdeaBox = false
        ideaMessage = ""

        // The stored system messages are not modified; the copies built below carry the extra
        // context only for this request.
        val systemMessages = lesson.systemChat.toMutableList()
        val goalContext = userGoal
        val levelTextAI = getLocalizedLevel(context, selectedLevel)
        val maxMessages = lessonLength
        val topic = lesson.lessonTopic


        // Append user name context to system messages
        val updatedSystemMessages = systemMessages.map { msg ->
            val userNameContext = "For this lesson, please have OpenAI use the name Prof. Anna to refer to itself. " +
                if (userName.isNotEmpty()) {
                    "The user’s name is $userName. Please start by greeting them personally."
                } else {
                    ""
                }
            // Every stored system message is rewritten, not just the first, so with several system
            // messages the name, goal and level text repeats in each one.
            val goalContextIncluded = "User goal is $goalContext. Tailor the topic and content to help achieve this goal."
            // Level instruction so the prompt matches the learner's proficiency
            val levelContextIncluded = "User Italian level is $levelTextAI. Please adjust the content to suit this proficiency level."

            Log.d("DATAAA levelTextAI", levelTextAI)

            // The combined text joins the original content, the name, goal and level lines, and
            // fixed tutoring rules: speak Italian, correct mistakes, stay short, do not translate,
            // and open with a brief topic introduction.
            val combinedContent = """
                    ${msg.content},
                    $userNameContext,
                    $goalContextIncluded,
                    $levelContextIncluded,
                    You are a Italian Tutor,
            Always speak in Italian.
            Correct any mistakes in the user's text constructively.
            Provide interactive and engaging responses.
            Keep responses short, concise, and focused.
            Do not translate any text into another language.
            In the first response, introduce the topic briefly without providing examples, phrases, or additional information.
                """.trimIndent()

            // copy keeps the role of the stored message, so only its content changes.
            msg.copy(content = combinedContent)
        }.toMutableList()

        // The order sent is: the rewritten system messages first, then the chat history, then at
        // most one closing system instruction.
        val chatMessages = mutableListOf<MessageForAI>().apply {
            addAll(updatedSystemMessages)
            // Within one MessageChat the AI text goes before the user text. Null or empty text
            // adds nothing, so a message that holds only user text yields a single USER entry.
            previousMessages.forEach { chat ->
                chat.aiContent?.let { if (it.isNotEmpty()) add(MessageForAI(UserRoleOpenAI.ASSISTANT.rawValue, it)) }
                chat.userContent?.let { if (it.isNotEmpty()) add(MessageForAI(UserRoleOpenAI.USER.rawValue, it)) }
            }
        }

        // Provide feedback if lesson is complete or continue lesson
        val lessonCompleteInstructions = when {
            // The branch is chosen by history size, counting every stored entry. With lessonLength
            // 10, a history of 4 gets the continue instructions, a history of 10 or more gets the
            // completion feedback, and a history of 0 or 1 gets neither. Because this check comes
            // first, a lessonLength of 2 or less turns every request with a history of 2 or more
            // into the completion request.
            previousMessages.size >= maxMessages -> """
            You are an Italian Tutor.
             Say the lesson is complete.
             Provide feedback on the user's performance, suggest areas for improvement, and offer a brief review.
        """.trimIndent()

            // Used for histories of at least 2 entries that are still below lessonLength. It
            // restates the level, goal and lesson topic, so later turns stay on the lesson's
            // subject.
            previousMessages.size >= 2 -> """
            You are an Italian tutor working with a user at the $levelTextAI level who has the goal of $goalContext.
            Continue with an interactive lesson on the topic of $topic,
            ensuring that the lesson is appropriate for the user's level and aligned with their learning goal.
            Always speak in Italian.
        """.trimIndent()

            else -> ""
        }

        // Uses the same threshold as the second branch, so the empty else value is never sent.
        if (previousMessages.size >= 2) {
            chatMessages.add(MessageForAI(UserRoleOpenAI.SYSTEM.rawValue, lessonCompleteInstructions))

        }

        val url = System.getProperty("openai.url", "https://api.openai.com/v1/chat/completions")

        val messagesArray = JSONArray().apply {
            chatMessages.forEach { msgForAI ->
                put(JSONObject().apply {
                    put("role", msgForAI.role)
                    put("content", msgForAI.content)
                })
            }
        }

        // temperature 0.5 keeps replies fairly steady from turn to turn, and top_p 1 leaves the
        // token pool uncut.
        val requestBody = JSONObject().apply {
            put("model", "gpt-4o-mini")
            put("messages", messagesArray)
            put("temperature", 0.5)
            put("top_p", 1)
        }

        val body = requestBody.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val request = Request.Builder()
            .url(url)
            .addHeader("Authorization", "Bearer ${FirebaseFunctionsApiKeyManager.getOpenAIKeySync()}")
            .addHeader("Content-Type", "application/json")
            .post(body)
            .build()

        // onCompletion gets true and the text only when the body parses and holds
        // choices[0].message.content. Network errors, non-2xx codes and malformed bodies all give
        // false and null, and every caller then leaves the chat unchanged.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                onCompletion(false, null)
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    val content = runCatching {
                        JSONObject(response.body?.string() ?: "").getJSONArray("choices")
                            .getJSONObject(0)
                            .getJSONObject("message")
                            .getString("content")
                    }.getOrNull()
                    onCompletion(content != null, content)
                } else {
                    response.close()
                    onCompletion(false, null)
                }
            }
        })
    }

    // ------------------------------------------------------------------
    // 1) CHECK VOLUME STATUS
    // ------------------------------------------------------------------
    fun checkVolumeStatus() {
        // Recomputes the warning from the current volume, so a warning dismissed earlier shows
        // again while the volume is still muted.
        showVolumeWarning = AudioHelper.isVolumeMuted(context)
    }

    // ------------------------------------------------------------------
    // CLEAN MESSAGE
    // ------------------------------------------------------------------
    fun cleanMessage() {
        // recognizedText is cleared first because stopRecording sends it. With it empty,
        // sendMessage returns at its blank check, so the discarded speech is not sent.
        recognizedText = ""
        stopRecording()
    }

    // ------------------------------------------------------------------
    // OPEN/CLOSE SHEETS & MENUS
    // ------------------------------------------------------------------
    fun closeHowToUseSheet() {
        showHowToUseSheet = false
    }

    fun closeLessonLengthSheet() {
        // Rereads the stored length, so a value saved while the sheet was open applies to the next
        // getAIResponse.
        lessonLength = UserDefaultsManager.getLessonLength(context)
        showLessonLengthSheet = false
    }

    fun closeMenu() {
        showMenu = false
    }

    fun closeSpeechSpeedSheet() {
        showSpeechSpeedSheet = false
    }

    fun closeUserGoalSheet() {
        showUserGoalSheet = false
        // after close, call refresh:
        refreshUserGoal()
    }

    fun closeUserNameSheet() {
        showUserNameSheet = false
        // Rereads the stored name, so the next request's greeting uses it.
        userName = UserDefaultsManager.getUserName(context)
    }

    fun closeVoiceSheet() {
        showVoiceSheet = false
        // after close, call refresh:
        refreshSelectedVoice()
    }

    fun closeVolumeSheet() {
        showVolumeSheet = false
    }

    fun closeWordDetailSheet() {
        showWordDetailSheet = false
    }

    // ------------------------------------------------------------------
    // 2) COMPLETE LESSON
    // ------------------------------------------------------------------
    fun completeLesson() {
        // stopRecording runs first. With the typing field hidden, it sends any recognized speech
        // as a last user message before the lesson is marked completed.
        stopRecording()
        stopTextToSpeech()

        val updatedLesson = lesson.copy(
            userChat = lesson.userChat,
            completed = true
        )
        updateLesson(updatedLesson)

        // The flag is cleared when the save ends; back navigation is posted only on success.
        isSavingOrUpdateLesson = true

        // The save receives updatedLesson as captured here, not any later state, with the
        // learner's level passed alongside.
        ChatAiFirebase.completeAndUpdateLessonInLocalJSON(
            context.applicationContext,
            updatedLesson,
            selectedLevel
        ) { success ->
            isSavingOrUpdateLesson = false
            if (success) {
                _navigateBack.postValue(true)
            }
        }
    }

    // ------------------------------------------------------------------
    // 3) CORRECT MESSAGE
    // ------------------------------------------------------------------
    fun correctMessage() {
        // Corrects whichever input the learner is using: the typed text when the field is shown,
        // the recognized speech otherwise. An empty choice sends nothing and leaves
        // correctionLoading false.
        val textToCorrect = if (showInputField) userInput else recognizedText
        if (textToCorrect.isEmpty()) {
            Log.d("LessonDetailsVM", "No input provided, skipping correction.")
            return
        }

        correctionLoading = true

        // The target field is chosen by showInputField when the reply arrives, not when the
        // request is sent. correctionLoading is cleared on every outcome.
        val onCorrection: (String?) -> Unit = { correctedText ->
            if (correctedText != null) {
                if (showInputField) {
                    userInput = correctedText
                } else {
                    recognizedText = correctedText
                }
            } else {
                Log.d("LessonDetailsVM", "No correction was made.")
            }
            correctionLoading = false
        }

        val url = System.getProperty("openai.url", "https://api.openai.com/v1/chat/completions")
        // The text is embedded in a single system message, and the prompt asks for the corrected
        // text only, so the reply can replace the input as it is.
        val systemMessage = """
        Please correct the following Italian text for grammar and spelling errors.
        Only provide the corrected version of the text.
        Do not add any extra information or comments, just the corrected text.

        Text to be corrected:
        $textToCorrect
        """.trimIndent()

        val messagesArray = JSONArray().apply {
            put(JSONObject().apply {
                put("role", "system")
                put("content", systemMessage)
            })
        }

        val requestParams = JSONObject().apply {
            // This request uses a different model from the lesson and idea requests, with the same
            // temperature and top_p as the lesson request.
            put("model", "gpt-3.5-turbo")
            put("messages", messagesArray)
            put("temperature", 0.5)
            put("top_p", 1)
        }

        val body = requestParams.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())

        val request = Request.Builder()
            .url(url)
            .addHeader("Authorization", "Bearer ${FirebaseFunctionsApiKeyManager.getOpenAIKeySync()}")
            .addHeader("Content-Type", "application/json")
            .post(body)
            .build()

        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                onCorrection(null)
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    val correctedText = runCatching {
                        JSONObject(response.body?.string() ?: "")
                            .getJSONArray("choices")
                            .getJSONObject(0)
                            .getJSONObject("message")
                            .getString("content")
                    }.getOrNull()
                    onCorrection(correctedText)
                } else {
                    response.close()
                    onCorrection(null)
                }
            }
        })
    }

    // ------------------------------------------------------------------
    // DISMISS ALERTS
    // ------------------------------------------------------------------

    fun dismissPermissionAlert() { showPermissionAlert = false }

    fun dismissUserNamePrompt() {
        showUserNamePrompt = false
        // Rereads the stored name in case it was saved while the prompt was up.
        userName = UserDefaultsManager.getUserName(context)
    }

    fun dismissVolumeWarning() { showVolumeWarning = false }

    // ------------------------------------------------------------------
    // OPEN SETTINGS (ANDROID NATIVE)
    // ------------------------------------------------------------------
    fun openSettings(activity: Activity) {
        // Opens the system details page for this app, where the microphone permission can still be
        // granted after the learner chose not to be asked again.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(intent)
    }

    // ------------------------------------------------------------------
    // OPEN SHEETS
    // ------------------------------------------------------------------
    fun openHowToUseSheet() {
        showHowToUseSheet = true
    }

    fun openLessonLengthSheet() {
        showLessonLengthSheet = true
    }

    fun openSpeechSpeedSheet() {
        showSpeechSpeedSheet = true
    }

    fun openUserGoalSheet() {
        showUserGoalSheet = true
    }

    fun openUserNameSheet() {
        showUserNameSheet = true
        // The prompt is hidden as the sheet opens, so the two are never shown together.
        showUserNamePrompt = false
    }

    fun openVoiceSheet() {
        showVoiceSheet = true
    }

    fun openVolumeSheet() {
        showVolumeSheet = true
    }

    fun openWordDetailSheet(word: String) {
        selectedWord = word
        showWordDetailSheet = true

    }

    // ------------------------------------------------------------------
    // 4) PLAY SOUND FOR A MESSAGE
    // ------------------------------------------------------------------
    fun onPlaySoundClick(messageID: String) {
        // Both stops run before the delay: the pending recognition is sent or dropped, and any
        // current reading is cleared before the chosen message starts.
        stopRecording()
        stopTextToSpeech()

        // After a 1000 ms delay on the main thread the message is looked up by id, so a message
        // removed in the meantime, or one without AI text, plays nothing.
        Handler(Looper.getMainLooper()).postDelayed({
            val message = lesson.userChat.firstOrNull { it.id == messageID }
            val text = message?.aiContent
            if (text.isNullOrEmpty()) return@postDelayed

            // Reading restarts from the first non-empty paragraph. For example, text split into
            // two paragraphs plus an empty one gives a paragraphs list of size 2, read from index
            // 0.
            val newParagraphs = TextUtils.splitTextIntoParagraphs(text)
                .filter { it.isNotEmpty() }
            paragraphs = newParagraphs
            currentParagraphIndex = 0

            if (paragraphs.isNotEmpty()) {
                activeParagraph = paragraphs[currentParagraphIndex]
                processParagraphsForTextToSpeech()
            }
        }, 1000L)
    }

    // ------------------------------------------------------------------
    // 5) TRANSLATE MESSAGE
    // ------------------------------------------------------------------
    fun onTranslateMessage(messageID: String) {
        // Setting the id first marks the message as in progress. Every path below resets it,
        // including the missing-message case.
        translatingMessageID = messageID

        // The callback below looks the message up again by id, since the chat may change while the
        // translation runs.
        val messageIndex = lesson.userChat.indexOfFirst { it.id == messageID }
        if (messageIndex == -1) {
            translatingMessageID = ""
            return
        }

        val chatMessage = lesson.userChat[messageIndex]

        // If already translated, clear
        if (chatMessage.translatedText != null) {
            // Asking again on a translated message removes the translation instead of fetching it
            // again, so the action toggles.
            val updatedChat = lesson.userChat.toMutableList()
            updatedChat[messageIndex] = chatMessage.copy(translatedText = null)
            updateLesson(lesson.copy(userChat = updatedChat))
            translatingMessageID = ""
            Log.d("LessonDetailsViewModel", "Cleared existing translation for message ID: $messageID")
            return
        }

        // Only AI text is translated, from Italian to Albanian. A message with no AI text clears
        // the in-progress id, and nothing is sent.
        chatMessage.aiContent?.let { textToTranslate ->
            TranslationService.translate(
                getApplication(),
                textToTranslate,
                "Italian",
                "Albanian"
            ) { translatedText ->
                Handler(Looper.getMainLooper()).post {
                    // The result is applied on the main thread. The in-progress id is cleared even
                    // when the translation comes back null, and a null result leaves the message
                    // unchanged.
                    translatingMessageID = ""
                    translatedText?.let {
                        val updatedChat = lesson.userChat.toMutableList()
                        val index = updatedChat.indexOfFirst { message -> message.id == messageID }
                        if (index == -1) return@post
                        updatedChat[index] = updatedChat[index].copy(translatedText = it)
                        updateLesson(lesson.copy(userChat = updatedChat))
                    }
                }
            }
        } ?: run {
            translatingMessageID = ""
        }
    }

    // ------------------------------------------------------------------
    // 6) REFRESH GOAL, VOICE, ETC.
    // ------------------------------------------------------------------
    fun refreshSelectedVoice() {
        // If none saved, fallback to default
        selectedVoice = UserDefaultsManager.getSavedVoiceModel(getApplication())
            ?: VoiceModels.femaleVoice1
    }

    fun refreshUserGoal() {
        userGoal = UserDefaultsManager.getUserGoalName(getApplication())
    }

    // ------------------------------------------------------------------
    // 7) REPORT CONTENT (EMAIL)
    // ------------------------------------------------------------------
    @JvmOverloads fun reportContent(context: Context, supportEmail: String = context.getString(R.string.report_email)) {
        // Retrieve the chat messages
        val messages = lesson.userChat
        // With no chat there is nothing to report, so no email is prepared.
        if (messages.isEmpty()) {
            Log.w("ReportContent", "No messages available to report.")
            return
        }

        // Prepare timestamp
        val timestamp = Calendar.getInstance().time
        // The date uses the device's locale and time zone, with the zone name at the end.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        // The email body lists every chat entry on a numbered line, starting at 1. An entry is
        // labelled (User) when it has non-blank user text, otherwise (AI), otherwise (Unknown),
        // and any translation follows on an indented line.
        val formattedDate = sdf.format(timestamp)

        // Build the email body
        val emailBody = """
        APP Name: ${context.getString(R.string.app_name)}
        
        Platform: Android
        
        Date: $formattedDate
        
        I want to report the following content as inappropriate:
        
        Messages:
        ${messages.mapIndexed { index, message ->
            val messageContent = message.userContent?.takeIf { !it.isNullOrBlank() }?.let { "(User) ${message.userContent}" }
                ?: message.aiContent?.takeIf { !it.isNullOrBlank() }?.let { "(AI) ${message.aiContent}" }
                ?: "(Unknown)"
            val translation = message.translatedText?.let { "\n   - Translated: $it" } ?: ""
            "\n${index + 1}. $messageContent$translation"
        }.joinToString("\n")}
        
        Please take appropriate action.
    """.trimIndent()

        // Create email intent
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:") // Restrict to email apps
            putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail)) // Set support email
            putExtra(Intent.EXTRA_SUBJECT, "Report Offensive Content - MyApp")
            putExtra(Intent.EXTRA_TEXT, emailBody)
        }

        // Launch intent with exception handling
        try {
            // The chooser lets the learner pick the email app. Any exception from starting it is
            // logged, and no report is sent.
            context.startActivity(Intent.createChooser(intent, "Send email"))
        } catch (e: Exception) {
            Log.e("ReportContent", "Failed to open email client", e)
        }
    }

    // ------------------------------------------------------------------
    // 8) RESTART LESSON
    // ------------------------------------------------------------------
    fun restartLesson() {
        // The lesson is cleared and marked not completed before loadInitialAIResponse runs, so its
        // completed check passes and the opening request goes out with an empty history.
        isSavingOrUpdateLesson = true
        val updatedLesson = lesson.copy(
            userChat = emptyList(),
            completed = false
        )
        updateLesson(updatedLesson)
        // The inputs are cleared before stopRecording, so its sendMessage call finds blank input
        // and sends nothing into the fresh chat.
        userInput = ""
        recognizedText = ""
        activeParagraph = ""
        stopRecording()
        stopTextToSpeech()
        loadInitialAIResponse()
    }

    // ------------------------------------------------------------------
    // 9) SEND MESSAGE (MANUAL INPUT)
    // ------------------------------------------------------------------
    fun sendMessage() {
        // Blank or whitespace-only input is ignored, but the stored message keeps the untrimmed
        // text.
        val trimmedInput = userInput.trim()
        if (trimmedInput.isEmpty()) return

        // Reset when the reply, or its failure, comes back.
        isLoading = true

        // The text goes in the third argument. AI replies built in this class put their text in
        // the second.
        val userMessage = MessageChat(
            UUID.randomUUID().toString(),
            null,
            userInput,
            null,
            false
        )

        val updatedUserChat = lesson.userChat.toMutableList().apply {
            add(userMessage)
        }

        updateLesson(
            lesson.copy(
                userChat = updatedUserChat
            )
        )

        // Clear input
        userInput = ""
        // Both inputs are cleared before stopRecording, which calls sendMessage again when the
        // typing field is hidden. The cleared input makes that nested call return at the blank
        // check.
        recognizedText = ""

        // Stop speech
        stopRecording()
        stopTextToSpeech()

        // lesson.userChat is read after updateLesson, so the history sent ends with the new
        // message.
        getAIResponse(lesson.userChat) { success, aiText ->
            isLoading = false
            if (success && aiText != null) {
                val newMsg = MessageChat(UUID.randomUUID().toString(), aiText, null, null, false)
                // The reply is appended to the chat as it stands when the response arrives, after
                // anything added meanwhile, and is then read aloud from its first paragraph.
                val finalChat = lesson.userChat.toMutableList().apply { add(newMsg) }
                updateLesson(lesson.copy(userChat = finalChat))

                val newParagraphs = TextUtils.splitTextIntoParagraphs(aiText)
                    .filter { it.isNotEmpty() }
                paragraphs = newParagraphs
                currentParagraphIndex = 0

                if (paragraphs.isNotEmpty()) {
                    activeParagraph = paragraphs[currentParagraphIndex]
                    processParagraphsForTextToSpeech()
                } else {
                    println("No paragraphs found to read.")
                }
            } else {
                Log.d("LessonDetailsVM", "Error: Could not fetch AI response.")
            }
        }
    }

    // ------------------------------------------------------------------
    // SPEECH: START/STOP
    // ------------------------------------------------------------------
    fun startRecordingSafely() {
        // Any reading is stopped before the microphone opens.
        isRecording = true
        recognizedText = ""

        // stop TTS
        stopTextToSpeech()

        try {
            // Launch new STT
            speechToTextManager.startRecording { recognized ->
                isRecording = false
                // A null or empty result clears recognizedText, so a later stopRecording sends
                // nothing.
                if (recognized.isNullOrEmpty()) {
                    recognizedText = ""
                } else {
                    recognizedText = recognized
                    isRecording = false
                }
            }
        } catch (e: Exception) {
            // If starting recognition throws, the recording flag is reset and recognizedText stays
            // empty.
            isRecording = false
        }
    }


    /**
     * Besides stopping speech recognition, this copies recognizedText into userInput and calls
     * sendMessage() unless the typing field is shown, whose text stays. Any caller therefore sends
     * whatever was recognized, so completeLesson, onPlaySoundClick, restartLesson and cleanMessage
     * all go through that path. sendMessage returns early on blank input, which is why
     * cleanMessage clears recognizedText before calling here.
     */
    fun stopRecording() {
        isRecording = false
        if (!showInputField) {
            updateUserInput(recognizedText)
            sendMessage()
        }
        speechToTextManager.stopRecording()
    }

    // ------------------------------------------------------------------
    // INIT: Load first AI response if not completed
    // ------------------------------------------------------------------
    fun loadInitialAIResponse() {
        // A completed lesson gets no request. For an open lesson the stored chat is sent as
        // history: a new or restarted lesson sends none, while a reopened lesson with two or more
        // entries also gets the continue or completion instruction from getAIResponse.
        if (!lesson.completed) {
            isSavingOrUpdateLesson = false
            isInitialLoading = true

            getAIResponse(lesson.userChat) { success, aiText ->
                isInitialLoading = false
                if (success && aiText != null) {
                    val firstAIMessage = MessageChat(
                        UUID.randomUUID().toString(),
                        aiText,
                        null,
                        null,
                        false
                    )
                    val updatedUserChat = lesson.userChat.toMutableList().apply {
                        add(firstAIMessage)
                    }

                    // Writes the state directly, with the same effect as updateLesson.
                    _lessonState.value = lesson.copy(
                        userChat = updatedUserChat
                    )

                    val initialParagraphs = TextUtils.splitTextIntoParagraphs(aiText)
                        .filter { it.isNotEmpty() }
                    paragraphs = initialParagraphs
                    currentParagraphIndex = 0

                    if (paragraphs.isNotEmpty()) {
                        activeParagraph = paragraphs[currentParagraphIndex]
                        processParagraphsForTextToSpeech()
                    } else {
                        println("No paragraphs found to read.")
                    }
                } else {
                    println("Error: Could not fetch AI response.")
                }
            }
        }
    }

    // ------------------------------------------------------------------
    // SPEECH PROCESSING
    // ------------------------------------------------------------------
    fun processParagraphsForTextToSpeech() {
        // Hands paragraphs[currentParagraphIndex] to the chosen engine, whose end callback
        // advances the index and calls back here, so paragraphs are spoken one at a time. With
        // three paragraphs, indexes 0, 1 and 2 are read; at index 3 activeParagraph becomes empty
        // and the chain ends.
        if (activeParagraph == null) return
        if (currentParagraphIndex >= paragraphs.size) {
            activeParagraph = ""
            return
        }

        activeParagraph = paragraphs[currentParagraphIndex]
        Log.d("LessonDetailsViewModel", "Active Paragraph: $activeParagraph")

        // With a subscription, the Google engine reads with the selected voice and its own speed
        // setting. The Android engine uses a separate speed setting and no voice model.
        if (isSubscriptionActive) {
            textToSpeechManagerGoogle.convertTextToSpeech(
                text = activeParagraph ?: "",
                voiceModel = selectedVoice,
                speechRate = UserDefaultsManager.getGoogleSpeechSpeed(context),
                onStart = { onSpeechStartNoop() },
                onEnd = { advanceParagraph() }
            )
        } else {
            // The Android engine's end callback waits 200 ms before the next paragraph, while the
            // Google path advances at once.
            textToSpeechManagerAndroid.convertTextToSpeech(
                text = activeParagraph ?: "",
                speechRate = UserDefaultsManager.getSpeechSpeed(context),
                onStartCallback = { onSpeechStartNoop() },
                onEndCallback = { scheduleAdvanceParagraph() }
            )
        }
    }

    /* -------------  helpers -------------- */
    private fun onSpeechStartNoop() { } // nothing

    /**
     * Posts to the main looper, so the next paragraph starts on the main thread after the 200 ms
     * pause.
     */
    private fun scheduleAdvanceParagraph() {
        Handler(Looper.getMainLooper()).postDelayed({
            advanceParagraph()
        }, 200L)
    }

    /**
     * Shared by both engines' end callbacks. The null check ends the chain without touching the
     * index.
     */
    private fun advanceParagraph() {
        if (activeParagraph == null) return
        currentParagraphIndex++
        processParagraphsForTextToSpeech()
    }

    // ------------------------------------------------------------------
    // SPEECH STOP
    // ------------------------------------------------------------------
    fun stopTextToSpeech() {
        // The list and index are cleared before the engine stops. If an end callback still arrives
        // and no new reading has started, advanceParagraph moves the index to 1, past the empty
        // list, and only activeParagraph is cleared.
        activeParagraph = ""
        paragraphs = emptyList()
        currentParagraphIndex = 0

        if (isSubscriptionActive) {
            textToSpeechManagerGoogle.stopAudio()
        } else {
            textToSpeechManagerAndroid.stopAudio()
        }
        Log.d("LessonDetailsViewModel", "Stopped text-to-speech")
    }

    // ------------------------------------------------------------------
    // UPDATE METHODS
    // ------------------------------------------------------------------
    fun updateLesson(newLesson: Lesson) {
        // Every chat change replaces the whole Lesson, which is what makes readers of the lesson
        // getter recompose.
        _lessonState.value = newLesson
    }

    fun updateUserInput(newInput: String) {
        userInput = newInput
    }

    // ------------------------------------------------------------------
    // LESSON COMPLETED?
    // ------------------------------------------------------------------
    fun isLessonCompleted(): Boolean {
        // lesson completed if user chat size > lessonLength param
        return lesson.userChat.size > UserDefaultsManager.getLessonLength(context)
    }

    // ------------------------------------------------------------------
    // PERMISSION ALERT
    // ------------------------------------------------------------------
    fun triggerPermissionAlert() {
        showPermissionAlert = true
    }

    // ------------------------------------------------------------------
    // TOGGLE INPUT / SHEETS / MENUS
    // ------------------------------------------------------------------
    fun toggleInputField() {
        // Opening the typing field discards recognized speech, so nothing spoken earlier is left
        // to send or correct.
        showInputField = !showInputField
        if (showInputField) {
            recognizedText = ""
        }
    }

    fun toggleMenu() {
        showMenu = !showMenu
    }

    // ------------------------------------------------------------------
    // MICROPHONE PERMISSION
    // ------------------------------------------------------------------
    fun hasMicrophonePermission(): Boolean {
        // Only checks RECORD_AUDIO against the app context; it does not ask for the permission.
        return ActivityCompat.checkSelfPermission(
            context,
            android.Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun handleMicrophonePermissionResult(activity: Activity?, granted: Boolean) {
        // A grant starts recording at once.
        if (granted) {
            startRecordingSafely()
            return
        }

        // If not granted, see if we should show an alert
        activity?.let {
            // After a refusal, a false rationale result means the system will not prompt again, so
            // that case raises the alert. A null activity skips the check, and no alert is shown.
            val shouldShowAlert =
                !ActivityCompat.shouldShowRequestPermissionRationale(it, android.Manifest.permission.RECORD_AUDIO)

            if (shouldShowAlert) {
                triggerPermissionAlert()
            }
        }
    }
}
