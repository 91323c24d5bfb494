package com.melnolin.mesogjuhet.Popup

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.google.android.material.button.MaterialButton

/**
 * Shows the translate button while the input holds text; an input left empty hides it and clears
 * the translation that belonged to it.
 */
class AddNewPhraseTextWatcher(
    private val editTextInput: EditText,
    private val btnTranslate: MaterialButton,
    private val editTextTranslated: EditText
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val empty = editTextInput.text.toString().trim().isEmpty()
        btnTranslate.visibility = if (empty) View.GONE else View.VISIBLE
        if (empty) editTextTranslated.setText("")
    }
}
