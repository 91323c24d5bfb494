package com.melnolin.mesogjuhet.Translator

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.melnolin.mesogjuhet.R

/**
 * A language spinner's choice: the other spinner moves off the same language, and the second
 * spinner's language code (tag languagePrefix) is what the translator speaks and listens in.
 */
class SelectListeners(
    private val activity: TranslatorLevel,
    private val firstLanguage: Spinner,
    private val secondLanguage: Spinner,
    private val translator: TranslatorHelper
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val other = if (parent === firstLanguage) secondLanguage else firstLanguage
        if (other.selectedItemPosition == position) other.setSelection((position + 1) % other.count)
        val code = activity.resources.getStringArray(R.array.language_codes)[secondLanguage.selectedItemPosition]
        secondLanguage.setTag(R.string.languagePrefix, code)
        translator.changeLanguage(code)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
