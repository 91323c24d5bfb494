/*
 * Checks the settings dialog opened from a screen's action bar: its items, feedback mail, sharing,
 * database reset and language choice. setUp waits for table data, marks the network as online, and
 * builds AlfabetiActivity as the screen whose button opens the settings. online gives the active
 * network a fresh capability set, with the internet capability added only when asked for. settings
 * clicks a button, optionally taps an item in the latest dialog, idles the main looper and returns
 * whichever dialog is latest by then. userList creates a user list through insertUserList with
 * empty callbacks.
 */
package com.melnolin.mesogjuhet.Popup

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.google.firebase.FirebaseApp
import com.melnolin.mesogjuhet.Alfabeti.AlfabetiActivity
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.Interfaces.Insert
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Translator.TranslatorLevel
import com.melnolin.mesogjuhet.idleMainUntil
import com.melnolin.mesogjuhet.shownTexts
import java.util.Locale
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsPopupTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * One helper is shared by setUp, userList and the assertions.
     */
    private val database = MyDatabaseHelper(context)
    private lateinit var screen: AlfabetiActivity

    @Before
    fun setUp() {
        idleMainUntil { database.tableHasData("foto_pjeset_etrupit") }
        online(true)
        screen = Robolectric.buildActivity(AlfabetiActivity::class.java, Intent(context, AlfabetiActivity::class.java)).setup().get()
    }

    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    private fun online(internet: Boolean) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Setting a fresh set replaces whatever the active network had, so online(false) leaves it
        // without internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Opens the settings from the action bar and taps the item with [id]; returns the dialog it opens, if any. */
    private fun settings(id: Int? = null, button: View = screen.findViewById(R.id.toolbar_volume_settings_online)!!): Dialog {
        button.performClick()
        // With no id, only the settings dialog itself is opened and returned.
        id?.let { ShadowDialog.getLatestDialog().findViewById<View>(it)!!.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()
    }

    private fun Dialog.tap(id: Int) = findViewById<View>(id)!!.performClick()

    /**
     * Creates list 1 of category bisedat, which the tests see as the table bisedat_1_online.
     */
    private fun userList() = database.insertUserList("bisedat", 1, "Lista ime", object : Insert {
        override fun onInsertComplete() {}
        override fun onInsertFailed() {}
    })

    @Test
    fun theActionBarsSettingsButtonShowsTheItems() {
        settings()
        assertTrue(shownTexts(screen).containsAll(listOf("Politika e privatësisë", "Më shumë aplikacione", "Na shkruaj",
            "Vlerëso aplikacionin", "Ndaje aplikacionin", "Rikthe të dhënat", "Gjuha")))
    }

    @Test
    fun feedbackAsksForATextAndMailsItAndShareSendsTheStoreLink() {
        val feedback = settings(R.id.feedback)
        feedback.tap(R.id.get_feedback_)
        // An empty feedback only shows this toast and starts nothing; the next tap, with text
        // typed in, starts the mail.
        assertEquals("Shkruaj diçka para se ta dërgosh.", ShadowToast.getTextOfLatestToast())
        feedback.findViewById<EditText>(R.id.get_feedback)!!.setText("Shumë mirë & faleminderit")
        feedback.tap(R.id.get_feedback_)
        val mail = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mail data is decoded before it is compared, so spaces and "&" in the body match
        // their plain form.
        assertEquals("mailto:support@mesogjuhet.example?subject=Mendim - MesoGjuhet&body=Shumë mirë & faleminderit", Uri.decode(mail.dataString))

        settings(R.id.share_app)
        // Sharing starts a chooser; the actual share intent sits inside EXTRA_INTENT, and its text
        // is checked.
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://play.google.com/store/apps/details?id=com.melnolin.mesogjuhet", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun resetRefillsTheTablesOnceADay() {
        userList()
        // settings returns the reset dialog, and delete_items confirms the reset.
        settings(R.id.reset_database).tap(R.id.delete_items)
        idleMainUntil { ShadowToast.getTextOfLatestToast() == "Të dhënat u ngarkuan përsëri." }
        // The user list table is gone and the built-in tables are filled again.
        assertFalse(database.tableExists("bisedat_1_online"))
        assertTrue(database.tableHasData("foto_pjeset_etrupit"))

        userList()
        settings(R.id.reset_database).tap(R.id.delete_items)
        // A second reset on the same day is refused with this toast, and the user table just
        // created is kept.
        assertEquals("Të dhënat mund të rikthehen vetëm një herë në ditë.", ShadowToast.getTextOfLatestToast())
        assertTrue(database.tableExists("bisedat_1_online"))
    }

    @Test
    fun withoutAConnectionNothingIsReset() {
        userList()
        online(false)
        settings(R.id.reset_database).tap(R.id.delete_items)
        assertEquals("Nuk ka lidhje me internetin.", ShadowToast.getTextOfLatestToast())
        assertTrue(database.tableExists("bisedat_1_online"))
        // Refused offline, the reset leaves MyPreferences without a single entry.
        assertTrue(context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).all.isEmpty())
    }

    @Test
    fun aChosenLanguageIsSavedAndAScreenStartedAfterUsesIt() {
        // The default locale is kept and restored in finally, so the language chosen here does not
        // reach other tests.
        val locale = Locale.getDefault()
        fun choose(language: String, settingsButton: View) {
            val buttons = settings(R.id.language, settingsButton).findViewById<LinearLayout>(R.id.top)!!
            (0 until buttons.childCount).map { buttons.getChildAt(it) as Button }.single { it.text == language }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Each call builds a new TranslatorLevel, so it takes the saved language when it is
        // created.
        fun translator() = Robolectric.buildActivity(TranslatorLevel::class.java, Intent(context, TranslatorLevel::class.java)).setup().get()
        try {
            choose("Italiano", screen.findViewById(R.id.toolbar_volume_settings_online)!!)
            assertEquals("it", context.getSharedPreferences("Settings", Context.MODE_PRIVATE).getString("app_lang", null))
            val italian = translator()
            assertEquals("it", italian.resources.configuration.locales[0].language)
            assertTrue(shownTexts(italian).containsAll(listOf("Salvate", "Non hai ancora tradotto nulla.")))

            // Opened from the Italian screen's help icon; choosing Shqip puts Albanian texts on
            // the next screen started.
            choose("Shqip", italian.findViewById(R.id.helpIcon)!!)
            assertTrue(shownTexts(translator()).containsAll(listOf("Të ruajturat", "Ende nuk ke përkthyer asgjë.")))
        } finally {
            Locale.setDefault(locale)
        }
    }
}
