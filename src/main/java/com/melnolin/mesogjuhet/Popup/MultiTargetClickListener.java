/*
 * One click listener type serves seven handlers in AddNewPhrasePopup, SettingsPopup, the
 * translated history list and TranslatorHelper. It holds three untyped targets and an action code,
 * and passes the clicked view last. Each code must be built with targets whose types and slots
 * match what its handler's casts expect.
 */
package com.melnolin.mesogjuhet.Popup;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melnolin.mesogjuhet.Translator.TranslatorHelper;
import com.melnolin.mesogjuhet.Translator.TranslatorHistory;
import com.google.android.material.button.MaterialButton;

public final class MultiTargetClickListener implements View.OnClickListener {
    public final int action;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Typed shorthand for the AddNewPhrasePopup codes: the popup goes to primary and the view to
     * tertiary. Codes 0 to 2 later cast that view to EditText, ImageView or MaterialButton.
     */
    public MultiTargetClickListener(AddNewPhrasePopup popup, Object secondary, View view, int action) {
        this.action = action;
        this.primary = popup;
        this.secondary = secondary;
        this.tertiary = view;
    }

    /**
     * Argument order differs from slot order: the first argument becomes secondary and the third
     * becomes primary. For code 3, a call passes the SettingsPopup, the language string, then the
     * Dialog.
     */
    public MultiTargetClickListener(Object secondary, Object tertiary, Object primary, int action) {
        this.action = action;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = primary;
    }

    // Casts the stored targets to the types of the handler selected by action.
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AddNewPhrasePopup.save((EditText) this.secondary, (EditText) this.tertiary, (AddNewPhrasePopup) this.primary, view);
                return;
            case 1:
                AddNewPhrasePopup.toggleLanguage((AddNewPhrasePopup) this.primary, (EditText) this.secondary, (ImageView) this.tertiary, view);
                return;
            case 2:
                AddNewPhrasePopup.onLevelMenuButtonClick((AddNewPhrasePopup) this.primary, (Resources) this.secondary, (MaterialButton) this.tertiary, view);
                return;
            case 3:
                // Codes 3 to 5 keep the owning popup in secondary and the Dialog or history item
                // in primary, the reverse of the AddNewPhrasePopup codes.
                SettingsPopup.onLanguageSelected((SettingsPopup) this.secondary, (String) this.tertiary, (Dialog) this.primary, view);
                return;
            case 4:
                SettingsPopup.onResetDatabaseConfirmed((SettingsPopup) this.secondary, (ProgressBar) this.tertiary, (Dialog) this.primary, view);
                return;
            case 5:
                TranslatedActivityPopup$translatedHistoryListView$1.onSpeakClick((TranslatedActivityPopup) this.secondary, (TextView) this.tertiary, (TranslatorHistory) this.primary, view);
                return;
            // Any code above 5 plays text, with secondary as the TextView, tertiary as the helper
            // and primary as the string.
            default:
                TranslatorHelper.playTextWithAnimation((TextView) this.secondary, (TranslatorHelper) this.tertiary, (String) this.primary, view);
                return;
        }
    }
}
