/*
 * Robolectric tests, with native graphics, of three classic screens: the alphabet list, a phrase
 * table page with its tests popup, and the routing of a premium page by subscription status. The
 * tests that read phrases first wait for the first start to fill the local database. They judge
 * this by the table that the helper's comment says is filled last. FirebaseApp instances are
 * cleared after each test.
 */
package com.melnolin.mesogjuhet.Alfabeti

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ListView
import com.google.firebase.FirebaseApp
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.Phrases.Fjalite.ListaFjalive
import com.melnolin.mesogjuhet.Popup.ShowTestsPopup
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Subscription.Activity.SubscriptionScreenSheetActivity
import com.melnolin.mesogjuhet.Subscription.SubscriptionManager
import com.melnolin.mesogjuhet.Testet.Bashko_Fjalite.BashkoFjalite_level
import com.melnolin.mesogjuhet.Testet.Duke_Ndegjuar.Duke_ndegjuar_level
import com.melnolin.mesogjuhet.Testet.Duke_Shkruar.Duke_shkruar_level
import com.melnolin.mesogjuhet.Testet.Formulo_Fjalin.FormuloFjalin_level
import com.melnolin.mesogjuhet.Testet.Permes_Checkbox.Permes_checkbox_level
import com.melnolin.mesogjuhet.Testet.Vendos_FjalitNeVend.Vendos_FjalitNeVend_level
import com.melnolin.mesogjuhet.Testet.Vendos_ShkronjatNeVend.GjejVendineShkronjes_level
import com.melnolin.mesogjuhet.Util.MethodCalled
import com.melnolin.mesogjuhet.idleMainUntil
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClassicScreensTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    /** The first start fills the local database from storage; the last table comes last. */
    private fun afterFirstStart() = idleMainUntil { MyDatabaseHelper(context).tableHasData("biseda_argumentime") }

    @Test
    fun alphabetListsTheLettersAfterAFirstStart() {
        // The activity reads its data from the database, so it is built only after the data
        // exists.
        afterFirstStart()
        val activity = Robolectric.buildActivity(AlfabetiActivity::class.java, Intent(context, AlfabetiActivity::class.java)).setup().get()

        val letters = activity.findViewById<ListView>(R.id.shkronjat)!!.adapter
        // The adapter holds 36 entries, one per letter, with digraphs such as Dh counted as one.
        assertEquals(36, letters.count)
        // The shown texts include the screen title as well as individual letters.
        assertTrue(shownTexts(activity).containsAll(listOf("Alfabeti", "A", "Ç", "Dh")))
    }

    @Test
    fun wordListPageShowsTheTablesPhrasesUnderItsTitleAndOpensTheirTests() {
        afterFirstStart()
        // The titleName extra sets the page heading and tableName picks the database table whose
        // phrases are listed.
        val intent = Intent(context, ListaFjalive::class.java).putExtra("titleName", "Në hotel").putExtra("tableName", "biseda_ne_hotel")
        val activity = Robolectric.buildActivity(ListaFjalive::class.java, intent).setup().get()

        val texts = shownTexts(activity)
        // The title must be the first text shown, above the phrases.
        assertEquals("Në hotel", texts.first())
        // Both sides of a phrase pair from the table appear on the page.
        assertTrue(texts.containsAll(listOf("Kam një rezervim.", "Ho una prenotazione.")))

        activity.findViewById<Button>(R.id.lista_testet)!!.performClick()
        // The cast fails if the latest dialog is anything other than the tests popup.
        val tests = ShadowDialog.getLatestDialog() as ShowTestsPopup
        assertTrue(tests.isShowing)
        // each of the seven starts its test with the page's phrases, side by side
        val started = listOf(R.id.bashkoFjalet, R.id.vendosFjalet, R.id.vendosShkronjat, R.id.selektoFjalen, R.id.shkruajFjalen, R.id.degjoFjalen, R.id.formulo_fjalin)
            .map { tests.findViewById<View>(it)!!.performClick(); shadowOf(activity).nextStartedActivity }
        // Each click is read with nextStartedActivity, which takes that intent off the queue. So
        // the n-th started intent comes from the n-th button, and the classes must match the
        // button order.
        assertEquals(listOf(BashkoFjalite_level::class.java, Vendos_FjalitNeVend_level::class.java, GjejVendineShkronjes_level::class.java, Permes_checkbox_level::class.java,
            Duke_shkruar_level::class.java, Duke_ndegjuar_level::class.java, FormuloFjalin_level::class.java).map { it.name }, started.map { it.component!!.className })
        val phrases = MyDatabaseHelper(context).getPhrasesList("biseda_ne_hotel")
        // Every test intent carries the table's native and foreign phrase lists in database order,
        // so the two lists stay aligned by index.
        assertTrue(started.all { it.getStringArrayListExtra("fjalet_amtare") == phrases.map { p -> p.nativeW } && it.getStringArrayListExtra("fjalet_e_huaja") == phrases.map { p -> p.foreignW } })
    }

    @Test
    fun premiumPageOpensTheSubscriptionSheetForNonSubscribersOnly() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Calls goToPage on the premium page and returns the class name of the activity it
        // started, or null if none was started.
        fun open(): String? {
            MethodCalled(activity).goToPage(false, "Argumentime", "biseda_argumentime", null, false, activity, false, "bisedat")
            return shadowOf(activity).nextStartedActivity?.component?.className
        }

        // While the subscription status is not set, the premium page opens the subscription sheet.
        assertEquals(SubscriptionScreenSheetActivity::class.java.name, open())
        // With the status set on this activity, the same call opens the phrase list instead.
        SubscriptionManager.setSubscriptionStatus(activity, true)
        assertEquals(ListaFjalive::class.java.name, open())
    }
}
