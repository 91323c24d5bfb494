/*
 * Connects TranslatedActivityPopup's buttons to its static click handlers through one listener
 * class. The listener stores the popup and an action code, and each click passes the popup and the
 * clicked view.
 */
package com.melnolin.mesogjuhet.Popup;

import android.view.View;

/**
 * Maps actions 0, 1, 3 and 5 to close, copy, swap and history; any other value translates.
 */
public final class TranslatedActivityClickListener implements View.OnClickListener {
    public final int action;
    public final TranslatedActivityPopup popup;

    public TranslatedActivityClickListener(TranslatedActivityPopup translatedActivityPopup, int action) {
        this.action = action;
        this.popup = translatedActivityPopup;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                TranslatedActivityPopup.onCloseClick(popup, view);
                return;
            case 1:
                TranslatedActivityPopup.onCopyClick(popup, view);
                return;
            case 3:
                TranslatedActivityPopup.onSwapLanguagesClick(popup, view);
                return;
            case 5:
                TranslatedActivityPopup.onHistoryClick(popup, view);
                return;
            // Codes 2 and 4 have no case, so they land here along with any other unmatched value
            // and also translate.
            default:
                TranslatedActivityPopup.onTranslateClick(popup, view);
                return;
        }
    }
}
