/*
 * Tests the add-phrase popup opened from the hotel word list: saving a pair, translating the
 * input, generating a phrase at a chosen level, and refusing a duplicate. setUp starts the lesson
 * chat services and waits until biseda_argumentime, the last table filled, has data. openPopup
 * builds ListaFjalive with titleName and tableName extras, keeps it in page, clicks the add button
 * and casts the latest dialog to AddNewPhrasePopup. rows counts the list adapter's items on that
 * page, and saved reads the table's pairs from the database, so every test can check both what is
 * shown and what is stored.
 */
package com.melnolin.mesogjuhet.Popup

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import com.google.firebase.FirebaseApp
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.Phrases.Fjalite.ListaFjalive
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Util.UserDefaultsManager
import com.melnolin.mesogjuhet.idleMainUntil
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddNewPhrasePopupTest {
    private val context = RuntimeEnvironment.getApplication()
    private val table = "biseda_ne_hotel"

    @Before
    fun setUp() {
        startLessonChatServices()
        // the first start fills the local database from storage; the last table comes last
        idleMainUntil { MyDatabaseHelper(context).tableHasData("biseda_argumentime") }
    }

    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    /**
     * Set only by openPopup; calling rows before it throws UninitializedPropertyAccessException.
     */
    private lateinit var page: ListaFjalive

    /** Opens the word list page of the hotel phrases and its add-phrase popup. */
    private fun openPopup(): AddNewPhrasePopup {
        val intent = Intent(context, ListaFjalive::class.java).putExtra("titleName", "Në hotel").putExtra("tableName", table)
        page = Robolectric.buildActivity(ListaFjalive::class.java, intent).setup().get()
        page.findViewById<Button>(R.id.lista_shto)!!.performClick()
        return ShadowDialog.getLatestDialog() as AddNewPhrasePopup
    }

    private val AddNewPhrasePopup.input get() = findViewById<EditText>(R.id.editTextInput)!!
    private val AddNewPhrasePopup.translated get() = findViewById<EditText>(R.id.editTextTranslated)!!
    private fun AddNewPhrasePopup.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun rows() = page.findViewById<ListView>(R.id.lista_fjalive)!!.adapter.count
    /**
     * Pairs are built native word first, whichever direction the popup was typed in.
     */
    private fun saved() = MyDatabaseHelper(context).getPhrasesList(table).map { it.nativeW to it.foreignW }

    @Test
    fun aTypedPairIsSavedIntoTheTableAndShownOnThePage() {
        val popup = openPopup()
        val before = rows()
        popup.input.setText("Ku është pishina?")
        popup.translated.setText("Dov'è la piscina?")
        popup.click(R.id.btnSave)

        assertTrue("Ku është pishina?" to "Dov'è la piscina?" in saved())
        // Exactly one more row than before the save, and the popup closes itself.
        assertEquals(before + 1, rows())
        assertFalse(popup.isShowing)
    }

    @Test
    fun translateFillsTheOtherFieldAndAnEmptiedInputHidesItsButton() {
        val popup = openPopup()
        val translate = popup.findViewById<View>(R.id.btnTranslate)!!
        // The translate button is hidden while the input is empty, shown once text is typed, and
        // hidden again when the input is cleared.
        assertEquals(View.GONE, translate.visibility)
        popup.input.setText("ujë")
        assertEquals(View.VISIBLE, translate.visibility)
        translate.performClick()
        // Translation replies come back asynchronously, so the test waits for the field to fill.
        idleMainUntil { popup.translated.text.toString() == "acqua" }

        popup.input.setText("")
        assertEquals(View.GONE, translate.visibility)
        // Clearing the input also empties the translated field.
        assertEquals("", popup.translated.text.toString())
    }

    @Test
    fun aPhraseIsGeneratedAtTheLevelChosenFromTheMenu() {
        // The level is stored before the popup opens, because the button label is read when the
        // popup opens and shows "Bazë" for it.
        UserDefaultsManager.setUserLevel(context, "level_elementary")
        val popup = openPopup()
        val level = popup.findViewById<Button>(R.id.btnChooseLevel)!!
        assertEquals("Bazë", level.text.toString())
        popup.click(R.id.btnChooseLevel)
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup menu's item listener with the third item, as a tap on it would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(2))
        assertEquals("Mesatar", level.text.toString())
        // Choosing index 2 writes the key at that index back as the user's level.
        assertEquals(unnamed.LearningConstants.levelKeys[2], UserDefaultsManager.getUserLevel(context))

        popup.click(R.id.btnGeneratePhrase)
        idleMainUntil { popup.translated.text.isNotEmpty() }
        assertEquals("bukë" to "pane", popup.input.text.toString() to popup.translated.text.toString())

        // Italian first: the next phrase follows the swapped direction
        popup.click(R.id.flagEditContainer)
        popup.click(R.id.btnGeneratePhrase)
        idleMainUntil { popup.input.text.isNotEmpty() }
        assertEquals("grazie" to "faleminderit", popup.input.text.toString() to popup.translated.text.toString())
    }

    @Test
    fun aPairAlreadyOnThePageIsRefusedWhicheverWayItIsTyped() {
        val popup = openPopup()
        val before = saved()
        // Italian first: the arrow's side swaps the direction
        popup.click(R.id.flagEditContainer)
        popup.input.setText("Ho una prenotazione.")
        popup.translated.setText("Kam një rezervim.")
        popup.click(R.id.btnSave)

        assertEquals("Kjo frazë është tashmë në listë.", ShadowToast.getTextOfLatestToast())
        assertEquals(before, saved())
        // When a pair is refused, the toast shows, the table is unchanged, and the popup stays
        // open for editing.
        assertTrue(popup.isShowing)
    }
}
