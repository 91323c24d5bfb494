/*
 * Shows a screen that translates typed or spoken text between two languages picked from
 * flag-labelled spinners, with a list of earlier translations below. onCreate binds the views,
 * fills the spinner data from resource arrays, creates the translator helper, then wires the
 * listeners and loads the history list. createSelectListeners reads `languages`, `images` and
 * `customTranslator`, so it must run after getDropdownItems and setUpFirebaseTranslator. Listener
 * callbacks go through private companion functions that take the activity explicitly. A
 * translation disables the button until the helper's completion callback runs, and spoken input
 * comes back through onActivityResult under request code 100.
 */
package com.melnolin.mesogjuhet.Translator

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import base.BaseActivity
import com.melnolin.mesogjuhet.AppActionBar
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.Popup.TranslatedActivityPopup
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.ReklamatPopupat
import com.melnolin.mesogjuhet.Util.Extender
import com.melnolin.mesogjuhet.Util.MethodCalled
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class TranslatorLevel : BaseActivity() {

    private lateinit var firstLanguage: Spinner
    private lateinit var secondLanguage: Spinner
    private lateinit var translateButton: MaterialButton
    private lateinit var method_called: MethodCalled
    private lateinit var listView: ListView
    private lateinit var database: MyDatabaseHelper
    private lateinit var playText: MaterialCardView
    private lateinit var translaterContainer: MaterialCardView
    private lateinit var copyText: MaterialCardView
    private lateinit var speakButton: MaterialCardView
    /**
     * Created in setUpFirebaseTranslator, shared by both spinner listeners and translate, and
     * released in onDestroy.
     */
    private lateinit var customTranslator: TranslatorHelper
    private lateinit var languages: Array<String>
    /**
     * Parallel to `languages`: index i holds the drawable id of the flag for entry i; it stays
     * empty until getDropdownItems runs.
     */
    private var images: IntArray = intArrayOf()
    /**
     * Nullable because the cast of getSystemService is to `AudioManager?`; onKeyDown checks it
     * before use.
     */
    private var volumeManager: AudioManager? = null
    private lateinit var translatedInput: EditText
    private lateinit var translatedOutput: TextView
    private lateinit var translateActivityContent: RelativeLayout
    private lateinit var translateHistorySaved: MaterialButton
    private lateinit var infoHistory: TextView
    /**
     * Assigned in setUpViews and again in loadBanner, so AppActionBar, built between the two,
     * receives the first instance while onBackPressed uses the second.
     */
    private lateinit var reklamat: ReklamatPopupat
    private lateinit var translatedActivityPopup: TranslatedActivityPopup
    private lateinit var noHistory: TextView

    /**
     * One adapter instance backs both spinners, so both show the same list in the same order.
     */
    private lateinit var spinnerAdapter: SpinnerAdapter


    /**
     * Companion functions can reach the activity's private members because they belong to the same
     * class; each takes the activity as a parameter.
     */
    companion object {
        private fun onTranslateClick(activity: TranslatorLevel, view: View) {
            return activity.translate()
        }

        private fun refreshHistoryList(activity: TranslatorLevel) {
            return activity.getList()
        }

        private fun onHideKeyboardClick(activity: TranslatorLevel, view: View) {
            return activity.method_called.hideKeyboard(view)
        }

        private fun onHistoryClick(activity: TranslatorLevel, view: View) {
            val method_called = activity.method_called
            method_called.hideKeyboard(view)
            // An empty history table only shows a toast; otherwise this screen finishes before
            // hapeFaqen is called with the history table name.
            if (!activity.database.tableHasData("translator_History_Saved")) {
                method_called.show_toast(activity.getString(R.string.translat_no_history))
            } else {
                activity.finish()
                method_called.hapeFaqen(
                    activity.getString(
                        R.string.mgsgi_faqja_kryesore_translator
                    ), "translator_History_Saved", view, false, activity, true,
                    ""
                )
            }
        }

        // 0 is the Enter key (IME_NULL), 6 is IME_ACTION_DONE
        private fun onTranslateEditorAction(
            activity: TranslatorLevel,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            val handled : Boolean
            // Returning true consumes the action so the keyboard does nothing further; any other
            // action id returns false and gets default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                activity.translate()

                handled = true
            } else {
                handled = false
            }
            return handled
        }

        /**
         * Runs as the completion lambda given to translateTextInTranslationActivity, undoing the
         * disabled state and loading label that translate set.
         */
        private fun onTranslateFinished(activity: TranslatorLevel) {
            val translateButton = activity.translateButton
            translateButton.setEnabled(true)
            translateButton.setText(activity.getString(R.string.translate_translate_button))
        }

        private fun onCopyClick(activity: TranslatorLevel, view: View) {
            val translatedOutput = activity.translatedOutput
            // An empty result leaves the clipboard untouched and shows no toast.
            if (translatedOutput.text.toString().length <= 0) return

            val systemService = activity.getSystemService(Context.CLIPBOARD_SERVICE)
            // The safe cast yields null if the service is not a ClipboardManager; the copy is then
            // skipped, but the toast below still reports the text as copied.
            val clipboardManager = if (systemService is ClipboardManager) systemService else null
            val clip = ClipData.newPlainText(null, translatedOutput.text)
            clipboardManager?.setPrimaryClip(clip)
            val message = StringBuilder()
            message.append(activity.getString(R.string.translator_copied_text))
            message.append(" ")
            message.append(translatedOutput.text)
            activity.method_called.show_toast(message.toString())
        }


        private fun onSpeakClick(activity: TranslatorLevel, view: View) {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            // The recognizer language comes from a view tag stored on the second spinner under the
            // key R.string.languagePrefix; with no tag set, an empty string is sent.
            val tag = activity.secondLanguage.getTag(R.string.languagePrefix)
            val prefix = if (tag != null) tag.toString() else ""
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                prefix
            )
            intent.putExtra(
                RecognizerIntent.EXTRA_PROMPT,
                activity.getString(R.string.speak_prompt_translate)
            )
            try {
                // Request code 100 must match the check in onActivityResult, or the spoken text is
                // dropped.
                activity.startActivityForResult(intent, 100)
            } catch (e: ActivityNotFoundException) {
                activity.method_called.show_toast(activity.getString(R.string.vosk_recognizer_error))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_translator_level)
        // setUpViews must come first: every later step dereferences the lateinit views and helpers
        // it assigns.
        setUpViews()
        AppActionBar(
            this,
            findViewById<ImageButton>(R.id.backButton),
            findViewById<TextView>(R.id.otherToolbarTitle),
            getString(R.string.translate_translate_button),
            reklamat, findViewById<ImageButton>(R.id.helpIcon),
            findViewById<ImageButton>(R.id.shareButton)
        )
        loadBanner()
        getDropdownItems()
        setUpFirebaseTranslator()
        createSelectListeners()
        getList()
    }


    private fun createSelectListeners() {
        spinnerAdapter = SpinnerAdapter(this, languages, images)
        firstLanguage.adapter = spinnerAdapter
        secondLanguage.adapter = spinnerAdapter

        // The default indices are stored as string resources and parsed with toInt; a non-numeric
        // value would throw NumberFormatException here.
        firstLanguage.setSelection(getString(R.string.mgsgi_translator_default_first_val).toInt())
        secondLanguage.setSelection(getString(R.string.mgsgi_translator_default_second_val).toInt())

        // Each spinner gets its own listener instance, but both hold the same spinners and
        // translator.
        firstLanguage.onItemSelectedListener = SelectListeners(
            this,
            firstLanguage,
            secondLanguage,
            customTranslator
        )
        secondLanguage.onItemSelectedListener = SelectListeners(
            this,
            firstLanguage,
            secondLanguage,
            customTranslator
        )

        translatedInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the input hides the result card and blanks the output; non-empty edits
                // do not trigger a new translation.
                if (s == null || s.isEmpty()) {
                    translaterContainer.visibility = View.GONE
                    translatedOutput.text = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        speakButton.setOnClickListener { onSpeakClick(this, it) }
        copyText.setOnClickListener { onCopyClick(this, it) }
    }

    private fun getDropdownItems() {
        languages = resources.getStringArray(R.array.languages)
        val flagNames = resources.getStringArray(R.array.flag_images)

        // Initialize the images IntArray with the appropriate size
        images = IntArray(flagNames.size)
        for (i in flagNames.indices) {
            // getIdentifier returns 0 when no drawable has that name, and that 0 is stored as the
            // flag id.
            val resId = resources.getIdentifier(flagNames[i], "drawable", packageName)
            images[i] = resId
        }
    }

    private fun loadBanner() {
        reklamat = ReklamatPopupat(this)
        reklamat.startBanner()
    }


    private fun setUpFirebaseTranslator() {
        customTranslator = TranslatorHelper(this)

        // Translation can start from the button or from the keyboard's done/enter action; both end
        // in translate.
        translateButton.setOnClickListener { onTranslateClick(this, it) }

        translatedInput.setOnEditorActionListener { _, actionId, event ->
            onTranslateEditorAction(this, actionId, event)
        }
    }

    private fun setUpViews() {
        method_called = MethodCalled(this)
        database = MyDatabaseHelper(this)
        reklamat = ReklamatPopupat(this)
        translatedActivityPopup = TranslatedActivityPopup(this)
        volumeManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        translatedInput = findViewById(R.id.translatedInput)
        translateButton = findViewById(R.id.translateButton)
        translatedOutput = findViewById(R.id.translatedOutput)
        playText = findViewById(R.id.playText)
        firstLanguage = findViewById(R.id.firstLanguage)
        secondLanguage = findViewById(R.id.secondLanguage)
        copyText = findViewById(R.id.copyText)
        speakButton = findViewById(R.id.speakButton)
        translaterContainer = findViewById(R.id.translaterContainer)
        // The keyboard is requested for the input as soon as it is found, before the remaining
        // views are bound.
        method_called.requestAndShowKeyboard(translatedInput)

        translateActivityContent = findViewById(R.id.translateActivityContent)
        translateHistorySaved = findViewById(R.id.translateHistorySaved)
        infoHistory = findViewById(R.id.infoHistory)

        translateActivityContent.setOnClickListener { onHideKeyboardClick(this, it) }
        translateHistorySaved.setOnClickListener { onHistoryClick(this, it) }

        listView = findViewById(R.id.translatedHistoryListView)
        noHistory = findViewById(R.id.noHistory)
    }


    private fun translate() {
        val firstLang = firstLanguage.selectedItem
        val secondLang = secondLanguage.selectedItem
        // Builds a label of the two selected entries joined by " - ", e.g. "A - B" for entries A
        // and B.
        val langs = "$firstLang - $secondLang"

        val langTag = secondLanguage.getTag(R.string.languagePrefix)?.toString() ?: ""

        translateButton.apply {
            // The button stays disabled until onTranslateFinished runs, which prevents overlapping
            // requests from repeated taps.
            isEnabled = false
            text = getString(R.string.loading_translator)
        }

        val text = translatedInput.text.toString()
        val firstLanguage = firstLanguage.selectedItem.toString()

        customTranslator.translateTextInTranslationActivity(
            text,
            translatedOutput,
            playText,
            translaterContainer,
            langs,
            langTag,
            firstLanguage,
            secondLanguage.selectedItem.toString()
        ) { onTranslateFinished(this@TranslatorLevel) }

        // The empty-history notice is hidden straight away; getList decides its final state when
        // the list reloads.
        noHistory.visibility = View.GONE

        // The history list is reloaded after a fixed 1000 ms delay rather than from the completion
        // callback.
        Extender.executeAfterDelay({
            refreshHistoryList(this@TranslatorLevel)
        }, 1000L)


    }

    /**
     * Public and also called from translate's delayed refresh; it hands the list, empty notice and
     * info view to the popup helper to fill.
     */
    fun getList() {
        translatedActivityPopup.translatedHistoryListView(
            listView,
            noHistory,
            infoHistory,

            )
    }


    override fun onDestroy() {
        super.onDestroy()
        // Both helpers are shut down after the activity is destroyed so they release what they
        // hold.
        customTranslator.shutdown()
        translatedActivityPopup.shutdown()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the speech request with a successful result and data is handled; a cancelled
        // recognition leaves the input unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Takes the first recognized phrase; a missing or empty list gives "", which the text
            // watcher treats as cleared input and hides the result card.
            val speechText = result?.let {
                it.getOrNull(0)
            } ?: ""
            translatedInput.setText(speechText)
        }
    }


    override fun onBackPressed() {

        with(reklamat) {
            // back_click is always called first, and then one of three paths follows. If the ad is
            // not ready, the screen closes. If both checks pass, the popup is shown and the screen
            // stays open. If the ad is ready but the popup is not, the counter is reset and the
            // screen closes.
            back_click(this@TranslatorLevel)

            if (!isReadyToShow()) {
                this@TranslatorLevel.finish()
            } else {

                if (popupi_gatshem()) {

                    show_popup()

                } else {
                    resetCounter()
                    this@TranslatorLevel.finish()
                }
            }
        }
    }


    // Volume up raises the music stream with UI, unless it is muted
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {

            // When the music stream is at 0, the key falls through to super and the system's
            // default volume handling applies; other keys, including volume down, always do.
            if (volumeManager != null && volumeManager?.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
                volumeManager?.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI
                )
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }


}
