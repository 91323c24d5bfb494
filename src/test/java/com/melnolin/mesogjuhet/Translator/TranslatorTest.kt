/*
 * Drives TranslatorLevel and the translator dialog of TranslatedActivityPopup under Robolectric.
 * It covers translating typed text, swapping languages through the spinners and the dialog's
 * button, and filling the input from a speech result. It also covers copying to the clipboard,
 * starring and deleting history rows stored through MyDatabaseHelper, and releasing text-to-speech
 * with the screen. Before each test, setUp idles until the "biseda_argumentime" table has data.
 * The translate helper counts the history rows first, then waits for both the output and one new
 * row.
 */
package com.melnolin.mesogjuhet.Translator

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.Phrases.Fjalite.ListaFjalive
import com.melnolin.mesogjuhet.Popup.TranslatedActivityPopup
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.idleMainUntil
import com.melnolin.mesogjuhet.shownTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TranslatorTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Every read creates a new helper, so each check sees what is stored at that moment.
     */
    private val database get() = MyDatabaseHelper(context)

    @Before
    fun setUp() = idleMainUntil { database.tableHasData("biseda_argumentime") }

    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    private fun open(): TranslatorLevel =
        Robolectric.buildActivity(TranslatorLevel::class.java, Intent(context, TranslatorLevel::class.java)).setup().get()

    private fun Activity.input() = findViewById<EditText>(R.id.translatedInput)!!
    private fun Activity.output() = findViewById<TextView>(R.id.translatedOutput)!!
    private fun Activity.history() = findViewById<ListView>(R.id.translatedHistoryListView)!!
    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    /** Types [text], translates it with the button and waits for [translation] and its history row, laid out. */
    private fun TranslatorLevel.translate(text: String, translation: String) {
        // The count taken beforehand lets the wait below tell the new row from older ones.
        val rows = database.allTranslatorHistory.size
        input().setText(text)
        click(R.id.translateButton)
        // childCount counts the list's laid-out row views, so the new row must also be laid out.
        idleMainUntil { output().text.toString() == translation && history().childCount == rows + 1 }
    }

    /** The views of the history list's row at [position], laid out. */
    private fun ListView.row(position: Int): View = adapter.getView(position, null, this)

    @Test
    fun aTypedTextTranslatesIntoTheSecondSpinnersLanguageShowsAndJoinsTheHistory() {
        val activity = open()
        activity.translate("faleminderit", "grazie")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.translaterContainer)!!.visibility)
        // The history row shows the language pair as "shqip - italisht" next to the source text.
        assertTrue(shownTexts(activity).containsAll(listOf("grazie", "shqip - italisht", "faleminderit")))

        // Italian chosen on the right moves the left off it; the keyboard's done translates too
        activity.findViewById<Spinner>(R.id.secondLanguage)!!.setSelection(0)
        // Picking Italian on the right moves the left spinner to position 1.
        idleMainUntil { activity.findViewById<Spinner>(R.id.firstLanguage)!!.selectedItemPosition == 1 }
        activity.input().setText("grazie")
        activity.input().onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Translating the other way adds a second row. Row 0, the newest, carries the reversed
        // pair label.
        idleMainUntil { activity.output().text.toString() == "faleminderit" && activity.history().adapter.count == 2 }
        assertEquals("italisht - shqip", activity.history().row(0).findViewById<TextView>(R.id.translate_languages_history).text)
    }

    @Test
    fun theRecognisedTextFillsTheInput() {
        val activity = open()
        activity.click(R.id.speakButton)
        // The speak button starts speech recognition with request code 100 and the Italian
        // language tag.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.action)
        assertEquals(100, asked.requestCode)
        assertEquals("it", asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))

        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("mirëdita", "mirë dita")))
        // Only the first recognised alternative is put into the input.
        assertEquals("mirëdita", activity.input().text.toString())
    }

    @Test
    fun copyPutsTheResultOnTheClipboard() {
        val activity = open()
        activity.translate("ujë", "acqua")
        activity.click(R.id.copyText)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("acqua", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The toast repeats the copied text after "U kopjua: ".
        assertEquals("U kopjua: acqua", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theHistoryButtonShowsItsToastUntilARowIsStarredThenOpensTheSavedPage() {
        val activity = open()
        activity.click(R.id.translateHistorySaved)
        // With nothing starred, the button only shows a toast and starts no activity.
        assertEquals("Nuk ke ende përkthime të ruajtura.", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(activity).nextStartedActivity == null)

        activity.translate("bukë", "pane")
        // Row 0 is the "bukë" row just added, and the star saves it.
        activity.history().row(0).findViewById<View>(R.id.imagebutton_savedata).performClick()
        activity.click(R.id.translateHistorySaved)
        val page = shadowOf(activity).nextStartedActivity
        // Opening the saved page also finishes the translator screen, and the page reads the
        // "translator_History_Saved" table.
        assertTrue(activity.isFinishing)
        assertEquals("translator_History_Saved", page.getStringExtra("tableName"))
        val saved = Robolectric.buildActivity(ListaFjalive::class.java, page).setup().get()
        assertTrue(shownTexts(saved).containsAll(listOf("Përkthimet e ruajtura", "bukë", "pane")))
    }

    @Test
    fun aStarredRowIsUnstarredAndADeletedRowLeavesTheListAndTheDatabase() {
        val activity = open()
        activity.translate("casa", "casa")
        activity.translate("mirupafshim", "arrivederci")
        val list = activity.history()
        val star = list.row(0).findViewById<View>(R.id.imagebutton_savedata)
        star.performClick()
        // A second click on the same star undoes the first, so the saved table ends up empty.
        star.performClick()
        assertTrue(database.getPhrasesList("translator_History_Saved").isEmpty())

        // Row 0 is the newest row, "mirupafshim", so deleting it leaves only "casa" in the list
        // and in the history table.
        list.row(0).findViewById<View>(R.id.translate_removedata).performClick()
        assertEquals(1, list.adapter.count)
        assertEquals(listOf("casa"), database.allTranslatorHistory.map { it.nativeW })
    }

    @Test
    fun swapInTheDialogExchangesTheTwoLanguages() {
        val activity = open()
        TranslatedActivityPopup(activity).showTranslatorDialog()
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<EditText>(R.id.translate_insert_text)!!
        val translated = dialog.findViewById<TextView>(R.id.translate_translated_text)!!
        val list = dialog.findViewById<ListView>(R.id.translate_history_treeview)!!
        // The hint names the input language, Albanian before any swap.
        assertEquals("Shkruaj në shqip", input.hint)
        input.setText("po")
        dialog.findViewById<View>(R.id.translate_button)!!.performClick()
        idleMainUntil { translated.text.toString() == "sì" && list.adapter.count == 1 }

        // The native-word button swaps the direction, and the hint now asks for Italian.
        dialog.findViewById<View>(R.id.translate_native_w_button)!!.performClick()
        assertEquals("Shkruaj në italisht", input.hint)
        input.setText("sì")
        dialog.findViewById<View>(R.id.translate_button)!!.performClick()
        idleMainUntil { translated.text.toString() == "po" && list.adapter.count == 2 }
        assertEquals("italisht - shqip", list.row(0).findViewById<TextView>(R.id.translate_languages_history).text)
        // saved the one way round, Albanian first, whichever way the row was translated
        list.row(0).findViewById<View>(R.id.imagebutton_savedata).performClick()
        assertEquals(listOf("po" to "sì"), database.getPhrasesList("translator_History_Saved").map { it.nativeW to it.foreignW })

        dialog.findViewById<View>(R.id.translate_copy_text)!!.performClick()
        // The copy button copies the dialog's current translation, "po" after the swap.
        assertEquals("U kopjua: po", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.translate_close_button)!!.performClick()
        // The close button dismisses the dialog.
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun aNonSubscribersReadAloudGoesThroughAndroidSpeechReleasedWithTheScreen() {
        // The controller is kept so the screen can be paused, stopped and destroyed at the end.
        val screen = Robolectric.buildActivity(TranslatorLevel::class.java, Intent(context, TranslatorLevel::class.java)).setup()
        val activity = screen.get()
        activity.translate("shtëpi", "casa")
        activity.click(R.id.playText)
        // The shadow is taken before the history row's voice is used, so the shutdown check below
        // is on this instance.
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals("casa", speech.lastSpokenText)

        // a history row: the Android voice of TextToSpeechManagerAndroid, its utterance named "tts"
        activity.history().row(0).findViewById<View>(R.id.imagebutton_locked_or_unlocked).performClick()
        // Robolectric records the utterance id from the params of the latest speak call.
        assertEquals("tts", ShadowTextToSpeech.getLastParams()!!.getString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID))

        screen.pause().stop().destroy()
        // Destroying the screen must shut down the TextToSpeech instance that read the
        // translation.
        assertTrue(speech.isShutdown)
    }
}
