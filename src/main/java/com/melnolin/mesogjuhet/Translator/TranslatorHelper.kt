/*
 * Wraps translation and text-to-speech for translation screens and popups. Creating a
 * TranslatorHelper starts the speech engine at once, and shutdown releases it. A translate call
 * passes the text to TranslationService, and its callback goes to the companion functions. Those
 * functions move to the UI thread, but only when the context is an Activity. The screen path fills
 * the TextView, saves a history row, shows the share card and sets the speaker card to read the
 * result aloud. The popup path shows the result in an AlertDialog.
 */
package com.melnolin.mesogjuhet.Translator

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.speech.tts.TextToSpeech
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.TextView

import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Util.AnimationHelper
import com.google.android.material.card.MaterialCardView

import java.util.Locale

import unnamed.TranslationService

class TranslatorHelper(private val context: Context) {

    /**
     * applyTranslation uses this to save a history row for each non-blank translation.
     */
    private val database = MyDatabaseHelper(context)
    private var textSpeech: TextToSpeech? = null
    /**
     * Read on every translateTextInTranslationActivity call to enable or dim the play card.
     * Nothing in this class changes it.
     */
    var supportsTextToSpeech = true

    init {
        createTextSpeech()
    }

    private fun createTextSpeech() {
        // The engine starts asynchronously, and this listener runs later, so textSpeech is already
        // assigned when setLanguage is called.
        textSpeech = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                // If the engine is null, the result falls back to 0, which matches neither case
                // below, so nothing is logged.
                val result =
                    textSpeech?.setLanguage(Locale(context.getString(R.string.target_translation_language_short))) ?: 0
                when (result) {
                    TextToSpeech.LANG_NOT_SUPPORTED -> {
                        Log.e("TTS", "Language not supported")
                    }
                    TextToSpeech.LANG_MISSING_DATA -> {
                        Log.e("TTS", "Language missing data")
                    }
                }
            } else {
                // A failed start is only logged, and supportsTextToSpeech keeps its value.
                Log.e("TTS", "Initialization failed")
            }
        }
    }

    // Releases the speech engine; the screen that made this helper calls it when destroyed.
    fun shutdown() {
        textSpeech?.shutdown()
    }

    /**
     * Does nothing if the engine is null. The language result is ignored, so an unsupported locale
     * goes unreported.
     */
    fun changeLanguage(language: String){
        textSpeech?.setLanguage(Locale(language))
    }

    // translate the text
    fun translateTextInTranslationActivity(
        text: String,
        textView: TextView,
        playText: MaterialCardView,
        sharedTranslationText: MaterialCardView?,
        languages: String,
        speechLanguage: String,
        nativeLanguage: String,
        targetLanguage: String,
        onTranslationComplete: () -> Unit
    ) {
        // The play card's state is set before translating, so it is correct even if the
        // translation never arrives.
        if (!supportsTextToSpeech) {
            playText.alpha = 0.5f
            playText.isEnabled = false
        } else {
            playText.alpha = 1f
            playText.isEnabled = true
        }


        // The callback does not touch views directly. runTranslation moves that work onto the UI
        // thread.
        TranslationService.translate(context, text, nativeLanguage, targetLanguage, onTranslated = { result ->
            runTranslation(
                this,
                textView,
                sharedTranslationText,
                playText,
                onTranslationComplete,
                languages,
                text,
                speechLanguage,
                result
            )
        })
    }

    fun translateTextPopup(text: String) {
        // The language pair here is fixed, whatever language the speech engine is set to.
        TranslationService.translate(context, text, "Italian", "Albanian") { translation ->
            postTextPopup(this, translation)
        }
    }

    companion object{
        private fun runTranslation(
            textHelper: TranslatorHelper,
            translatedText: TextView,
            sharedTranslationText: MaterialCardView?,
            translatedSpeaker: MaterialCardView,
            onTranslationComplete: () -> Unit,
            languages: String,
            sourceText: String,
            speechLanguage: String,
            translatedValue: String?
        ) {
            // With a non-Activity context, nothing runs, not even onTranslationComplete.
            if (textHelper.context !is Activity) return
            textHelper.context.runOnUiThread {
                applyTranslation(translatedValue, translatedText, textHelper, sharedTranslationText, translatedSpeaker, onTranslationComplete, languages, sourceText, speechLanguage)
            }
        }

        private fun applyTranslation(
            translatedValue: String?,
            translatedText: TextView,
            textHelper: TranslatorHelper,
            sharedTranslationText: MaterialCardView?,
            translatedSpeaker: MaterialCardView,
            onTranslationComplete: () -> Unit,
            languages: String,
            sourceText: String,
            speechLanguage: String
        ) {
            // A null or blank result leaves the text, history, share card and speaker listener
            // unchanged, but onTranslationComplete still runs.
            if (translatedValue != null) {
                if (!translatedValue.isBlank()) {
                    translatedText.text = translatedValue
                    val history = TranslatorHistory()
                    history.setAllData(
                        languages,
                        sourceText, translatedValue,
                        speechLanguage
                    )
                    textHelper.database.insertTranslatedHistory(history)

                    // If you get a valid value, make the shared visible
                    sharedTranslationText?.visibility = View.VISIBLE
                    // Each successful translation replaces the listener, so the speaker reads the
                    // latest result.
                    translatedSpeaker.setOnClickListener {
                        playTextWithAnimation(translatedText, textHelper, translatedValue)
                    }
                }
            }
            onTranslationComplete()
        }

        // can pass view as an argument to play text,
        // and then add animation to the view element
        private fun playTextWithAnimation(
            speakerView: TextView,
            textHelper: TranslatorHelper,
            text: String,
            ) {
            speakerView.startAnimation(AnimationHelper.textViewAnimation(textHelper.context))
            // QUEUE_FLUSH cuts off any speech still playing. If the engine is null, the animation
            // still runs but nothing is spoken.
            textHelper.textSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        }

        private fun showTextPopup(textHelper: TranslatorHelper, translatedText: String?) {
            // The dialog needs an Activity context, which postTextPopup checks. The button label
            // is wrapped in an HTML font tag to set its colour. With a null listener, the button
            // simply closes the dialog.
            AlertDialog.Builder(textHelper.context)
                .setTitle(R.string.popup_translation_title)
                .setMessage(translatedText)
                .setNegativeButton(
                    Html.fromHtml(
                        "<font color='#000000'>${textHelper.context.resources.getString(
                            R.string.popup_translation_negative_Button)}</font>"
                    ),
                    null)
                .setIcon(textHelper.context.resources.getDrawable(R.drawable.information_variant))
                .show()
        }

        fun postTextPopup(textHelper: TranslatorHelper, translatedText: String?) {
            // As in runTranslation, a non-Activity context means no popup is shown.
            if (textHelper.context !is Activity) return
            textHelper.context.runOnUiThread { showTextPopup(textHelper, translatedText) }
        }
    }
}
