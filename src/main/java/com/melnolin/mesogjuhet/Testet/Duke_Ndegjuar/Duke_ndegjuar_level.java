/*
 * A listening test built on TestiBaze: each Italian phrase goes to the text-to-speech manager as
 * soon as it is shown and again from a replay button, and the typed text is graded against that
 * same phrase.
 */
package com.melnolin.mesogjuhet.Testet.Duke_Ndegjuar;

import android.os.Bundle;

import com.melnolin.mesogjuhet.R;
import com.melnolin.mesogjuhet.Testet.TestiBaze;
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerAndroid;

/**
 * By listening: the Italian phrase is spoken and the user writes what was heard.
 */
public class Duke_ndegjuar_level extends TestiBaze {
    private TextToSpeechManagerAndroid tts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The speech manager must exist before super.onCreate, because TestiBaze.onCreate already
        // shows the first phrase through shfaq, which speaks it.
        tts = new TextToSpeechManagerAndroid(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void shfaq(String amtare, String huaja) {
        pyetja.setText(R.string.testi_shkruaj_cfare_degjove);
        shfaqShkrimin();
        shtoButon(getString(R.string.testi_degjo), v -> tts.convertTextToSpeech(huaja));
        tts.convertTextToSpeech(huaja);
    }

    @Override
    protected boolean kontrollo() {
        // Graded through njesoj, so case and punctuation differences are forgiven.
        return njesoj(shkruaj.getText().toString(), huaja.get(index));
    }

    @Override
    protected void onDestroy() {
        tts.release();
        super.onDestroy();
    }
}
