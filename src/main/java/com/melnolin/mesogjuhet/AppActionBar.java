package com.melnolin.mesogjuhet;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melnolin.mesogjuhet.Popup.SettingsPopup;

/**
 * The classic screens' action bar: back, the title, the settings and a button to the AI lessons
 * (the app's launcher), reached through an interstitial every third time for non-subscribers.
 */
public class AppActionBar {
    public AppActionBar(Activity activity, ImageButton back, TextView title, String titleText,
                        ReklamatPopupat reklamat, ImageButton settings, ImageButton goToAiMainMenu) {
        title.setText(titleText);
        back.setOnClickListener(v -> activity.onBackPressed());
        settings.setOnClickListener(v -> new SettingsPopup(activity).showSettingDialog());
        goToAiMainMenu.setOnClickListener(v -> {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            if (intent == null) {
                return;
            }
            reklamat.cancel_add_x(intent);
            if (reklamat.isReadyToShow() && reklamat.popupi_gatshem()) {
                reklamat.show_popup();
            } else {
                activity.startActivity(intent);
            }
        });
    }
}
