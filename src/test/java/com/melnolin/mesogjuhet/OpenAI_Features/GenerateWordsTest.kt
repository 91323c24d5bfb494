/*
 * UI tests of GenerateWordsOrPhraseActivity, opened as from Conversations with kategoriaActivity
 * set to bisedat. setUp starts the services from startLessonChatServices. tearDown closes every
 * opened screen through closeScreens, which also unpauses the Choreographer that open() pauses.
 * generate() taps a button and waits until the view model has stopped loading and "Gjenero më
 * shumë" is shown. The tests cover picking a topic, generating pairs and saving one as a user
 * list, a non-subscriber's daily limit, and the interstitial counter on leaving.
 */
package com.melnolin.mesogjuhet.OpenAI_Features

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.Activity.GenerateWordsOrPhraseActivity
import com.melnolin.mesogjuhet.Phrases.Fjalite.ActivityBisedat
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.clickOnText
import com.melnolin.mesogjuhet.closeScreens
import com.melnolin.mesogjuhet.composeNodes
import com.melnolin.mesogjuhet.idleMainUntil
import com.melnolin.mesogjuhet.shownTexts
import com.melnolin.mesogjuhet.startLessonChatServices
import com.melnolin.mesogjuhet.viewmodel.GenerateWordsOrPhraseViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1100dp")
class GenerateWordsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every controller built here is kept, so tearDown can destroy them even after a failed
     * assertion.
     */
    private val opened = mutableListOf<ActivityController<GenerateWordsOrPhraseActivity>>()

    @Before
    fun setUp() = startLessonChatServices()

    @After
    fun tearDown() = closeScreens(opened)

    /** Starts the screen as Conversations' "new phrases" button does; its spinner turns only as the clock moves. */
    private fun open(): GenerateWordsOrPhraseActivity {
        val intent = Intent(context, GenerateWordsOrPhraseActivity::class.java).putExtra("kategoriaActivity", "bisedat")
        val controller = Robolectric.buildActivity(GenerateWordsOrPhraseActivity::class.java, intent).setup().also { opened += it }
        ShadowChoreographer.setPaused(true)
        idleMainUntil { shows(controller.get(), "Gjenero") }
        return controller.get()
    }

    private fun shows(activity: GenerateWordsOrPhraseActivity, text: String) = text in shownTexts(activity)

    /** Taps the generate button and waits for the answer (the button shows its spinner meanwhile). */
    private fun generate(activity: GenerateWordsOrPhraseActivity, button: String = "Gjenero") {
        clickOnText(activity, button)
        // ViewModelProvider on the activity gives the instance the activity already holds, so
        // isLoading is the screen's own loading flag.
        val model = ViewModelProvider(activity)[GenerateWordsOrPhraseViewModel::class.java]
        // Both conditions are needed: loading must be over and the answer must be on screen.
        idleMainUntil { !model.isLoading && shows(activity, "Gjenero më shumë") }
    }

    @Test
    fun pairsOnAConversationTopicArePickedAndSavedAsAUserListOfConversations() {
        val activity = open()
        clickOnText(activity, "Zgjidh temën")
        // opened from Conversations, the sheet offers the conversation topics only
        idleMainUntil { shows(activity, "Hobet") && !shows(activity, "Te mjeku") }
        assertFalse(shows(activity, "Te mjeku"))
        clickOnText(activity, "Hobet")
        idleMainUntil { !shows(activity, "Zgjidh temën") && shows(activity, "Hobet") }

        generate(activity)
        assertTrue(shownTexts(activity).containsAll(listOf("bukë", "pane")))
        val avoid = context.getSharedPreferences("PREFS_USER_GENERATE", Context.MODE_PRIVATE).getStringSet("SharePreferenceGeneratedWordList", null)
        // One generation recorded ten words in the shared preference of words to avoid next time.
        assertEquals(10, avoid!!.size)

        // the words and phrases boxes come first, then a box for each result
        val boxes = composeNodes(activity).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        // Index 2 is the first result's box, after the words and phrases boxes.
        boxes[2].config[SemanticsActions.OnClick].action!!.invoke()
        idleMainUntil { shows(activity, "Ruaj listën") }
        // The first tap opens the list-name sheet, and the second saves with the name it offers;
        // saving finishes the activity.
        clickOnText(activity, "Ruaj listën")
        idleMainUntil { shows(activity, "Emri i listës") }
        clickOnText(activity, "Ruaj listën")
        idleMainUntil { activity.isFinishing }

        // the first user list of Conversations, which shows it under the topic
        val db = MyDatabaseHelper(context)
        // Only the checked pair was saved, in bisedat_1_online, the first user-list table of
        // Conversations.
        assertEquals(listOf("bukë" to "pane"), db.getPhrasesList("bisedat_1_online").map { it.nativeW to it.foreignW })
        val conversations = Robolectric.buildActivity(ActivityBisedat::class.java).setup().get()
        // category_18_view is where Conversations shows that list's topic.
        assertEquals("Hobet", conversations.findViewById<TextView>(R.id.category_18_view)!!.text.toString())
    }

    @Test
    fun aNonSubscriberGeneratesThreeTimesADayWithNoWordTwiceThenIsOfferedASubscription() {
        val activity = open()
        generate(activity)
        val first = shownTexts(activity)
        // The second and third generations still count toward the daily three.
        generate(activity, "Gjenero më shumë")
        generate(activity, "Gjenero më shumë")
        // the glossary's words were all given the first time: none comes again
        assertEquals(first, shownTexts(activity))
        // The fourth tap of the day must open the subscription sheet instead of generating.
        clickOnText(activity, "Gjenero më shumë")
        idleMainUntil { shows(activity, "1 muaj") }
    }

    @Test
    fun backShowsTheInterstitialThatIsDueFirst() {
        val activity = open()
        val ads = context.getSharedPreferences("Adsatpopup", Context.MODE_PRIVATE)
        // A count of 2 is stored before leaving; the test reads its reset to 0 as the interstitial
        // having been shown.
        ads.edit().putInt("ads_int", 2).commit()
        clickOnText(activity, "Kthehu")
        idleMainUntil { activity.isFinishing }
        assertEquals(0, ads.getInt("ads_int", -1))
    }
}
