package com.melnolin.mesogjuhet.Testet.Vendos_FjalitNeVend;

import com.melnolin.mesogjuhet.Testet.TestiBaze;

import java.util.ArrayList;
import java.util.List;

/**
 * Put the words in place: the longest word of the Italian phrase is left out and chosen from the
 * page's words.
 */
public class Vendos_FjalitNeVend_level extends TestiBaze {
    @Override
    protected void shfaq(String amtare, String huaja) {
        String fjala = fjalaKryesore(huaja);
        pyetja.setText(amtare + "\n" + huaja.replace(fjala, "____"));
        List<String> fjalet = new ArrayList<>();
        for (String fraza : this.huaja) fjalet.add(fjalaKryesore(fraza));
        for (String zgjedhja : zgjedhje(fjalet, fjala)) {
            shtoButon(zgjedhja, v -> pergjigju(zgjedhja.equals(fjala)));
        }
    }
}
