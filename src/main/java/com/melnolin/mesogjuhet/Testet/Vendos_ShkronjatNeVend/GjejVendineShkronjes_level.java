package com.melnolin.mesogjuhet.Testet.Vendos_ShkronjatNeVend;

import com.melnolin.mesogjuhet.Testet.TestiBaze;

import java.util.Arrays;

/**
 * Put the letters in place: the letters of the Italian phrase's longest word, shuffled, are
 * tapped into order.
 */
public class GjejVendineShkronjes_level extends TestiBaze {
    @Override
    protected void shfaq(String amtare, String huaja) {
        String fjala = fjalaKryesore(huaja);
        pyetja.setText(amtare + "\n" + huaja.replace(fjala, "____"));
        rendit(Arrays.asList(fjala.split("")), "", fjala);
    }
}
