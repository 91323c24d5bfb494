/*
 * Forwards a dialog button click to one of three SettingsPopup handlers. The action code fixed at
 * construction picks the handler, which gets the dialog passed to the constructor and the clicked
 * view.
 */
package com.melnolin.mesogjuhet.Popup;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogButtonClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SettingsPopup.onFeedbackDialogButtonClick(dialog, view);
                return;
            case 1:
                SettingsPopup.onRatingDialogButtonClick(dialog, view);
                return;
            // Any code other than 0 or 1, negatives included, reaches the reset-database handler.
            default:
                SettingsPopup.onResetDatabaseDialogButtonClick(dialog, view);
                return;
        }
    }
}
