/*
 * A multiple-choice test built on TestiBaze: shfaq fills zgjedhjet with one checkbox per option
 * from zgjedhje, and kontrollo grades the whole set of ticks against the current Italian phrase.
 */
package com.melnolin.mesogjuhet.Testet.Permes_Checkbox;

import android.view.View;
import android.widget.CheckBox;

import com.melnolin.mesogjuhet.Testet.TestiBaze;

/**
 * By checkbox: the right Italian translation is ticked among a few of the page's phrases.
 */
public class Permes_checkbox_level extends TestiBaze {
    @Override
    protected void shfaq(String amtare, String huaja) {
        pyetja.setText(amtare);
        // This test never calls shfaqShkrimin, so it shows the check button itself; ticks are read
        // only when it is pressed.
        kontrollo.setVisibility(View.VISIBLE);
        for (String fraza : zgjedhje(this.huaja, huaja)) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(fraza);
            zgjedhjet.addView(checkBox);
        }
    }

    @Override
    protected boolean kontrollo() {
        for (int i = 0; i < zgjedhjet.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) zgjedhjet.getChildAt(i);
            // Only one box can carry the answer's text, since zgjedhje drops duplicates; that box
            // must be ticked and every other box left clear.
            if (checkBox.isChecked() != checkBox.getText().toString().equals(huaja.get(index))) return false;
        }
        return true;
    }
}
