package com.melnolin.mesogjuhet.OpenAI_Features

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.FirebaseApp
import com.melnolin.mesogjuhet.OpenAI_Features.Activity.AIChatActivity
import com.melnolin.mesogjuhet.clickOnText
import com.melnolin.mesogjuhet.composeNodes
import com.melnolin.mesogjuhet.finishPendingFrames
import com.melnolin.mesogjuhet.idleMainUntil
import com.melnolin.mesogjuhet.shownTexts
import com.melnolin.mesogjuhet.startLessonChatServices
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1100dp")
class LessonChatTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startLessonChatServices(context)
        // the how-to sheet of a first lesson has its own test; here the chat is in front
        context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit().putBoolean("KEY_HAS_SEEN_HOW_TO_USE", true).commit()
    }

    @After
    fun tearDown() {
        finishPendingFrames()
        FirebaseApp.clearInstancesForTest()
    }

    /** Starts the launcher activity as the system would and opens the lesson [title] from its list. */
    private fun openLesson(title: String): AIChatActivity {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(AIChatActivity::class.java, intent).setup().get()
        idleMainUntil { title in shownTexts(activity) }
        clickOnText(activity, title)
        return activity
    }

    private fun shows(activity: AIChatActivity, part: String) = shownTexts(activity).any { part in it }

    @Test
    fun theFirstMessageOfALessonNamesItsTopic() {
        val activity = openLesson("Al bar")
        idleMainUntil { shows(activity, "Oggi parliamo di: ordering a drink and a pastry at an Italian café") }
    }
}
