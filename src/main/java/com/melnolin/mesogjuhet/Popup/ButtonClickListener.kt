/*
 * Implements one View.OnClickListener whose action is picked by an integer id fixed at
 * construction. The four-argument constructor always sets id 0, the translate action. The
 * five-argument one takes the id directly: 1 means category toggling and any other value means the
 * history save action. onClick casts the stored untyped fields to what the chosen handler expects
 * and passes the clicked view last, so fields that do not match the id fail with a
 * ClassCastException only when the button is clicked.
 */
package com.melnolin.mesogjuhet.Popup

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton

import com.melnolin.mesogjuhet.Translator.TranslatorHistory
import com.google.android.material.button.MaterialButton

import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

// Click handler shared by several buttons; the id selects which action runs
class ButtonClickListener: View.OnClickListener {
    private val id: Int
    private val source: Any?
    private val callback: KeyEvent.Callback?
    private val item: Any?
    private val extra: Any?

    constructor(editTextInput: EditText?, dialog: AddNewPhrasePopup?, btnTranslate: MaterialButton?, editTextTranslated: EditText?) {
        this.id = 0
        this.source = editTextInput
        this.callback = dialog
        this.item = btnTranslate
        this.extra = editTextTranslated
    }

    constructor(source: Any?, extra: Any?, callback: KeyEvent.Callback?, item: Any?, id: Int) {
        this.id = id
        this.source = source
        this.extra = extra
        this.callback = callback
        this.item = item
    }


    override
    fun onClick(v: View) {
        when (id) {
            0 -> AddNewPhrasePopup.onTranslateClick(source as EditText, callback as AddNewPhrasePopup, item as MaterialButton, extra as EditText, v)
            // The Ref holders are mutable, so the handler can change values that whoever built
            // this listener also holds.
            1 -> AddNewPhrasePopup.toggleCategorySelection(source as BooleanRef, extra as ObjectRef<String>, callback as AddNewPhrasePopup, item as MaterialButton, v)
            else -> TranslatedActivityPopupTranslatedHistoryListView1.onSaveClick(source as TranslatedActivityPopup, extra as MutableList<TranslatorHistory?>, callback as ImageButton, item as TranslatorHistory, v)
        }
    }
}
