/*
 * UI tests of a lesson chat inside AIChatActivity. setUp starts the chat and speech services and
 * makes the view-model factory use this test's Application. Each test opens a lesson from the list
 * with openLesson, which pauses Choreographer frames, and waits for the tutor's first message
 * before acting. Helpers read the screen through Compose semantics: editable fields, their typed
 * text, and the bold spans that mark the paragraph being spoken. Android speech is read from the
 * last TextToSpeech shadow. Some tests change state the JVM shares, such as the key cache or the
 * day's free-time store, and restore it in finally blocks.
 */
package com.melnolin.mesogjuhet.OpenAI_Features

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.melnolin.mesogjuhet.Util.FreeTimeTracker
import com.melnolin.mesogjuhet.awaitWithMainLooper
import java.time.Duration
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.runBlocking
import android.view.MotionEvent
import androidx.activity.ComponentDialog
import androidx.compose.ui.text.TextLayoutResult
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.Phrases.Fjalite.ListaFjalive
import android.widget.ListView
import android.widget.TextView
import com.melnolin.mesogjuhet.R
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.google.gson.Gson
import com.melnolin.mesogjuhet.Database.Firebase.ChatAiFirebase
import com.melnolin.mesogjuhet.Model.LessonData
import com.melnolin.mesogjuhet.Subscription.SubscriptionManager
import com.melnolin.mesogjuhet.Util.FirebaseFunctionsApiKeyManager
import com.melnolin.mesogjuhet.Util.UserDefaultsManager
import com.melnolin.mesogjuhet.withText
import java.io.File
import com.melnolin.mesogjuhet.OpenAI_Features.Activity.AIChatActivity
import com.melnolin.mesogjuhet.clickOnText
import com.melnolin.mesogjuhet.closeScreens
import com.melnolin.mesogjuhet.composeNodes
import com.melnolin.mesogjuhet.forgetEarlierApplications
import com.melnolin.mesogjuhet.idleMainUntil
import com.melnolin.mesogjuhet.shownTexts
import com.melnolin.mesogjuhet.startLessonChatServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import standin.OpenAIChatStandIn

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1100dp")
class LessonChatTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startLessonChatServices()
        forgetEarlierApplications()
        // the how-to sheet shows on the first lesson of an install only: these lessons come after it
        context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit().putBoolean("KEY_HAS_SEEN_HOW_TO_USE", true).commit()
    }

    /**
     * Every list screen opened, including a second one opened partway through a test, so
     * closeScreens destroys each.
     */
    private val opened = mutableListOf<ActivityController<AIChatActivity>>()

    @After
    fun tearDown() = closeScreens(opened)

    /**
     * Starts the launcher activity and opens the lesson [title] from its list. The lesson screen's
     * spinners and microphone turn for ever: frames come only as the clock moves. Under paused
     * frames the list stays composed beneath the lesson, so a test that goes back to it has them
     * run freely from there.
     */
    private fun openLesson(title: String): AIChatActivity {
        // startLauncher has already waited for the title, so the row exists when it is tapped.
        val controller = startLauncher(title).also { opened += it }
        ShadowChoreographer.setPaused(true)
        clickOnText(controller.get(), title)
        return controller.get()
    }

    /**
     * Matches a part of any shown text, since a chat message carries more than the phrase being
     * checked.
     */
    private fun shows(activity: AIChatActivity, part: String) = shownTexts(activity).any { part in it }

    /**
     * The tutor's topic line for Al bar; tests wait for it as the sign that the lesson's opening
     * messages have arrived.
     */
    private val first = "Oggi parliamo di: ordering a drink and a pastry at an Italian café"

    /** Opens the typing field, types [text] and leaves it there. */
    private fun type(activity: AIChatActivity, text: String) {
        // The field is composed only after the toggle, so the wait is on it; single() fails if
        // more than one editable node is shown.
        clickOnText(activity, "Toggle Input Field")
        idleMainUntil { editable(activity).isNotEmpty() }
        editable(activity).single().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    private fun editable(activity: AIChatActivity) = composeNodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }

    /**
     * Reads the field's current text from semantics, which shows a correction replacing what was
     * typed.
     */
    private fun typed(activity: AIChatActivity) = editable(activity).single().config[SemanticsProperties.EditableText].text

    /** The words of the AI messages that are shown in bold, joined. */
    private fun bold(activity: AIChatActivity) = composeNodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
        .flatMap { text -> text.spanStyles.filter { it.item.fontWeight == FontWeight.Bold }.map { text.substring(it.start, it.end) } }
        .joinToString(" ")

    /**
     * A getter, so each read takes the latest TextToSpeech instance, including one made after the
     * lesson opened.
     */
    private val androidSpeech get() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

    @Test
    fun theFirstMessageOfALessonNamesItsTopic() {
        val activity = openLesson("Al bar")
        idleMainUntil { shows(activity, first) }
    }

    @Test
    fun aSentMessageShowsAndTheReplyFollowsAndIsReadAloudWithAndroidSpeech() {
        val activity = openLesson("Al bar")
        idleMainUntil { shows(activity, first) }
        type(activity, "Vorrei un caffè")
        clickOnText(activity, "Send")
        idleMainUntil { shows(activity, "Hai scritto: «Vorrei un caffè»") }
        val texts = shownTexts(activity)
        // The sent message must come before the reply: its index must lie in 0 until the reply's
        // index, and -1 for a missing message fails.
        assertTrue(texts.indexOf("Vorrei un caffè") in 0 until texts.indexOfFirst { "Hai scritto" in it })
        idleMainUntil { androidSpeech.lastSpokenText == "Cosa vuoi dire adesso?" }
        assertTrue("Hai scritto: «Vorrei un caffè»" in androidSpeech.spokenTextList)

        // Cleared so the wait below can only pass on speech from the Play Sound tap.
        androidSpeech.clearLastSpokenText()
        clickOnText(activity, "Play Sound") // the reply's, the last one
        idleMainUntil { androidSpeech.lastSpokenText == "Cosa vuoi dire adesso?" }
    }

    @Test
    fun recognisedSpeechIsSentWhenRecordingStops() {
        // The permission, plus a service that answers RecognitionService's interface, lets
        // SpeechRecognizer find a recognizer on this device.
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val recognizer = ComponentName("speech", "speech.Recognizer")
        shadowOf(context.packageManager).apply {
            addServiceIfNotPresent(recognizer)
            addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        }
        val activity = openLesson("Al bar")
        idleMainUntil { shows(activity, first) }
        clickOnText(activity, "Microphone")
        idleMainUntil { ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null }
        val results = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Un cornetto, per favore")) }
        // The shadow delivers these results as if they had been spoken. They must show as text at
        // once, but they are sent only on the second Microphone tap.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results)
        idleMainUntil { "Un cornetto, per favore" in shownTexts(activity) }
        clickOnText(activity, "Microphone")
        idleMainUntil { shows(activity, "Hai scritto: «Un cornetto, per favore»") }
    }

    @Test
    fun correctAndIdeaFillInWhatTheTutorWorkedOut() {
        val activity = openLesson("Al bar")
        idleMainUntil { shows(activity, first) }
        clickOnText(activity, "Idea")
        idleMainUntil { shows(activity, "Alla domanda «Sei pronto?» rispondo volentieri") }
        // Double space, a space before the comma and a lowercase start: the correction is expected
        // to tidy all three.
        type(activity, "vorrei  un caffè ,grazie")
        clickOnText(activity, "Correct Message")
        // The capital V means the field was replaced; then the whole corrected text is compared.
        idleMainUntil { typed(activity).startsWith("V") }
        assertEquals("Vorrei un caffè, grazie.", typed(activity))
    }

    @Test
    fun aSubscriberHearsTheGoogleVoiceWithTheSpokenParagraphInBold() {
        // For a subscriber the Google voice reads the paragraphs, and the bold span follows the
        // paragraph being played.
        SubscriptionManager.setSubscriptionStatus(context, true)
        val activity = openLesson("Al negozio")
        idleMainUntil { bold(activity) == "Ciao! Sono la Prof. Anna" }
        // The voice's audio file in cacheDir, whose length the media-info provider measures to
        // time playback.
        idleMainUntil { File(context.cacheDir, "tts_audio.mp3").length() > 0 } // the Google voice's answer
        idleMainUntil { bold(activity).startsWith("Oggi parliamo di: buying") }
        // The bold span moves through the opening paragraphs in order, then clears when playback
        // ends.
        idleMainUntil { bold(activity) == "Sei pronto?" }
        idleMainUntil { bold(activity).isEmpty() }

        clickOnText(activity, "Play Sound")
        idleMainUntil { bold(activity) == "Ciao! Sono la Prof. Anna" }
        // The replay used the Google voice, so Android speech spoke nothing.
        assertEquals(null, androidSpeech.lastSpokenText)
        idleMainUntil { bold(activity).isEmpty() } // no voice still on its way to play in the next test
    }

    @Test
    fun anAiMessageTranslatesIntoAlbanian() {
        val activity = openLesson("Al bar")
        idleMainUntil { shows(activity, first) }
        clickOnText(activity, "Translate")
        idleMainUntil { shows(activity, "përshëndetje! Sono la Prof. Anna.") }
    }

    @Test
    fun restartClearsTheChatAndFinishMarksTheLessonCompleted() {
        // With a lesson length of 2, one sent message is enough for the restart and finish buttons
        // to appear.
        UserDefaultsManager.saveLessonLength(context, 2)
        val activity = openLesson("Al bar")
        idleMainUntil { shows(activity, first) }
        type(activity, "Vorrei un caffè")
        clickOnText(activity, "Send")
        idleMainUntil { "Rifillo mësimin" in shownTexts(activity) }
        clickOnText(activity, "Rifillo mësimin")
        idleMainUntil { shows(activity, first) && !shows(activity, "Vorrei un caffè") }

        type(activity, "Vorrei un tè")
        clickOnText(activity, "Send")
        idleMainUntil { "Përfundo mësimin" in shownTexts(activity) }
        // Finishing leaves for the list, which needs free frames to compose.
        ShadowChoreographer.setPaused(false) // back on the list, whose frames may run freely
        clickOnText(activity, "Përfundo mësimin")
        idleMainUntil { "Shto temë" in shownTexts(activity) }
        // Reads the local list with Gson to check the completed flag of the lesson whose topic
        // ends with "Al bar".
        val bar = Gson().fromJson(ChatAiFirebase.getLocalFile(context, "Chat_AI.json").readText(), LessonData::class.java)
            .beginner.single { it.lessonTopic.endsWith("Al bar") }
        assertTrue(bar.completed)
        // the list, as it is shown next (under paused frames the one beneath the lesson was never left)
        val list = startLauncher("Al bar").also { opened += it }.get()
        idleMainUntil { composeNodes(list).any { node -> node.withText("Al bar").isNotEmpty() && node.withText("Completed").isNotEmpty() } }
    }

    @Test
    fun aRefusedKeyLeavesTheChatWithoutAMessage() {
        // Waits for the start's preload to end before emptying the cache, so the preload can't
        // refill it partway.
        idleMainUntil { FirebaseFunctionsApiKeyManager.isInitialized() }
        FirebaseFunctionsApiKeyManager.clearCache()
        try {
            // The server's request count before the lesson opens, used as the baseline for the
            // wait below.
            val asked = OpenAIChatStandIn.start().requestCount
            val activity = openLesson("Al bar")
            idleMainUntil { composeNodes(activity).any { it.withText("Microphone").isNotEmpty() } }
            // the refusal is waited for at the server: a loopback answer can come before the composition
            // that made the view model is applied, and the header's end written in it is then lost
            idleMainUntil { OpenAIChatStandIn.start().requestCount > asked }
            // One more second of wall-clock time for any late message to show before asserting
            // that none did.
            val answered = System.currentTimeMillis() + 1_000
            idleMainUntil { System.currentTimeMillis() > answered }
            assertFalse(shows(activity, "Oggi parliamo"))
        } finally {
            // Refills the key cache for later tests, which share it.
            FirebaseFunctionsApiKeyManager.preloadAllKeys { }
            idleMainUntil { FirebaseFunctionsApiKeyManager.isInitialized() }
        }
    }

    /** Opens the settings menu and taps its item [item]. */
    private fun fromMenu(activity: AIChatActivity, item: String) {
        clickOnText(activity, "Cilësimet")
        idleMainUntil { item in shownTexts(activity) }
        clickOnText(activity, item)
    }

    /**
     * Sheets are dialogs, and earlier ones stay open, so counting those still showing tells how
     * many sheets are up.
     */
    private fun shownSheets() = ShadowDialog.getShownDialogs().count { it.isShowing }

    @Test
    fun theMenuListsItsItemsWithoutTheVoiceForANonSubscriberAndEachOpensItsSheetOrTheReport() {
        // Volume 5 is set so the screen starts with sound on, unlike the zero-volume test.
        context.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        val activity = openLesson("Al bar")
        idleMainUntil { shows(activity, first) }
        clickOnText(activity, "Cilësimet")
        idleMainUntil { "Raporto" in shownTexts(activity) }
        val items = listOf("Emri i nxënësit", "Qëllimi i mësimit", "Volumi", "Shpejtësia e të folurit", "Gjatësia e mësimit", "Si ta përdorësh")
        assertTrue(shownTexts(activity).containsAll(items + "Raporto"))
        // A non-subscriber's menu has no "Zëri" item.
        assertFalse("Zëri" in shownTexts(activity))
        clickOnText(activity, "Cilësimet")

        // Each item opens a sheet over those already shown, so after the item at index i there are
        // i + 1 sheets, six in all. The lambda's opened is this count, not the field.
        items.forEachIndexed { opened, item ->
            fromMenu(activity, item)
            idleMainUntil { shownSheets() == opened + 1 }
        }
        assertTrue(shownTexts(activity).containsAll(listOf("Si e ke emrin?", "Zgjidh qëllimin tënd")))

        fromMenu(activity, "Raporto")
        // The report starts a chooser, and the email intent is its EXTRA_INTENT, carrying the
        // chat's text.
        val chooser = shadowOf(activity).nextStartedActivity
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals(listOf("support@mesogjuhet.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue("Oggi parliamo di" in email.getStringExtra(Intent.EXTRA_TEXT)!!)
    }

    @Test
    fun aNameGivenInItsSheetIsHowTheTutorAddressesTheLearner() {
        val activity = openLesson("Al bar")
        idleMainUntil { shows(activity, first) }
        clickOnText(activity, "Shto emrin")
        idleMainUntil { "Si e ke emrin?" in shownTexts(activity) }
        editable(activity).single().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Arta"))
        (ShadowDialog.getLatestDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()
        idleMainUntil { shownSheets() == 0 }
        type(activity, "Vorrei un caffè")
        clickOnText(activity, "Send")
        idleMainUntil { shows(activity, "Arta, hai scritto: «Vorrei un caffè»") }
    }

    @Test
    fun atZeroVolumeTheWarningShowsAndOpensTheVolumeSheet() {
        // The music stream is at 0 before the lesson opens, so the warning must show from the
        // start.
        context.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        val activity = openLesson("Al bar")
        idleMainUntil { "Zëri është i fikur: rrite volumin" in shownTexts(activity) }
        clickOnText(activity, "Volumi")
        idleMainUntil { shownSheets() == 1 }
    }

    @Test
    fun aTappedWordShowsItsDetailsAndIsSavedOnceToTheSavedWordsPage() {
        val activity = openLesson("Al bar")
        idleMainUntil { shows(activity, first) }
        val message = composeNodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { first in it.text } }
        // The message's text layout gives the box of character 1, inside the first word; adding
        // the node's window position turns it into a window point for the touch.
        val layout = mutableListOf<TextLayoutResult>().also { message.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }.single()
        val word = layout.getBoundingBox(1).center + message.positionInWindow
        val down = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart at the same point make a tap on that word.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, action, word.x, word.y, 0))
        }
        idleMainUntil { "përshëndetje" in shownTexts(activity) }
        assertTrue(shownTexts(activity).containsAll(listOf("Fjala italiane «Ciao», me 4 shkronja.", "Oggi dico «Ciao».", "non Ciao")))

        clickOnText(activity, "Ruaj në arkiv")
        idleMainUntil { "Fjala u shtua në koleksion." in shownTexts(activity) }
        // A second save must answer that the word is already there, and the table must still hold
        // it only once.
        clickOnText(activity, "Ruaj në arkiv")
        idleMainUntil { "Kjo fjalë është tashmë në koleksion." in shownTexts(activity) }
        assertEquals(listOf("Ciao"), MyDatabaseHelper(context).getPhrasesList("DetailedScreenSaved").map { it.foreignW })

        clickOnText(activity, "Open OpenAI")
        val page = shadowOf(activity).nextStartedActivity
        assertEquals("DetailedScreenSaved", page.getStringExtra("tableName"))
        val list = Robolectric.buildActivity(ListaFjalive::class.java, page).setup().get()
        assertEquals("Fjalët e ruajtura", list.findViewById<TextView>(R.id.lista_title)!!.text.toString())
        assertEquals(1, list.findViewById<ListView>(R.id.lista_fjalive)!!.adapter.count)
    }

    @Test
    fun theDaysFreeTimeRunsOutWithTheTimeOutDialogAndTheListThenAsksForASubscription() {
        val activity = openLesson("Al bar")
        idleMainUntil { shows(activity, first) }
        try {
            // 300 turns of one second move the looper clock five minutes, which the test expects
            // to use up the day's free time.
            repeat(300) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
            idleMainUntil { "Koha mbaroi" in shownTexts(activity) }
            assertTrue(awaitWithMainLooper { FreeTimeTracker.hasFreeTimeExhausted(context) })

            clickOnText(activity, "Kthehu")
            ShadowChoreographer.setPaused(false) // back on the list, whose frames may run freely
            // After going back, the list must show the remaining time as 0:00.
            idleMainUntil { "Koha falas e mbetur sot: 0:00" in shownTexts(activity) }
            clickOnText(activity, "Al bar")
            idleMainUntil { "1 muaj" in shownTexts(activity) }
        } finally {
            // the day's time is kept in one store for the whole JVM: later tests start on a full day
            @Suppress("UNCHECKED_CAST")
            val store = Class.forName("com.melnolin.mesogjuhet.Util.TimerManagerKt").getDeclaredField("dataStore\$delegate")
                .apply { isAccessible = true }.get(null) as ReadOnlyProperty<Context, DataStore<Preferences>>
            // Clears the preferences in the delegated DataStore, reached through reflection on the
            // file's top-level class.
            runBlocking { store.getValue(context, ::context).edit { it.clear() } }
        }
    }
}
