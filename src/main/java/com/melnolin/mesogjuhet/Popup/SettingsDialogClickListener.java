/*
 * Handles clicks on the settings dialog's items and on the feedback send button, calling one
 * SettingsPopup handler per action code. The dialog constructor serves codes 0 to 5, whose
 * handlers get the popup and the dialog. The EditText constructor fixes code 6, whose handler gets
 * the text field instead.
 */
package com.melnolin.mesogjuhet.Popup;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public final class SettingsDialogClickListener implements View.OnClickListener {
    public final int action;
    // Holds either the dialog or the feedback input field, depending on the constructor used.
    public final KeyEvent.Callback target;
    public final SettingsPopup popup;

    /**
     * Fixing the code at 6 sends every click to the default branch, the only one that casts target
     * to EditText.
     */
    public SettingsDialogClickListener(EditText editText, SettingsPopup settingsPopup) {
        this.action = 6;
        this.target = editText;
        this.popup = settingsPopup;
    }

    /**
     * Codes passed here must stay within 0 to 5. Any other value falls to the default branch,
     * which casts target to EditText.
     */
    public SettingsDialogClickListener(SettingsPopup settingsPopup, Dialog dialog, int action) {
        this.action = action;
        this.popup = settingsPopup;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SettingsPopup.onLanguageItemClick(popup, (Dialog) target, view);
                return;
            case 1:
                SettingsPopup.onRateItemClick(popup, (Dialog) target, view);
                return;
            case 2:
                SettingsPopup.onFeedbackItemClick(popup, (Dialog) target, view);
                return;
            case 3:
                SettingsPopup.onResetItemClick(popup, (Dialog) target, view);
                return;
            case 4:
                SettingsPopup.onShareItemClick(popup, (Dialog) target, view);
                return;
            case 5:
                SettingsPopup.onPrivacyItemClick(popup, (Dialog) target, view);
                return;
            default:
                SettingsPopup.onFeedbackSendClick((EditText) target, popup, view);
                return;
        }
    }
}
