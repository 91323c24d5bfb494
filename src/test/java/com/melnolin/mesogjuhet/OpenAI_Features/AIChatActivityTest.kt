/*
 * UI tests of the lesson list in AIChatActivity, rendered with Compose under Robolectric's native
 * graphics. startLauncher starts the activity from the package's launch intent and waits until a
 * given lesson title is shown; LessonChatTest uses it too. The tests drive Compose through
 * semantics nodes: clicks by shown text, SetText actions to fill fields, and raw MotionEvents for
 * swipes. Results are checked on screen, in the local Chat_AI.json, in user defaults, or in
 * started intents. tearDown lets pending frames finish so the next test's composition does not
 * wait on a dropped frame.
 */
package com.melnolin.mesogjuhet.OpenAI_Features

import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.FirebaseApp
import com.melnolin.mesogjuhet.Database.Firebase.ChatAiFirebase
import com.melnolin.mesogjuhet.Model.Lesson
import com.melnolin.mesogjuhet.OpenAI_Features.Activity.AIChatActivity
import com.melnolin.mesogjuhet.Phrases.Fjalite.ListaFjalive
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Util.FreeTimeTracker
import com.melnolin.mesogjuhet.Util.UserDefaultsManager
import com.melnolin.mesogjuhet.awaitWithMainLooper
import com.melnolin.mesogjuhet.clickOnText
import com.melnolin.mesogjuhet.composeNodes
import com.melnolin.mesogjuhet.finishPendingFrames
import com.melnolin.mesogjuhet.idleMainUntil
import com.melnolin.mesogjuhet.shownTexts
import com.melnolin.mesogjuhet.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Starts the launcher activity, as the system would, and waits for the lesson [shown]. */
fun startLauncher(shown: String): ActivityController<AIChatActivity> {
    val context = RuntimeEnvironment.getApplication()
    // The intent carries the action and category the system would send; the !! fails if the
    // package declares no launcher.
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    // The activity class is fixed here. setup takes it through create, start and resume to
    // visible.
    val controller = Robolectric.buildActivity(AIChatActivity::class.java, intent).setup()
    // The list loads after setup returns, so the wait is on a shown title rather than on the
    // activity's state.
    idleMainUntil { shown in shownTexts(controller.get()) }
    return controller
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1100dp") // tall enough for a custom lesson under the built-in ones
class AIChatActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        finishPendingFrames()
        FirebaseApp.clearInstancesForTest()
    }

    private fun localList() = ChatAiFirebase.getLocalFile(context, "Chat_AI.json").readText()

    /** The innermost clickable node that shows [title]: the lesson's row. */
    private fun row(activity: AIChatActivity, title: String): SemanticsNode =
        composeNodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.withText(title).isNotEmpty() }

    /**
     * The row's left edge in window pixels, compared before and after a swipe to tell whether the
     * row moved.
     */
    private fun left(activity: AIChatActivity, title: String) = row(activity, title).positionInWindow.x

    /** Drags the row of [title] 400 px to the left with the finger, then lets it settle. */
    private fun swipeLeft(activity: AIChatActivity, title: String) {
        // The swipe starts at the middle of the row, in window coordinates.
        val center = row(activity, title).boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        // Each step is 16 ms later and 40 px further left, so step 10 puts the finger 400 px left
        // of where it went down.
        fun send(action: Int, step: Int) = activity.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(down, down + step * 16L, action, center.x - step * 40f, center.y, 0))
        send(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { send(MotionEvent.ACTION_MOVE, it) }
        send(MotionEvent.ACTION_UP, 10)
        // frames counts the calls to the condition, and the loop idles once after each call that
        // returns false, so the wait runs 59 turns of 16 ms, close to a second of looper time, for
        // the row to settle.
        var frames = 0
        idleMainUntil { ++frames >= 60 }
    }

    @Test
    fun listShowsTheSavedLevelsLessonsAndTheLevelSheetSwitchesIt() {
        // The saved level decides which lessons are listed: at level_elementary the test expects
        // Al ristorante but not Al bar.
        UserDefaultsManager.setUserLevel(context, "level_elementary")
        val activity = startLauncher("Al ristorante").get()
        assertTrue(shownTexts(activity).containsAll(listOf("Bazë", "All'aeroporto", "Chiedere la strada")))
        assertFalse("Al bar" in shownTexts(activity))

        clickOnText(activity, "Bazë")
        idleMainUntil { "I avancuar" in shownTexts(activity) }
        clickOnText(activity, "I avancuar")
        idleMainUntil { "Affittare un appartamento" in shownTexts(activity) }
        assertFalse("Al ristorante" in shownTexts(activity))
        assertEquals("level_advanced", UserDefaultsManager.getUserLevel(context))
    }

    @Test
    fun addingALessonNeedsATopicAndSavesAFullOne() {
        val activity = startLauncher("Al bar").get()
        clickOnText(activity, "Shto temë")
        idleMainUntil { "Ruaj mësimin" in shownTexts(activity) }
        clickOnText(activity, "Ruaj mësimin")
        idleMainUntil { "Shkruaj temën e mësimit." in shownTexts(activity) }
        // Saving without a topic must show the prompt and write no custom lesson to the local
        // file.
        assertFalse("\"isCustomLesson\":true" in localList())

        clickOnText(activity, "OK")
        // Text fields in composition order: the first takes the topic and the second takes "Buying
        // a train ticket".
        val fields = composeNodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Alla stazione"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Buying a train ticket"))
        clickOnText(activity, "Ruaj mësimin")
        idleMainUntil { "Alla stazione" in shownTexts(activity) }
        // Both typed values must be in the local file, so the full lesson was saved and not only
        // its title.
        assertTrue("Alla stazione" in localList() && "Buying a train ticket" in localList())
    }

    @Test
    fun onlyASwipedCustomLessonIsDeleted() {
        // Saved to the local list before the screen starts, so it is listed with the built-in
        // beginner lessons; the last argument marks it custom.
        val custom = Lesson("custom-1", "Alla stazione", emptyList(), emptyList(), false, true)
        var saved = false
        ChatAiFirebase.saveLessonToLocalJSON(context, custom, "level_beginner") { saved = it }
        idleMainUntil { saved }
        val activity = startLauncher("Alla stazione").get()

        val builtInLeft = left(activity, "Al bar")
        swipeLeft(activity, "Al bar")
        // A built-in row must stay where it was after the swipe and show no Delete.
        assertEquals(builtInLeft, left(activity, "Al bar"))
        assertTrue(row(activity, "Al bar").withText("Delete").isEmpty())

        val customLeft = left(activity, "Alla stazione")
        swipeLeft(activity, "Alla stazione")
        // The custom row must have slid more than 100 px left, uncovering its Delete button.
        assertTrue(left(activity, "Alla stazione") < customLeft - 100)
        clickOnText(activity, "Delete")
        idleMainUntil { "Alla stazione" !in shownTexts(activity) }
        assertTrue(shownTexts(activity).containsAll(listOf("Saluti e presentazioni", "Al bar", "Al negozio")))
        assertFalse("Alla stazione" in localList())
    }

    @Test
    fun withNoFreeTimeLeftALessonOpensTheSubscriptionSheet() {
        // a device's own id, as every phone has: else the start's check and this mark race to make one
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // The mark is read back off the main thread while the looper runs, so the screen starts
        // with no free time left.
        FreeTimeTracker.markFreeTimeAsExhausted(context)
        assertTrue(awaitWithMainLooper { FreeTimeTracker.hasFreeTimeExhausted(context) })
        val activity = startLauncher("Al bar").get()
        idleMainUntil { "Koha falas e mbetur sot: 0:00" in shownTexts(activity) }

        clickOnText(activity, "Al bar")
        // "1 muaj" is taken as the sign of the subscription sheet; the next assertion shows the
        // list is still there beneath it, so the lesson did not open.
        idleMainUntil { "1 muaj" in shownTexts(activity) }
        assertTrue("Al bar" in shownTexts(activity))
    }

    @Test
    fun lessonTitleTranslatesIntoAlbanian() {
        val activity = startLauncher("Al bar").get()
        // The Translation icon has no click action of its own: the walk up its parents finds the
        // nearest node with OnClick, which is then invoked directly.
        val icon = row(activity, "Al bar").withText("Translation").single()
        val button = generateSequence(icon) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        idleMainUntil { "në kafene" in shownTexts(activity) }
    }

    @Test
    fun savedWordsButtonOpensTheSavedWordsPage() {
        val activity = startLauncher("Al bar").get()
        clickOnText(activity, "Word Details")
        // The screen is not really started: the intent it asked to start is read back from the
        // shadow, and its target class and extras are checked.
        val next = Shadows.shadowOf(context).nextStartedActivity
        assertEquals(ListaFjalive::class.java.name, next.component!!.className)
        assertEquals("DetailedScreenSaved", next.getStringExtra("tableName"))
        assertEquals(context.getString(R.string.saved_words_title), next.getStringExtra("titleName"))
    }
}
