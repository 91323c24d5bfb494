/*
 * Defers an update of AddNewPhrasePopup's translation result to a later run. It carries the
 * button, popup, text and input field that update needs, and the action code picks one of two
 * Companion methods. As a Runnable it can be posted to a handler or another thread and run there.
 */
package com.melnolin.mesogjuhet.Popup;

import android.widget.EditText;

import com.google.android.material.button.MaterialButton;

public final class PhraseActionRunnable implements Runnable {
    public final int action;
    public final MaterialButton button;
    public final AddNewPhrasePopup popup;
    public final String text;
    public final EditText editText;

    public PhraseActionRunnable(MaterialButton button, AddNewPhrasePopup popup, String text, EditText editText, int action) {
        this.action = action;
        this.button = button;
        this.popup = popup;
        this.text = text;
        this.editText = editText;
    }

    // Runs the AddNewPhrasePopup handler selected by action.
    @Override
    public final void run() {
        // 0 shows a translation into Albanian; any other value shows one into Italian.
        switch (action) {
            case 0:
                // The order differs from the constructor's: the text moves to the end and the edit
                // text comes before it.
                AddNewPhrasePopup.Companion.updateTranslationResult(this.button, this.popup, this.editText, this.text);
                return;
            default:
                AddNewPhrasePopup.Companion.updateItalianTranslationResult(this.button, this.popup, this.editText, this.text);
                return;
        }
    }
}
