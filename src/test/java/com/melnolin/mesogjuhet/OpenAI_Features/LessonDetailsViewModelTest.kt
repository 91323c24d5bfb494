/*
 * Runs the lesson chat view model under Robolectric against the services that
 * startLessonChatServices brings up, and checks what its state holds after sending, playing,
 * translating, restarting and correcting. Every test starts the same way: it waits for the
 * functions API key manager, loads the beginner chat list, picks the lesson ending in "Al bar",
 * and waits until the view model has paragraphs. idleMainUntil waits for asynchronous replies to
 * land before the assertions run. FirebaseApp instances are cleared after each test, so the next
 * setUp starts from nothing.
 */
package com.melnolin.mesogjuhet.OpenAI_Features

import com.google.firebase.FirebaseApp
import com.melnolin.mesogjuhet.Database.Firebase.ChatAiFirebase
import com.melnolin.mesogjuhet.Model.LessonData
import com.melnolin.mesogjuhet.Model.UserLevelPath
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel.LessonDetailsViewModel
import com.melnolin.mesogjuhet.Util.FirebaseFunctionsApiKeyManager
import com.melnolin.mesogjuhet.idleMainUntil
import com.melnolin.mesogjuhet.startLessonChatServices
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lesson chat's view model on its own: what its requests and the learner's steps leave behind. */
@RunWith(RobolectricTestRunner::class)
class LessonDetailsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startLessonChatServices()
        // No test begins until the key manager reports that it is initialized.
        idleMainUntil { FirebaseFunctionsApiKeyManager.isInitialized() }
    }

    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    /** The view model of the lesson "Al bar", once the tutor's first message is there and read aloud. */
    private fun openLesson(): LessonDetailsViewModel {
        var data: LessonData? = null
        // The chat list arrives through a callback, so the result is captured in data and the next
        // line waits until it is set.
        ChatAiFirebase.downloadAIChatList(context, UserLevelPath.BEGINNER.rawValue) { data = it }
        idleMainUntil { data != null }
        // first throws NoSuchElementException if no beginner topic ends with "Al bar", so a
        // renamed lesson fails here.
        val lesson = data!!.beginner.first { it.lessonTopic.endsWith("Al bar") }
        return LessonDetailsViewModel(context, lesson).also { model -> idleMainUntil { model.paragraphs.isNotEmpty() } }
    }

    @Test
    fun aReplyEndsTheLoadingAndPlayingAMessageKeepsTheTypedText() {
        val model = openLesson()
        model.toggleInputField()
        model.updateUserInput("Vorrei un caffè")
        model.sendMessage()
        // The loading flag is already set right after sendMessage, before any reply has come back.
        assertTrue(model.isLoading)
        // The chat starts with the single opening message; three entries means the sent text and
        // the reply are both in.
        idleMainUntil { model.lesson.userChat.size == 3 }
        assertFalse(model.isLoading)

        model.updateUserInput("Un cornetto")
        // Playing a message after typing new text must leave the typed input untouched.
        model.onPlaySoundClick(model.lesson.userChat.last().id)
        assertEquals("Un cornetto", model.userInput)
    }

    @Test
    fun restartStopsTheReadingAndDropsATranslationStillOnItsWay() {
        val model = openLesson()
        // The translation is started and the lesson is restarted at once, before the reply can
        // arrive.
        model.onTranslateMessage(model.lesson.userChat.single().id)
        model.restartLesson()
        assertTrue(model.paragraphs.isEmpty())
        // Waits until the translating id is back to empty and the chat holds one message; the late
        // translation must not be written into it.
        idleMainUntil { model.translatingMessageID == "" && model.lesson.userChat.size == 1 }
        assertEquals(null, model.lesson.userChat.single().translatedText)
    }

    @Test
    fun aMalformedCorrectionEndsTheCorrectionAndKeepsTheText() {
        val model = openLesson()
        // Keeps the current openai.url property so that finally restores it even when an assertion
        // fails.
        val standIn = System.getProperty("openai.url")
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("{}"))
            System.setProperty("openai.url", server.url("/v1/chat/completions").toString())
            try {
                model.toggleInputField()
                model.updateUserInput("vorrei un caffè")
                model.correctMessage()
                assertTrue(model.correctionLoading)
                idleMainUntil { !model.correctionLoading }
            } finally {
                System.setProperty("openai.url", standIn)
            }
        }
        // Checked after the server is closed: the failed correction leaves the typed text exactly
        // as it was.
        assertEquals("vorrei un caffè", model.userInput)
    }
}
