package com.melnolin.mesogjuhet.Testet.Bashko_Fjalite;

import com.melnolin.mesogjuhet.Testet.TestiBaze;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Join the phrases: each Albanian phrase is matched with its Italian one among the page's
 * Italian phrases not matched yet.
 */
public class BashkoFjalite_level extends TestiBaze {
    @Override
    protected void shfaq(String amtare, String huaja) {
        pyetja.setText(amtare);
        List<String> teMbetura = new ArrayList<>(this.huaja.subList(index, this.huaja.size()));
        Collections.shuffle(teMbetura);
        for (String fraza : teMbetura) {
            shtoButon(fraza, v -> pergjigju(fraza.equals(huaja)));
        }
    }
}
