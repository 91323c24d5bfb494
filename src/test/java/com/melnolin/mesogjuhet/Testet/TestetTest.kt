/*
 * Runs each of the seven test activities with the same two phrase pairs, passed as intent extras.
 * Each test answers one phrase right and one wrong, then expects the title "Testi" as the first
 * text shown and "Rezultati: 1/2" among the shown texts. Answers are given through three helpers.
 * One taps a visible choice in testi_zgjedhjet. One presses testi_kontrollo. One types into
 * testi_shkruaj and then presses check. The last test starts with empty lists and expects
 * "Rezultati: 0/0" at once.
 */
package com.melnolin.mesogjuhet.Testet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Testet.Bashko_Fjalite.BashkoFjalite_level
import com.melnolin.mesogjuhet.Testet.Duke_Ndegjuar.Duke_ndegjuar_level
import com.melnolin.mesogjuhet.Testet.Duke_Shkruar.Duke_shkruar_level
import com.melnolin.mesogjuhet.Testet.Formulo_Fjalin.FormuloFjalin_level
import com.melnolin.mesogjuhet.Testet.Permes_Checkbox.Permes_checkbox_level
import com.melnolin.mesogjuhet.Testet.Vendos_FjalitNeVend.Vendos_FjalitNeVend_level
import com.melnolin.mesogjuhet.Testet.Vendos_ShkronjatNeVend.GjejVendineShkronjes_level
import com.melnolin.mesogjuhet.shownTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TestetTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    /** Starts the test as ShowTestsPopup does, with "bukë"/"pane" and "ujë i ftohtë"/"acqua fredda". */
    private fun <T : Activity> start(cls: Class<T>, amtare: List<String> = listOf("bukë", "ujë i ftohtë"), huaja: List<String> = listOf("pane", "acqua fredda")): T =
        Robolectric.buildActivity(cls, Intent(context, cls)
            .putStringArrayListExtra("fjalet_amtare", ArrayList(amtare))
            .putStringArrayListExtra("fjalet_e_huaja", ArrayList(huaja))
            .putExtra("titleName", "Testi")
            .putExtra("shared_name", "bisedat")
            .putStringArrayListExtra("emrat_sound", arrayListOf())).setup().get()

    /** Answers one phrase right and one wrong, and finds "Rezultati: 1/2" on screen. */
    private fun <T : Activity> scoresOneOfTwo(cls: Class<T>, answer: T.() -> Unit) {
        val activity = start(cls)
        activity.answer()
        val texts = shownTexts(activity)
        // The title must come first among every window's texts.
        assertEquals("Testi", texts.first())
        assertTrue(texts.toString(), texts.contains("Rezultati: 1/2"))
    }

    /**
     * Each text is tapped in turn, on the first visible child that shows exactly that text. Every
     * child must be a TextView, and first() throws if no child matches.
     */
    private fun Activity.tap(vararg texts: String) = texts.forEach { text ->
        val choices = findViewById<ViewGroup>(R.id.testi_zgjedhjet)!!
        (0 until choices.childCount).map { choices.getChildAt(it) as TextView }
            .first { it.visibility == View.VISIBLE && it.text.toString() == text }.performClick()
    }

    private fun Activity.check() = findViewById<View>(R.id.testi_kontrollo)!!.performClick()

    private fun Activity.write(text: String) {
        findViewById<EditText>(R.id.testi_shkruaj)!!.setText(text)
        check()
    }

    /**
     * This reads what the most recently created TextToSpeech instance last spoke.
     */
    private fun spoken() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText

    @Test
    fun joinThePhrases() = scoresOneOfTwo(BashkoFjalite_level::class.java) { tap("acqua fredda"); tap("acqua fredda") }

    @Test
    fun byListening() = scoresOneOfTwo(Duke_ndegjuar_level::class.java) {
        // Each foreign phrase is spoken in its turn, so the second check shows the test moved on
        // after the first answer.
        assertEquals("pane", spoken())
        write("Pane")
        assertEquals("acqua fredda", spoken())
        write("acqua")
    }

    @Test
    fun byWriting() = scoresOneOfTwo(Duke_shkruar_level::class.java) { write("pane"); write("acqua calda") }

    @Test
    fun formTheSentence() = scoresOneOfTwo(FormuloFjalin_level::class.java) { tap("pane"); tap("fredda", "acqua") }

    @Test
    fun byCheckbox() = scoresOneOfTwo(Permes_checkbox_level::class.java) { tap("pane"); check(); tap("pane"); check() }

    @Test
    fun putTheWordsInPlace() = scoresOneOfTwo(Vendos_FjalitNeVend_level::class.java) { tap("pane"); tap("pane") }

    @Test
    fun putTheLettersInPlace() = scoresOneOfTwo(GjejVendineShkronjes_level::class.java) { tap("p", "a", "n", "e"); tap("a", "d", "d", "e", "r", "f") }

    @Test
    fun anEmptyListShowsTheScoreAtOnce() {
        // With no phrases, no answer is needed and the score shows straight away.
        assertTrue(shownTexts(start(Duke_shkruar_level::class.java, listOf(), listOf())).contains("Rezultati: 0/0"))
    }
}
