/*
 * Binds a settings button to a SettingsPopup. Action code 0 calls the open handler and any other
 * code calls the close handler; each gets the popup and the clicked view.
 */
package com.melnolin.mesogjuhet.Popup;

import android.view.View;

public final class SettingsButtonClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsPopup popup;

    public SettingsButtonClickListener(SettingsPopup settingsPopup, int action) {
        this.action = action;
        this.popup = settingsPopup;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                SettingsPopup.onSettingsOpenClick(this.popup, view);
                return;
            // Negative codes as well as 1 reach the close handler.
            default:
                SettingsPopup.onSettingsCloseClick(this.popup, view);
                return;
        }
    }
}
