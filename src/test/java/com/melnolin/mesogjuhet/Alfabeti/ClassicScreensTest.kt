package com.melnolin.mesogjuhet.Alfabeti

import android.app.Activity
import android.content.Intent
import android.widget.ListView
import com.google.firebase.FirebaseApp
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.Phrases.Fjalite.ListaFjalive
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Subscription.Activity.SubscriptionScreenSheetActivity
import com.melnolin.mesogjuhet.Subscription.SubscriptionManager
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
        afterFirstStart()
        val activity = Robolectric.buildActivity(AlfabetiActivity::class.java, Intent(context, AlfabetiActivity::class.java)).setup().get()

        val letters = activity.findViewById<ListView>(R.id.shkronjat)!!.adapter
        assertEquals(36, letters.count)
        assertTrue(shownTexts(activity).containsAll(listOf("Alfabeti", "A", "Ç", "Dh")))
    }

    @Test
    fun wordListPageShowsTheTablesPhrasesUnderItsTitle() {
        afterFirstStart()
        val intent = Intent(context, ListaFjalive::class.java).putExtra("titleName", "Në hotel").putExtra("tableName", "biseda_ne_hotel")
        val activity = Robolectric.buildActivity(ListaFjalive::class.java, intent).setup().get()

        val texts = shownTexts(activity)
        assertEquals("Në hotel", texts.first())
        assertTrue(texts.containsAll(listOf("Kam një rezervim.", "Ho una prenotazione.")))
    }

    @Test
    fun premiumPageOpensTheSubscriptionSheetForNonSubscribersOnly() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun open(): String? {
            MethodCalled(activity).goToPage(false, "Argumentime", "biseda_argumentime", null, false, activity, false, "bisedat")
            return shadowOf(activity).nextStartedActivity?.component?.className
        }

        assertEquals(SubscriptionScreenSheetActivity::class.java.name, open())
        SubscriptionManager.setSubscriptionStatus(activity, true)
        assertEquals(ListaFjalive::class.java.name, open())
    }
}
