/*
 * Menu of picture categories: each of ten cards, when clicked, calls method_called.goToFotoDetect
 * with a boolean, a category key and the title shown for it. onCreate sets the layout, builds the
 * banner and the AppActionBar from the same ReklamatPopupat, then binds the cards in
 * variable_declare. The card colours follow SubscriptionManager and are set at the end of
 * variable_declare and again in every onResume, so they also reflect a status that changed while
 * the user was on another screen.
 */
package com.melnolin.mesogjuhet.FotoDetect;

import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.melnolin.mesogjuhet.AppActionBar;
import com.melnolin.mesogjuhet.R;
import com.melnolin.mesogjuhet.ReklamatPopupat;
import com.melnolin.mesogjuhet.Subscription.SubscriptionManager;
import com.melnolin.mesogjuhet.Util.MethodCalled;

import androidx.appcompat.app.AppCompatActivity;

public class Foto_detect_kategory extends AppCompatActivity {

     /**
      * Null until variable_declare runs, so updateUIBasedOnSubscriptionStatus depends on onCreate
      * having completed first.
      */
     CardView sport_onclick,shtepi_onclick,nepune_onclick,
                    komunikacioni_onclick,nenatre_onclick,ushqimi_onclick,
                    pemetdhe_perimet_onclick, kafshet_insektet_onclick,veshjet_onclick,pjeset_etrupit_onclick;

    TextView ushqimi_textview, kafshet_textview;
    MethodCalled method_called;
    private ReklamatPopupat reklamat;


    /**
     * With a popup shown the activity stays open; otherwise it closes, resetting the counter first
     * when ready but no popup is available.
     */
    @Override
    public void onBackPressed() {
        reklamat.back_click(this);
        if (reklamat.isReadyToShow()) {
            if (reklamat.popupi_gatshem()) {
                reklamat.show_popup();
            } else {
                reklamat.resetCounter();finish();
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

        setContentView(R.layout.activity_foto_detect_kategory);
        // Runs after setContentView, and before AppActionBar, which takes reklamat and would
        // receive null if the order were swapped.
        setUpAds();

        new AppActionBar(this,findViewById(R.id.detect_View_Bottom_Online_Btn),
                findViewById(R.id.action_bar_title),
                getString(R.string.foto_detektoje),
                reklamat,findViewById(R.id.toolbar_volume_settings_online),findViewById(R.id.toolbar_go_to_AiMainMenu));

        variable_declare();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Check subscription status when returning to this activity
        boolean isSubscribed = SubscriptionManager.isActiveSubscription(this);
        // onResume follows onCreate, so on a first start the colours are applied twice with the
        // same status.
        updateUIBasedOnSubscriptionStatus(isSubscribed);
    }

    public void variable_declare(){
        method_called = new MethodCalled(this);

        shtepi_onclick = findViewById(R.id.detect_shtepi);
        nepune_onclick = findViewById(R.id.detect_neperdorim_pune);
        komunikacioni_onclick = findViewById(R.id.nekomunikacion);
        nenatre_onclick = findViewById(R.id.detect_nenatre);
        ushqimi_onclick = findViewById(R.id.detect_ushqimi_btn);
        ushqimi_textview = findViewById(R.id.detect_ushqimi_textView);
        pemetdhe_perimet_onclick = findViewById(R.id.detect_pemet_perimet);
        kafshet_insektet_onclick = findViewById(R.id.detect_kafshet_insektet);
        kafshet_textview = findViewById(R.id.detect_kafshet_insektet_textView);
        veshjet_onclick = findViewById(R.id.detect_veshjet);
        pjeset_etrupit_onclick = findViewById(R.id.detect_pjeset_etrupit);
        sport_onclick = findViewById(R.id.detect_sporti);


        // Sport, home and body parts pass false; the other seven cards pass true.
        sport_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_called.goToFotoDetect(false,"foto_sport",getString(R.string.Sporti));
            }
        });
        shtepi_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_called.goToFotoDetect(false,"foto_neshtepi",getString(R.string.Shtëpia));
            }
        });
        nepune_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_called.goToFotoDetect(true,"foto_nepune",getString(R.string.nepune));
            }
        });
        komunikacioni_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_called.goToFotoDetect(true,"foto_nekomunikacion",getString(R.string.MjeteKomunikimi));
            }
        });
        nenatre_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_called.goToFotoDetect(true,"foto_nenatyre",getString(R.string.nëNatyrë));
            }
        });

        // The layout's text gets a comma and the pije string appended once per onCreate; for a
        // label "A" with pije "B" the card reads "A, B", and that combined text becomes the title
        // passed on click.
        ushqimi_textview.setText(ushqimi_textview.getText().toString()+", "+getString(R.string.pije));
        ushqimi_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                method_called.goToFotoDetect(true,"foto_ushqimi",ushqimi_textview.getText().toString());
            }
        });

        pemetdhe_perimet_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                method_called.goToFotoDetect(true,"foto_pemet",getString(R.string.Pemët_perime));
            }
        });

        // Same appending as the food card, with " ..." added, so "A" with insekte "B" reads "A, B
        // ..." and that string is sent as the title.
        kafshet_textview.setText(kafshet_textview.getText().toString()+", "+getString(R.string.insekte)+" ...");
        kafshet_insektet_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                method_called.goToFotoDetect(true,"foto_kafshet",kafshet_textview.getText().toString());
            }
        });

        veshjet_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                method_called.goToFotoDetect(true,"foto_veshjet",getString(R.string.Veshjet));
            }
        });


        pjeset_etrupit_onclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                method_called.goToFotoDetect(false,"foto_pjeset_etrupit",getString(R.string.Pjeset_e_trupit));
            }
        });

        // Sets the initial colours as soon as the cards are found, before onResume runs.
        updateUIBasedOnSubscriptionStatus(SubscriptionManager.isActiveSubscription(this));
    }

    /**
     * Only the three cards opened with false are recoloured: white when subscribed, the accent
     * colour otherwise.
     */
    private void updateUIBasedOnSubscriptionStatus(boolean isSubscribed) {
        // Both colours are resolved on each call, so the choice reflects the current subscription
        // value only.
        int subscribedColor = ContextCompat.getColor(this, android.R.color.white);
        int notSubscribedColor = ContextCompat.getColor(this, R.color.accent_on_light_color_);
        int backgroundColor = isSubscribed ? subscribedColor : notSubscribedColor;

        // Update background color
        sport_onclick.setCardBackgroundColor(backgroundColor);
        shtepi_onclick.setCardBackgroundColor(backgroundColor);
        pjeset_etrupit_onclick.setCardBackgroundColor(backgroundColor);
    }


}
