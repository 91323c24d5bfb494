package com.melnolin.mesogjuhet.Popup

import android.widget.Toast
import com.melnolin.mesogjuhet.Interfaces.Insert
import com.melnolin.mesogjuhet.Model.PhrasesJSON
import com.melnolin.mesogjuhet.R

/** A saved phrase joins the page's list and the popup closes; a failed insert says so. */
class InsertPhraseCallback(private val dialog: AddNewPhrasePopup, private val phrase: PhrasesJSON) : Insert {
    override fun onInsertComplete() {
        dialog.adapter.add(phrase)
        dialog.dismiss()
    }

    override fun onInsertFailed() {
        Toast.makeText(dialog.context, dialog.context.getString(R.string.unknownErrorMessage), Toast.LENGTH_SHORT).show()
    }
}
