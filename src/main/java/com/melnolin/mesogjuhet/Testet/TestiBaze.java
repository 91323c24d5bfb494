/*
 * Runs one test screen. onCreate reads the two phrase lists and shows the first phrase. Each
 * subclass lays out a question in shfaq. Every answer goes to pergjigju, whether it comes from the
 * check button through kontrollo or from a subclass's own button. pergjigju scores it, advances
 * index and shows the next phrase, or the score once the list is used up. The static helpers build
 * option lists, tap-to-order puzzles and lenient text comparison.
 */
package com.melnolin.mesogjuhet.Testet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnolin.mesogjuhet.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Base of the tests: goes through the parallel "fjalet_amtare" / "fjalet_e_huaja" lists one phrase
 * at a time, tells whether each answer was right and shows the score once none is left.
 */
public abstract class TestiBaze extends AppCompatActivity {
    /**
     * Parallel to huaja by position; it must be at least as long, since it is read at every index
     * below huaja.size().
     */
    protected ArrayList<String> amtare;
    protected ArrayList<String> huaja;
    protected int index;
    /**
     * The count of right answers, shown against huaja.size() at the end.
     */
    private int piket;
    protected TextView pyetja;
    protected TextView pergjigja;
    protected EditText shkruaj;
    protected ViewGroup zgjedhjet;
    protected Button kontrollo;
    private TextView feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testi);

        ((TextView) findViewById(R.id.testi_titulli)).setText(getIntent().getStringExtra("titleName"));
        amtare = getIntent().getStringArrayListExtra("fjalet_amtare");
        huaja = getIntent().getStringArrayListExtra("fjalet_e_huaja");
        pyetja = findViewById(R.id.testi_pyetja);
        pergjigja = findViewById(R.id.testi_pergjigja);
        shkruaj = findViewById(R.id.testi_shkruaj);
        zgjedhjet = findViewById(R.id.testi_zgjedhjet);
        kontrollo = findViewById(R.id.testi_kontrollo);
        feedback = findViewById(R.id.testi_feedback);
        // Every press runs kontrollo, whose default is false, so a test that shows this button
        // without overriding it scores every press as wrong.
        kontrollo.setOnClickListener(v -> pergjigju(kontrollo()));
        // Runs last, since subclasses' shfaq use the views found above.
        shfaqTjetren();
    }

    /** Shows the phrase at index; Italian is the answer. */
    protected abstract void shfaq(String amtare, String huaja);

    /** The answer given through the check button. */
    protected boolean kontrollo() {
        return false;
    }

    protected void pergjigju(boolean sakte) {
        if (sakte) piket++;
        feedback.setText(sakte ? R.string.testi_sakte : R.string.testi_gabim);
        feedback.setTextColor(getColor(sakte ? R.color.percentageColor : R.color.red));
        // The index moves on whether the answer was right or wrong, so each phrase is asked once.
        index++;
        shfaqTjetren();
    }

    private void shfaqTjetren() {
        // Drops the previous question's buttons and checkboxes before the next question adds its
        // own.
        zgjedhjet.removeAllViews();
        pergjigja.setText("");
        shkruaj.setText("");
        // An empty huaja skips straight to a score of 0 out of 0.
        if (index < huaja.size()) {
            shfaq(amtare.get(index), huaja.get(index));
            return;
        }
        pyetja.setText(getString(R.string.testi_rezultati, piket, huaja.size()));
        shkruaj.setVisibility(View.GONE);
        kontrollo.setVisibility(View.GONE);
    }

    protected void shfaqShkrimin() {
        shkruaj.setVisibility(View.VISIBLE);
        kontrollo.setVisibility(View.VISIBLE);
    }

    protected Button shtoButon(String tekst, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(tekst);
        // Keeps the phrase's own case on the button, since the button text is what gets compared.
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        zgjedhjet.addView(button);
        return button;
    }

    /** The pieces, shuffled, are tapped into order; the answer is checked once all are used. */
    protected void rendit(List<String> pjeset, String ndares, String sakte) {
        List<String> tePerziera = new ArrayList<>(pjeset);
        Collections.shuffle(tePerziera);
        for (String pjesa : tePerziera) {
            shtoButon(pjesa, v -> {
                // A tapped piece is hidden so it cannot be used twice; for "casa" split into c, a,
                // s, a, the fourth tap reaches length 4 and triggers the check.
                v.setVisibility(View.GONE);
                pergjigja.setText(pergjigja.length() == 0 ? pjesa : pergjigja.getText() + ndares + pjesa);
                if (pergjigja.length() == sakte.length()) pergjigju(pergjigja.getText().toString().equals(sakte));
            });
        }
    }

    /** The right one and up to three others from the list, shuffled. */
    protected static List<String> zgjedhje(List<String> teGjitha, String sakte) {
        // Duplicates are removed first, so the right text appears only once among the options; for
        // [a, b, b, c] with b right, the others are a and c, giving three options.
        List<String> teTjera = new ArrayList<>(new LinkedHashSet<>(teGjitha));
        teTjera.remove(sakte);
        Collections.shuffle(teTjera);
        List<String> zgjedhje = new ArrayList<>(teTjera.subList(0, Math.min(3, teTjera.size())));
        zgjedhje.add(sakte);
        Collections.shuffle(zgjedhje);
        return zgjedhje;
    }

    /** The longest word of the phrase. */
    protected static String fjalaKryesore(String fraza) {
        String kryesore = "";
        // Splits on runs of non-letters; "Buon giorno!" gives "giorno", and on a tie the strict >
        // keeps the first word.
        for (String fjala : fraza.split("[^\\p{L}]+")) {
            if (fjala.length() > kryesore.length()) kryesore = fjala;
        }
        return kryesore;
    }

    /** Compares a written answer, ignoring case and punctuation. */
    protected static boolean njesoj(String shkruar, String sakte) {
        // Each run of non-letters and non-digits becomes one space before the case-insensitive
        // compare, so "Ciao, Marco!" matches "ciao marco".
        return shkruar.replaceAll("[^\\p{L}\\p{N}]+", " ").trim()
                .equalsIgnoreCase(sakte.replaceAll("[^\\p{L}\\p{N}]+", " ").trim());
    }
}
