package com.melnolin.mesogjuhet.Testet.Formulo_Fjalin;

import com.melnolin.mesogjuhet.Testet.TestiBaze;

import java.util.Arrays;

/**
 * Form the sentence: the words of the Italian phrase, shuffled, are tapped into order.
 */
public class FormuloFjalin_level extends TestiBaze {
    @Override
    protected void shfaq(String amtare, String huaja) {
        pyetja.setText(amtare);
        rendit(Arrays.asList(huaja.split(" ")), " ", huaja);
    }
}
