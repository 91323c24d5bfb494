package com.melnolin.mesogjuhet.Testet.Duke_Shkruar;

import com.melnolin.mesogjuhet.Testet.TestiBaze;

/**
 * By writing: the Albanian phrase is shown and the user writes it in Italian.
 */
public class Duke_shkruar_level extends TestiBaze {
    @Override
    protected void shfaq(String amtare, String huaja) {
        pyetja.setText(amtare);
        shfaqShkrimin();
    }

    @Override
    protected boolean kontrollo() {
        return njesoj(shkruaj.getText().toString(), huaja.get(index));
    }
}
