/*
 * Drives the conversation and photo category screens under Robolectric with native graphics,
 * checking card colours, the screens their taps start, and the life of a list created by name.
 * setUp waits until foto_pjeset_etrupit has data, the table filled last on first start. The open
 * helper builds an activity through setup, and tap clicks a view and returns the next intent its
 * shadow started. The answer helper clicks the positive button of the latest AlertDialog, typing
 * into the first EditText found inside it when given a name. Subscription state is changed through
 * SubscriptionManager, and the screen picks it up after a pause and resume.
 */
package com.melnolin.mesogjuhet.Phrases

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.firebase.FirebaseApp
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.FotoDetect.Foto_detect_kategory
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.Activity.GenerateWordsOrPhraseActivity
import com.melnolin.mesogjuhet.Phrases.Fjalite.ActivityBisedat
import com.melnolin.mesogjuhet.Phrases.Fjalite.ListaFjalive
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Subscription.Activity.SubscriptionScreenSheetActivity
import com.melnolin.mesogjuhet.Subscription.SubscriptionManager
import com.melnolin.mesogjuhet.idleMainUntil
import com.melnolin.mesogjuhet.shownTexts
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CategoriesTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The first start fills the local database from storage; the photo words come last. */
    @Before
    fun setUp() = idleMainUntil { MyDatabaseHelper(context).tableHasData("foto_pjeset_etrupit") }

    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    /**
     * setup() takes the activity through create, start and resume, so its views are laid out and
     * clickable.
     */
    private fun <T : Activity> open(screen: Class<T>) = Robolectric.buildActivity(screen, Intent(context, screen)).setup()

    /** Taps the view and returns the screen it starts. */
    private fun Activity.tap(id: Int): Intent = findViewById<View>(id)!!.performClick().let { shadowOf(this).nextStartedActivity }

    /**
     * Reads the default colour of the card's background state list, which is compared against
     * resolved colour ints.
     */
    private fun CardView.colour() = cardBackgroundColor.defaultColor

    /** Answers the dialog shown with its positive button, typing [name] first where it asks for one. */
    private fun answer(name: String? = null) = (ShadowDialog.getLatestDialog() as AlertDialog).run {
        // With a null name the dialog is confirmed without typing anything, as the delete
        // confirmation is.
        name?.let { window!!.decorView.editText()!!.setText(it) }
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles the main looper so that work posted by the button click has run before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.editText(): EditText? =
        this as? EditText ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).editText() } }

    @Test
    fun aConversationCardOpensItsPageAndPremiumCardsAskNonSubscribersToSubscribe() {
        val screen = open(ActivityBisedat::class.java)
        val bisedat = screen.get()
        assertEquals("Bisedat", bisedat.findViewById<TextView>(R.id.favotirt_fjale_title)!!.text.toString())
        // The hotel card hands its table name to the started page in the "tableName" extra.
        assertEquals("biseda_ne_hotel", bisedat.tap(R.id.bisedat_hotel_search).getStringExtra("tableName"))
        val premium = bisedat.findViewById<CardView>(R.id.bisedat_dyta_argumentim)!!
        // For a non-subscriber the premium card is tinted with purple_100_blur, and tapping it
        // opens the subscription sheet instead of the page.
        assertEquals(ContextCompat.getColor(context, R.color.purple_100_blur), premium.colour())
        assertEquals(SubscriptionScreenSheetActivity::class.java.name, bisedat.tap(R.id.bisedat_dyta_argumentim).component!!.className)
        val newPhrases = bisedat.tap(R.id.buttongenerateWordOnline)
        // Comparing a pair checks the target class and the "bisedat" category extra in one
        // assertion.
        assertEquals(GenerateWordsOrPhraseActivity::class.java.name to "bisedat", newPhrases.component!!.className to newPhrases.getStringExtra("kategoriaActivity"))

        SubscriptionManager.setSubscriptionStatus(context, true)
        // Pause then resume makes the screen look at the subscription again; the same card object
        // must turn white and open its page.
        screen.pause().resume() // back from the purchase
        assertEquals(ContextCompat.getColor(context, android.R.color.white), premium.colour())
        assertEquals("biseda_argumentime", bisedat.tap(R.id.bisedat_dyta_argumentim).getStringExtra("tableName"))
    }

    @Test
    fun aListCreatedByNameShowsAndOpensItsEmptyPageAndIsGoneOnceDeleted() {
        val bisedat = open(ActivityBisedat::class.java).get()
        // The slot for a user list stays GONE until a list has been created.
        val slot = bisedat.findViewById<View>(R.id.category_18_add)!!
        assertEquals(View.GONE, slot.visibility)
        bisedat.findViewById<View>(R.id.buttoncreate_list_words)!!.performClick()
        answer("Fjalët e mia")

        assertEquals(View.VISIBLE, slot.visibility)
        assertEquals("Fjalët e mia", bisedat.findViewById<TextView>(R.id.category_18_view)!!.text.toString())
        // The page is built from the intent the new list's card started, so it receives whatever
        // extras that card put in.
        val page = Robolectric.buildActivity(ListaFjalive::class.java, bisedat.tap(R.id.search_category_18_view)).setup().get()
        // A new list's page shows only its title, "Testet" and "Shto frazë", with no rows.
        assertEquals(listOf("Fjalët e mia", "Testet", "Shto frazë"), shownTexts(page))

        bisedat.findViewById<View>(R.id.delete_1_search)!!.performClick()
        answer()
        assertEquals(View.GONE, slot.visibility)
        // Deleting also drops bisedat_1_online, the table behind list 1 of the bisedat category.
        assertFalse(MyDatabaseHelper(context).tableExists("bisedat_1_online"))
    }

    @Test
    fun aPhotoCardShowsItsWordsAndPremiumOnesAreTintedForNonSubscribers() {
        val fotot = open(Foto_detect_kategory::class.java).get()
        // For a non-subscriber the sports card carries the accent tint and opens the subscription
        // sheet.
        assertEquals(ContextCompat.getColor(context, R.color.accent_on_light_color_), fotot.findViewById<CardView>(R.id.detect_sporti)!!.colour())
        assertEquals(SubscriptionScreenSheetActivity::class.java.name, fotot.tap(R.id.detect_sporti).component!!.className)

        val page = Robolectric.buildActivity(ListaFjalive::class.java, fotot.tap(R.id.detect_veshjet)).setup().get()
        // The clothes page shows its title and at least one word together with its Italian match.
        assertTrue(shownTexts(page).containsAll(listOf("Veshjet", "këmishë", "camicia")))
    }
}
