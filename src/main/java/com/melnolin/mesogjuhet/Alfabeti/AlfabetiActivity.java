/*
 * Shows the alphabet as a list: onCreate reads every Alfabeti row from MyDatabaseHelper and binds
 * it through a ListaShkronjave adapter to the shkronjat ListView. The one ReklamatPopupat made in
 * setUpAds is shared by the AppActionBar and by onBackPressed, which asks it whether to show a
 * popup before closing.
 */
package com.melnolin.mesogjuhet.Alfabeti;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnolin.mesogjuhet.Alfabeti.Model.Alfabeti;
import com.melnolin.mesogjuhet.AppActionBar;
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper;
import com.melnolin.mesogjuhet.R;
import com.melnolin.mesogjuhet.ReklamatPopupat;
import com.melnolin.mesogjuhet.Util.MethodCalled;

import java.util.List;

public class AlfabetiActivity extends AppCompatActivity {
    public MethodCalled method_called;
    MyDatabaseHelper database;
    List<Alfabeti> list;
    private ListView shkronjat;
    private AudioManager volumeManager;
    private ReklamatPopupat reklamat;
    @Override
    public void onBackPressed() {
        // back_click is called on every press, before either check and whatever the outcome.
        reklamat.back_click(this);

        if (reklamat.isReadyToShow()) {
            // When a popup is shown the activity stays open; when none is ready the counter is
            // reset and the activity closes.
            if (reklamat.popupi_gatshem()) {
                reklamat.show_popup();
            } else {
                reklamat.resetCounter();
                finish();
            }
        } else {
            finish();
        }
    }
    private void setUpAds() {
        reklamat = new ReklamatPopupat(this);
        reklamat.startBanner();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alfabeti);

         method_called = new MethodCalled(this);

         database = new MyDatabaseHelper(this);
         list = database.getAlfabetiList();
         // Must run before AppActionBar is built, because reklamat is passed to it and would
         // otherwise still be null.
         setUpAds();
        new AppActionBar(this,findViewById(R.id.alfabeti_View_Bottom_Online_Btn),
                findViewById(R.id.action_bar_title),
                getString(R.string.alfabeti),
                reklamat,
                findViewById(R.id.toolbar_volume_settings_online),
                findViewById(R.id.toolbar_go_to_AiMainMenu));

        ListaShkronjave adapter = new ListaShkronjave(this,list);
         volumeManager = (AudioManager) getSystemService(this.AUDIO_SERVICE);
         shkronjat = findViewById(R.id.shkronjat);

        shkronjat.setAdapter(adapter);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode == KeyEvent.KEYCODE_VOLUME_UP ){
            if(volumeManager != null){
                // Volume-up is consumed only when the music stream is above zero, raising it one
                // step with the system slider shown; at zero, or with no AudioManager, the key
                // goes to super.onKeyDown.
                if(volumeManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0){
                    volumeManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
