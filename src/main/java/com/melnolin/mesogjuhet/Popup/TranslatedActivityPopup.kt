/*
 * Shows a full-width translation dialog over the given activity. The user types text, it is
 * translated in the current direction, and a history list read from MyDatabaseHelper is managed
 * below it. The constructor inflates the layout, finds every view, and sets the direction from the
 * "LanguagePrefername" preference. It then wires the buttons to TranslatedActivityClickListener
 * with numeric codes, whose actions run in the companion handlers. The direction state is
 * nativeLanguage, foreignLanguage, textToSoundSRC, the speech language and the translator target.
 * It is assigned together in init and in toggleTranslationDirection, then read when translating
 * and when each history row is drawn. A translation disables the button until the translator calls
 * back and reloads the history one second after it starts.
 */
package com.melnolin.mesogjuhet.Popup

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.Model.PhrasesJSON
import com.melnolin.mesogjuhet.Subscription.SubscriptionManager
import com.melnolin.mesogjuhet.Translator.TranslatorHelper
import com.melnolin.mesogjuhet.Translator.TranslatorHistory
import com.melnolin.mesogjuhet.Util.AnimationHelper
import com.melnolin.mesogjuhet.Util.Extender
import com.melnolin.mesogjuhet.Util.MethodCalled
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerAndroid
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerGoogle
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * One Dialog is built per instance and reused. showTranslatorDialog displays it and refreshes the
 * history, and shutdown releases the translator with the screen that created this popup.
 */
class TranslatedActivityPopup(private val activity: Activity) {

    private val methodCalled= MethodCalled(activity)
    private val database = MyDatabaseHelper(activity)
    /**
     * Passed with each translation and set to the target language code of the current direction;
     * for example, from native it is the translatorTARGET string.
     */
    private var textToSoundSRC =""
    private var nativeLanguage=""
    private var foreignLanguage=""
    private val ttsManager = TextToSpeechManagerAndroid(activity)
    private val ttsManagerGoogle = TextToSpeechManagerGoogle(activity)

    private val sharedPreferencesIsPreferredNativeLanguage =
        activity.getSharedPreferences("notifications", Context.MODE_PRIVATE)
    /**
     * Read once here; true, also the default when the key is absent, means text is typed in the
     * native language. Only toggleTranslationDirection changes and stores it afterwards.
     */
    private var isTranslatedFromNativeLanguage: Boolean = sharedPreferencesIsPreferredNativeLanguage.getBoolean("LanguagePrefername", true)

    /**
     * Resource ids are looked up by name at runtime for the saved and unsaved star icons.
     * getIdentifier gives 0 when no such drawable exists.
     */
    private val saveOn= activity.resources.getIdentifier("@drawable/star_on",null,activity.packageName)
    private val saveOff= activity.resources.getIdentifier("@drawable/star_icon",null,activity.packageName)

    /**
     * Created in a property initializer, which runs before init, so init can already give it a
     * layout.
     */
    private val dialog = Dialog(activity)
    private val translateTextContainer : RelativeLayout
    private val translateCloseButton : MaterialCardView
    private val translatedText : TextView
    private val translatedBox : MaterialCardView
    private val translatePlayText : MaterialCardView
    private val translateNativeW : MaterialCardView
    private val translateForeignW : MaterialCardView
    private val translateArrow : ImageView
    private val translateCopyText : MaterialCardView
    private val translateNativePhoto : ImageView
    private val translateForeignPhoto : ImageView
    private val translateNoHistory : TextView
    private val translateListView : ListView
    private val translateHistorySaved : MaterialButton
    private val translateButton : MaterialButton
    private val infoHistory : TextView
    private val translateTextInput : EditText

    private val customTranslator = TranslatorHelper(activity)

    init {
        // The no-title feature has to be requested before setContentView, or the platform rejects
        // the request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.activity_translated)
        // Set after the content view, so the window fills the screen width and wraps its content
        // in height.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        translateTextContainer = dialog.findViewById(R.id.translate_text_container)
        translateCloseButton = dialog.findViewById(R.id.translate_close_button)
        translatedText = dialog.findViewById(R.id.translate_translated_text)
        translatedBox = dialog.findViewById(R.id.translate_translated_box)
        translatePlayText = dialog.findViewById(R.id.translate_play_text)
        translateNativeW= dialog.findViewById(R.id.translate_native_w_button)
        translateForeignW = dialog.findViewById(R.id.translate_foreign_w_button)
        translateArrow = dialog.findViewById(R.id.translate_arrows)
        translateCopyText = dialog.findViewById(R.id.translate_copy_text)
        translateNativePhoto = dialog.findViewById(R.id.translate_native_language_photo)
        translateForeignPhoto = dialog.findViewById(R.id.translate_foreign_language_photo)
        translateNoHistory = dialog.findViewById(R.id.tranlate_no_history)
        translateListView = dialog.findViewById(R.id.translate_history_treeview)
        translateHistorySaved = dialog.findViewById(R.id.translate_open_saved_history)
        translateButton = dialog.findViewById(R.id.translate_button)
        infoHistory = dialog.findViewById(R.id.translate_info)
        translateTextInput = dialog.findViewById(R.id.translate_insert_text)

        // The language indexes are stored as numeric strings and parsed with toInt, so a
        // non-numeric value throws here. The same index picks a drawable name from
        // translatelist_photos; the flags stay fixed and only the arrow turns with the direction.
        val defaultNativeWString = activity.resources.getStringArray(R.array.translatelist_photos)[activity.resources.getString(R.string.nativelanguage_translatedActivity).toInt()]
        translateNativePhoto.setImageResource(activity.resources.getIdentifier(defaultNativeWString, "drawable", activity.packageName))
        translateForeignPhoto.setImageResource(activity.resources.getIdentifier(activity.resources.getStringArray(R.array.translatelist_photos)[activity.resources.getString(R.string.foreign_languageTranslatedActivity).toInt()], "drawable", activity.packageName))

        // Mirrors toggleTranslationDirection and has to stay in step with it. From native, speech
        // uses the SRC code, while the translator target and textToSoundSRC use the TARGET code.
        // The other branch swaps every pair, including the two names taken from translatelist.
        if (isTranslatedFromNativeLanguage) {
            translateTextInput.hint = activity.getString(R.string.translate_textview_placeholder_native)
            translateArrow.rotationY = 0f
            methodCalled.speechLanguage = activity.getString(R.string.translatorSRC_translatedActivity)
            val target= activity.getString(R.string.translatorTARGET_translatedActivity)
            customTranslator.changeLanguage(target)
            nativeLanguage=activity.resources.getStringArray(R.array.translatelist)[activity.resources.getString(R.string.nativelanguage_translatedActivity).toInt()]
            foreignLanguage=activity.resources.getStringArray(R.array.translatelist)[activity.resources.getString(R.string.foreign_languageTranslatedActivity).toInt()]
            textToSoundSRC=activity.getString(R.string.translatorTARGET_translatedActivity)
        } else {
            translateTextInput.hint = activity.getString(R.string.translate_textview_placeholder_foreign)
            translateArrow.rotationY = -180f
            methodCalled.speechLanguage = activity.getString(R.string.translatorTARGET_translatedActivity)
            val target= activity.getString(R.string.translatorSRC_translatedActivity)
            customTranslator.changeLanguage(target)
            nativeLanguage=activity.resources.getStringArray(R.array.translatelist)[activity.resources.getString(R.string.foreign_languageTranslatedActivity).toInt()]
            foreignLanguage=activity.resources.getStringArray(R.array.translatelist)[activity.resources.getString(R.string.nativelanguage_translatedActivity).toInt()]
            textToSoundSRC=activity.getString(R.string.translatorSRC_translatedActivity)
        }

        // Each clickable view passes this popup and a numeric action code to
        // TranslatedActivityClickListener.
        translateButton.setOnClickListener(TranslatedActivityClickListener(this, 6))

        // A tap on the empty area around the input closes the soft keyboard.
        translateTextContainer.setOnClickListener {
            methodCalled.hideKeyboard(it)
        }

        translateHistorySaved.setOnClickListener(TranslatedActivityClickListener(this, 5))

        // IME_NULL covers a hardware Enter key and IME_ACTION_DONE covers the keyboard's Done key.
        // Returning true consumes the event, even when a running translation makes it do nothing.
        translateTextInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                // Like the disabled button, a running translation ignores the key.
                if (translateButton.isEnabled) translateButtonFunction(
                    customTranslator,
                    translateTextInput,
                    translatedText,
                    translatePlayText,
                    translatedBox,
                    "$nativeLanguage - $foreignLanguage",
                    textToSoundSRC,
                    translateListView,
                    translateNoHistory,
                    infoHistory
                )
                true
            } else {
                false
            }
        }

        translateCloseButton.setOnClickListener(TranslatedActivityClickListener(this, 0))

        translateForeignW.setOnClickListener(TranslatedActivityClickListener(this, 3))

        // Both language buttons share code 3, so tapping either flag does the same thing.
        translateNativeW.setOnClickListener(TranslatedActivityClickListener(this, 3))

        translateTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Only clearing the field hides the result. Editing to different text keeps the old
            // translation visible until the next translate.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Check if the text field is empty
                if (s.isNullOrEmpty()) {
                    translatedBox.visibility = View.GONE
                    translatedText.text = ""
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        translateCopyText.setOnClickListener(TranslatedActivityClickListener(this, 1))
    }

    /** The handlers of TranslatedActivityClickListener's actions. */
    companion object {
        @JvmStatic
        fun onCloseClick(popup: TranslatedActivityPopup, view: View) = with(popup) {
            // Dismissing keeps the dialog and its views, so showTranslatorDialog can display the
            // same instance again.
            dialog.dismiss()
            methodCalled.hideKeyboard(view)
        }

        @JvmStatic
        fun onCopyClick(popup: TranslatedActivityPopup, view: View) = with(popup) {
            // An empty result gives neither a clipboard write nor a toast. If the clipboard
            // service cannot be cast, the safe call skips the copy, but the toast is still shown.
            if (translatedText.text.isNotEmpty()) {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                val clip = ClipData.newPlainText(null, translatedText.text)
                clipboard?.setPrimaryClip(clip)
                methodCalled.show_toast(activity.getString(R.string.copytext) + " " + translatedText.text)
            }
        }

        @JvmStatic
        fun onSwapLanguagesClick(popup: TranslatedActivityPopup, view: View) = popup.toggleTranslationDirection()

        @JvmStatic
        fun onHistoryClick(popup: TranslatedActivityPopup, view: View) = with(popup) {
            methodCalled.hideKeyboard(view)
            // The saved table is checked in the database, not in the list shown here. With no
            // saved rows only a toast appears. Otherwise the host activity is finished and
            // goToPage is called with it and the table name.
            if(!database.tableHasData("translator_History_Saved")){
                methodCalled.show_toast(activity.getString(R.string.savedhistorynotfound))
            }
            else{
                activity.finish()
                methodCalled.goToPage(true, activity.getString(R.string.savedhistory),"translator_History_Saved", view, false, activity, true, "")
            }
        }

        @JvmStatic
        fun onTranslateClick(popup: TranslatedActivityPopup, view: View) = with(popup) {
            // This path has no isEnabled check, unlike the editor action, because a disabled
            // button does not receive clicks.
            methodCalled.hideKeyboard(view)
            translateButtonFunction(
                customTranslator,
                translateTextInput,
                translatedText,
                translatePlayText,
                translatedBox,
                "$nativeLanguage - $foreignLanguage",
                textToSoundSRC,
                translateListView,
                translateNoHistory,
                infoHistory
            )
        }
    }

    /**
     * Flips the flag and stores it with apply, which writes in the background. It then reassigns
     * all direction state the same way init does. A rotationY of -180 mirrors the arrow
     * horizontally.
     */
    private fun toggleTranslationDirection() {
        isTranslatedFromNativeLanguage = !isTranslatedFromNativeLanguage
        sharedPreferencesIsPreferredNativeLanguage.edit().putBoolean("LanguagePrefername", isTranslatedFromNativeLanguage).apply()

        if (isTranslatedFromNativeLanguage) {
            translateTextInput.hint = activity.getString(R.string.translate_textview_placeholder_native)
            translateArrow.rotationY = 0f
            methodCalled.speechLanguage = activity.getString(R.string.translatorSRC_translatedActivity)
            val target= activity.getString(R.string.translatorTARGET_translatedActivity)
            customTranslator.changeLanguage(target)
            nativeLanguage=activity.resources.getStringArray(R.array.translatelist)[activity.resources.getString(R.string.nativelanguage_translatedActivity).toInt()]
            foreignLanguage=activity.resources.getStringArray(R.array.translatelist)[activity.resources.getString(R.string.foreign_languageTranslatedActivity).toInt()]
            textToSoundSRC=activity.getString(R.string.translatorTARGET_translatedActivity)
        } else {
            translateTextInput.hint = activity.getString(R.string.translate_textview_placeholder_foreign)
            translateArrow.rotationY = -180f
            methodCalled.speechLanguage = activity.getString(R.string.translatorTARGET_translatedActivity)
            val target= activity.getString(R.string.translatorSRC_translatedActivity)
            customTranslator.changeLanguage(target)
            nativeLanguage=activity.resources.getStringArray(R.array.translatelist)[activity.resources.getString(R.string.foreign_languageTranslatedActivity).toInt()]
            foreignLanguage=activity.resources.getStringArray(R.array.translatelist)[activity.resources.getString(R.string.nativelanguage_translatedActivity).toInt()]
            textToSoundSRC=activity.getString(R.string.translatorSRC_translatedActivity)
        }
    }

    /**
     * The parameters shadow the same-named fields, and both callers pass those fields.
     * nativeLanguage and foreignLanguage are still read from the fields.
     */
    private fun translateButtonFunction(
        customTranslator: TranslatorHelper,
        translateTextInput: TextView,
        translatedText: TextView,
        translatePlayText: MaterialCardView,
        translatedBox: MaterialCardView,
        languagesHistory: String,
        textToSoundSRC: String,
        translateListView: ListView,
        translateNoHistory: TextView,
        infoHistory: TextView
    ) {
        // Disabled until the completion callback below re-enables it. Together with the isEnabled
        // check in the editor action, this prevents two translations from overlapping.
        translateButton.isEnabled=false
        translateButton.text=activity.resources.getString(R.string.translate_load_textview)
        // languagesHistory is the label "native - foreign" of the current moment. With names A and
        // B it is "A - B" from native and "B - A" the other way, because the names swap with the
        // direction.
        customTranslator.translateTextInTranslationActivity(
            translateTextInput.text.toString(),
            translatedText,
            translatePlayText,
            translatedBox,
            languagesHistory,
            textToSoundSRC,
            nativeLanguage,
            foreignLanguage
        ) {
            translateButton.isEnabled=true
            translateButton.text=activity.resources.getString(R.string.translate_button_textview)
        }

        // The no-history label is hidden at once, and the list reload below runs on a fixed 1000
        // ms delay. That delay is independent of the completion callback above.
        translateNoHistory.visibility = View.GONE
        Extender.executeAfterDelay({
            translatedHistoryListView(translateListView, translateNoHistory, infoHistory)
        }, 1000L)
    }

    /**
     * Both texts must match exactly; an empty list gives false.
     */
    fun containsTranslatedHistoryItem(phrasesList: List<PhrasesJSON>, nativeValue: String, foreignValue: String): Boolean {
        return phrasesList.any { it.nativeW == nativeValue && it.foreignW == foreignValue }
    }

    /**
     * Removing through the iterator allows deleting while looping. Every matching entry is
     * removed, not just the first.
     */
    fun deleteTranslatedHistoryItemIfExists(phrasesList: MutableList<PhrasesJSON>, nativeValue: String, foreignValue: String) {
        val iterator = phrasesList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.nativeW == nativeValue && item.foreignW == foreignValue) {
                iterator.remove()
            }
        }
    }

    /**
     * The history is rebuilt on every show, so changes made while the dialog was closed appear.
     */
    fun showTranslatorDialog() {
        dialog.show()
        methodCalled.requestAndShowKeyboard(translateTextInput)
        translatedHistoryListView(translateListView, translateNoHistory, infoHistory)
    }

    /** Releases the translator's speech engine with the screen that made this popup. */
    fun shutdown() = customTranslator.shutdown()

    /**
     * Reads the full history and the saved list from the database and installs a new adapter on
     * each call.
     */
    fun translatedHistoryListView(listView: ListView, noHistory: TextView, infoHistory: TextView) {
        val allData = database.allTranslatorHistory
        // This one mutable list is shared by the click handlers of every row of this adapter. A
        // star toggled in one row is therefore seen by the others until the next reload.
        var savedHistory=database.getPhrasesList("translator_History_Saved")
        // When there is data, the info label shows again; translateButtonFunction hides noHistory
        // before it calls this method.
        if(allData.size==0){
            noHistory.visibility = View.VISIBLE
            infoHistory.visibility= View.GONE
        } else {
            infoHistory.visibility = View.VISIBLE
        }
        // getItem returns null and getItemId returns 0, so rows are identified only by their
        // position in allData.
        listView.adapter = object: BaseAdapter(){
            override fun getCount(): Int {
                return allData.size
            }
            override fun getItem(position: Int): Any? = null
            override fun getItemId(position: Int): Long = 0
            override fun getView(position: Int, view: View?, parent: ViewGroup?): View {

                // A new row is inflated on every call, without reusing the recycled view and with
                // no parent. Each row's listeners therefore always belong to the item at that
                // position.
                val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val row=inflater.inflate(R.layout.translate_adapterlistview, null)
                val userGiveNativeText = row.findViewById<TextView>(R.id.textadapter_user_givegestet_native)
                val userGiveForeignText = row.findViewById<TextView>(R.id.textadapter_user_givegestet_foreign)
                val languagesHistory = row.findViewById<TextView>(R.id.translate_languages_history)
                val textToSound = row.findViewById<ImageButton>(R.id.imagebutton_locked_or_unlocked)
                val removeData = row.findViewById<ImageButton>(R.id.translate_removedata)
                val saveHistory=row.findViewById<ImageButton>(R.id.imagebutton_savedata)

                val historyItem = allData[position]
                userGiveNativeText.text = historyItem.nativeW
                userGiveForeignText.text = historyItem.foreignW
                languagesHistory.text = historyItem.languages

                // Speaks the foreign text with the item's stored textToSpeech value. An active
                // subscription selects the Google manager, and otherwise the Android manager is
                // used.
                textToSound.setOnClickListener {
                    it.startAnimation(AnimationHelper.scaleAnimation(activity))
                    userGiveForeignText.startAnimation(AnimationHelper.textViewAnimation(activity))
                    methodCalled.checkVolumeLevel()
                    if(SubscriptionManager.isActiveSubscription(activity)){
                        ttsManagerGoogle.convertTextToSpeechSC(historyItem.foreignW, historyItem.textToSpeech)
                    }else{
                        ttsManager.convertTextToSpeech(historyItem.foreignW, 0.0f, historyItem.textToSpeech, null,null)
                    }
                }

                // Deletes the database row by its id converted to Int, then removes the item at
                // the position captured for this row. notifyDataSetChanged redraws the rows, so
                // later rows rebind to their shifted positions.
                removeData.setOnClickListener {
                    it.startAnimation(AnimationHelper.scaleAnimation(activity))
                    database.deleteRowFromTranslatorHistory(historyItem.id.toInt())
                    allData.removeAt(position)
                    notifyDataSetChanged()
                }

                // Saved entries are stored in one fixed orientation, so a row recorded in the
                // opposite direction (foreign - native) has its two texts swapped before it is
                // compared with, added to or removed from the saved list. The two fields swap with
                // the direction, so the reversed label is read in the direction of the moment.
                val reversedLabel = if (isTranslatedFromNativeLanguage) foreignLanguage+ " - "+nativeLanguage else nativeLanguage+ " - "+foreignLanguage
                // For example, with nativeLanguage A and foreignLanguage B in the native
                // direction, the label is "B - A". A row whose languages text contains "B - A",
                // with nativeW "x" and foreignW "y", yields nativeW "y" and foreignW "x". The copy
                // is a new TranslatorHistory that sets only these two fields, and contains is a
                // substring match.
                val reversedHistoryItem = if (historyItem.languages.contains(reversedLabel)) {
                    TranslatorHistory().apply {
                        nativeW = historyItem.foreignW
                        foreignW = historyItem.nativeW
                    }
                } else {
                    historyItem
                }
                // With an empty saved list, the star keeps the image from the layout.
                if(savedHistory.size!=0) {
                    val isSaved = containsTranslatedHistoryItem(
                        savedHistory,
                        reversedHistoryItem.nativeW,
                        reversedHistoryItem.foreignW
                    )
                    saveHistory.setImageResource(if (isSaved) saveOn else saveOff)
                }
                saveHistory.setOnClickListener {
                    it.startAnimation(AnimationHelper.scaleAnimation(activity))
                    // With nothing saved, the item is inserted without a lookup. Otherwise the
                    // click toggles: a match is removed and a miss is added.
                    if(savedHistory.isEmpty()){
                        saveHistory.setImageResource(saveOn)
                        database.insertHistorySaved(reversedHistoryItem)
                        // containsTranslatedHistoryItem compares only nativeW and foreignW. That
                        // is why this entry and the one built with setAllData below match in the
                        // same way.
                        savedHistory.add(PhrasesJSON().apply{nativeW= reversedHistoryItem.nativeW; foreignW= reversedHistoryItem.foreignW})
                    }
                    else{
                        if (containsTranslatedHistoryItem(savedHistory, reversedHistoryItem.nativeW, reversedHistoryItem.foreignW)) {
                            saveHistory.setImageResource(saveOff)
                            // Removed from both the database table and the shared in-memory list,
                            // so later clicks in any row see the new state.
                            database.deleteHistorySaved(reversedHistoryItem.nativeW, reversedHistoryItem.foreignW,"translator_History_Saved")
                            deleteTranslatedHistoryItemIfExists(savedHistory, reversedHistoryItem.nativeW, reversedHistoryItem.foreignW)
                        } else {
                            database.insertHistorySaved(reversedHistoryItem)
                            saveHistory.setImageResource(saveOn)
                            savedHistory.add(PhrasesJSON().apply { setAllData(reversedHistoryItem.nativeW, reversedHistoryItem.foreignW, false, "", 0,true) })
                        }
                    }
                }
                return row
            }
        }
    }
}
