/*
 * Shows a phrase category screen with eight fixed category cards, six user-list slots, and buttons
 * for new phrases and new lists. Each card opens its page through MethodCalled.goToPage with a
 * table name, while a TextView beside it shows the count countSavedWordsByTable returns for that
 * table. onCreate must set the layout before setUpButtons looks up views, and setUpAds must create
 * reklamat before AppActionBar receives it. The string "bisedat" is the category key shared by
 * UserList_Manager, goToPage, the list creator and the generator activity. onResume redraws the
 * tint, counts and list slots whenever the screen comes back.
 */
package com.melnolin.mesogjuhet.Phrases.Fjalite;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.melnolin.mesogjuhet.AppActionBar;
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper;
import com.melnolin.mesogjuhet.Interfaces.PopupDismissListener;
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.Activity.GenerateWordsOrPhraseActivity;
import com.melnolin.mesogjuhet.R;
import com.melnolin.mesogjuhet.ReklamatPopupat;
import com.melnolin.mesogjuhet.Subscription.SubscriptionManager;
import com.melnolin.mesogjuhet.Util.MethodCalled;
import com.melnolin.mesogjuhet.Util.UserList_Manager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityBisedat extends AppCompatActivity {
    /**
     * Eight fixed category cards, each wired in setUpClickListener to its own table name; the last
     * three are also recoloured by subscription status.
     */
    private CardView bisedatTeperditshme;
    private CardView bisedatRestaurant;
    private CardView bisedatNepune;
    private CardView bisedatNerruge1;
    private CardView bisedatNehotel;
    private CardView bisedatNerruge2;
    private CardView bisedatPyetje;
    private CardView bisedatArgumentime;

    /**
     * Count labels paired with the eight cards above; checkSavedWord fills each one from the same
     * table its card opens.
     */
    private TextView bisedatTeperditshmeSavedText;
    private TextView bisedatRestaurantSavedText;
    private TextView bisedatNepuneSavedText;
    private TextView bisedatNerruge1SavedText;
    private TextView bisedatNehotelSavedText;
    private TextView bisedatNerruge2SavedText;
    private TextView bisedatPyetjeSavedText;
    private TextView bisedatArgumentimeSavedText;

    /**
     * Count labels for the online tables bisedat_1_online to bisedat_6_online, filled in
     * checkAllSavedCategory.
     */
    private TextView online_1_Saved;
    private TextView online_2_Saved;
    private TextView online_3_Saved;

    private TextView online_4_Saved;
    private TextView online_5_Saved;
    private TextView online_6_Saved;

    /**
     * Cards that open the six online tables; unlike the fixed cards, they pass title keys rather
     * than strings resolved with getString.
     */
    private MaterialCardView online_1_click;
    private MaterialCardView online_2_click;
    private MaterialCardView online_3_click;
    private MaterialCardView online_4_click;
    private MaterialCardView online_5_click;
    private MaterialCardView online_6_click;


    private MaterialButton newPhrasesButton;
    private MaterialButton createListButton;

    /**
     * Six slots, each made of a container, a delete button and a label that share the same number,
     * handed to UserList_Manager.setOnlineView in order 1 to 6 at all three of its call sites.
     */
    RelativeLayout relativ_1_add, relativ_2_add, relativ_3_add, relativ_4_add, relativ_5_add, relativ_6_add;
    CardView delete_1_add, delete_2_add, delete_3_add, delete_4_add, delete_5_add, delete_6_add;
    TextView text_1_add, text_2_add, text_3_add, text_4_add, text_5_add, text_6_add;
    /**
     * Fade-out animation loaded once in setUpButtons and shared by every setOnlineView call.
     */
    private Animation hideButtonAnim;

    /**
     * Both are created in setUpButtons; database backs every saved-count lookup.
     */
    UserList_Manager userListManager;
    MyDatabaseHelper database;

    /**
     * Created in setUpAds; the AppActionBar constructor and onBackPressed both read it.
     */
    private ReklamatPopupat reklamat;
    /**
     * Assigned in onCreate after setUpButtons has attached the listeners. This works because the
     * listeners only read it when a card is tapped, by which time it is set.
     */
    public MethodCalled method_called;

    //////////////////////////////////////ON CREATE /////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bisedat_fjalite);
        // kategoria is used only as the category argument to AppActionBar below.
        String kategoria = getString(2131886149);
        // Must come after setContentView, since every view lookup needs the layout. This call also
        // draws the first list slots, counts and tint.
        setUpButtons();
        method_called = new MethodCalled(this);

        // Must run before AppActionBar is built, because reklamat is passed to it.
        setUpAds();

        // Wires the back button, title, the two bulk phrase actions, the category string and the
        // ad helper into one action bar.
        new AppActionBar(this,findViewById(R.id.back_button_phrases),findViewById(R.id.favotirt_fjale_title)
                , kategoria, reklamat, findViewById(R.id.delete_all_phrases),findViewById(R.id.set_all_phrases));
    }


    /**
     * Creates the ad helper and starts its banner at once; onBackPressed later asks this same
     * object whether to show a popup.
     */
    private void setUpAds() {
        reklamat = new ReklamatPopupat(this);
        reklamat.startBanner();
    }



    /**
     * Looks up every view first, because each later step reads these fields. It then creates the
     * list manager and database helper, fills the list slots, attaches listeners, and draws the
     * first counts and tint.
     */
    private void setUpButtons() {

//        Menu rigjenerohet nga metoda onResume();

        bisedatTeperditshme = findViewById(R.id.bisedat_teperditshme_search);
        bisedatRestaurant = findViewById(R.id.bisedat_restaurant_search);
        bisedatNepune = findViewById(R.id.bisedat_pune_search);
        bisedatNerruge1 = findViewById(R.id.bisedat_udhetim_search);
        bisedatNehotel = findViewById(R.id.bisedat_hotel_search);
        bisedatNerruge2 = findViewById(R.id.bisedat_shkarkimi_udhetim_search);
        bisedatPyetje = findViewById(R.id.bisedat_pyetje_search);
        bisedatArgumentime = findViewById(R.id.bisedat_dyta_argumentim);

        bisedatTeperditshmeSavedText = findViewById(R.id.bisedat_teperditshme_search_saved);
        bisedatRestaurantSavedText = findViewById(R.id.bisedat_restaurant_search_saved);
        bisedatNepuneSavedText = findViewById(R.id.bisedat_pune_search_saved);
        bisedatNerruge1SavedText = findViewById(R.id.bisedat_udhetim_search_saved);
        bisedatNehotelSavedText = findViewById(R.id.bisedat_hotel_search_saved);
        bisedatNerruge2SavedText = findViewById(R.id.bisedat_shkarkimi_udhetim_search_saved);
        bisedatPyetjeSavedText = findViewById(R.id.bisedat_pyetje_search_saved);
        bisedatArgumentimeSavedText = findViewById(R.id.bisedat_dyta_argumentim_saved);
        online_1_Saved = findViewById(R.id.bisedat_1_online_saved);
        online_2_Saved = findViewById(R.id.bisedat_2_online_saved);
        online_3_Saved = findViewById(R.id.bisedat_3_online_saved);
        online_4_Saved= findViewById(R.id.bisedat_4_online_saved);
        online_5_Saved = findViewById(R.id.bisedat_5_online_saved);
        online_6_Saved = findViewById(R.id.bisedat_6_online_saved);

        //------------------------------------ONLINE MATERIAL CARD VIEW BUTTONS------------------------------------------------//
        userListManager = new UserList_Manager(this);
        database = new MyDatabaseHelper(this);
        newPhrasesButton = findViewById(R.id.buttongenerateWordOnline);
        createListButton = findViewById(R.id.buttoncreate_list_words);
        // Sets the label in code, replacing any text the layout gives the button.
        newPhrasesButton.setText(R.string.check_new_phrases);

        // relativ_N, delete_N and text_N with the same N form one slot; the field number, not the
        // layout id, fixes the slot's position.
        relativ_1_add = findViewById(R.id.category_18_add);
        relativ_2_add = findViewById(R.id.category_45_add);
        relativ_3_add = findViewById(R.id.category_19_add);
        relativ_4_add = findViewById(R.id.category_47_add);
        relativ_5_add = findViewById(R.id.category_20_add);
        relativ_6_add = findViewById(R.id.category_49_add);

        delete_1_add = findViewById(R.id.delete_1_search);
        delete_2_add = findViewById(R.id.delete_2_search);
        delete_3_add = findViewById(R.id.delete_3_search);
        delete_4_add = findViewById(R.id.delete_4_search);
        delete_5_add = findViewById(R.id.delete_5_search);
        delete_6_add = findViewById(R.id.delete_6_search);

        text_1_add = findViewById(R.id.category_18_view);
        text_2_add = findViewById(R.id.category_45_view);
        text_3_add = findViewById(R.id.category_19_view);
        text_4_add = findViewById(R.id.category_47_view);
        text_5_add = findViewById(R.id.category_20_view);
        text_6_add = findViewById(R.id.category_49_view);

        online_1_click = findViewById(R.id.search_category_18_view);
        online_2_click = findViewById(R.id.search_category_45_view);
        online_3_click = findViewById(R.id.search_category_19_view);
        online_4_click = findViewById(R.id.search_category_47_view);
        online_5_click = findViewById(R.id.search_category_20_view);
        online_6_click = findViewById(R.id.search_category_49_view);
        // Loaded before setOnlineView, which receives it.
        hideButtonAnim = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        // First draw of the list slots; onResume runs after onCreate and draws them again.
        userListManager.setOnlineView("bisedat", relativ_1_add, relativ_2_add, relativ_3_add, relativ_4_add, relativ_5_add, relativ_6_add,
                delete_1_add, delete_2_add, delete_3_add, delete_4_add, delete_5_add, delete_6_add, text_1_add, text_2_add, text_3_add, text_4_add,
                text_5_add, text_6_add, hideButtonAnim);
        //------------------------------------ONLINE MATERIAL CARD VIEW BUTTONS------------------------------------------------//

        setUpClickListener();
        checkAllSavedCategory();
        // Reads the subscription state once at startup; onResume reads it again on every return.
        boolean isSubscribedNow = SubscriptionManager.isActiveSubscription(this);
        updateUIBasedOnSubscriptionStatus(isSubscribedNow);
    }


    /**
     * Every listener passes the tapped view, this activity and the category "bisedat" to goToPage.
     * The table name each fixed card passes must match the one checkAllSavedCategory uses for that
     * card's label, or the count would describe a different table than the card opens.
     */
    private void setUpClickListener() {
        bisedatTeperditshme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_called.goToPage(true, getString(R.string.bisedat_3_5_teperditshme), "biseda_te_perditshme", v, false, ActivityBisedat.this, false, "bisedat");
            }
        });

        bisedatRestaurant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_called.goToPage(true, getString(R.string.bisedat_3_1_restaurant), "biseda_ne_restaurant", v, false, ActivityBisedat.this, false, "bisedat");
            }
        });

        bisedatNepune.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This table name starts with "bisedat_" where its neighbours start with
                // "biseda_"; checkAllSavedCategory uses the same spelling, so both places must
                // change together.
                method_called.goToPage(true, getString(R.string.bisedat_3_2_pune), "bisedat_ne_pune", v, false, ActivityBisedat.this, false, "bisedat");

            }
        });

        bisedatNerruge1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_called.goToPage(true, getString(R.string.bisedat_3_3_udhetim), "biseda_ne_udhetim", v, false, ActivityBisedat.this, false, "bisedat");

            }
        });

        bisedatNehotel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_called.goToPage(true, getString(R.string.bisedat_3_4_hotel), "biseda_ne_hotel", v, false, ActivityBisedat.this, false, "bisedat");

            }
        });

        bisedatNerruge2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This card and the two after it pass false as the first argument, and they are
                // the same three cards updateUIBasedOnSubscriptionStatus tints.
                method_called.goToPage(false, getString(R.string.bisedat_3_6_dyte_udhetim), "biseda_ne_udhetim2", v, false, ActivityBisedat.this, false, "bisedat");

            }
        });

        bisedatPyetje.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_called.goToPage(false, getString(R.string.bisedat_3_7_pyetje_teshkurta), "biseda_pytjeteshkurta", v, false, ActivityBisedat.this, false, "bisedat");

            }
        });

        bisedatArgumentime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_called.goToPage(false, getString(R.string.bisedat_3_8_argumentime), "biseda_argumentime", v, false, ActivityBisedat.this, false, "bisedat");

            }
        });

        online_1_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Online cards pass a title key rather than text resolved with getString, and true
                // for both later flags, unlike the fixed cards.
                method_called.goToPage(true, "bisedat_1_title_online", "bisedat_1_online", v, true, ActivityBisedat.this, true, "bisedat");

            }
        });

        online_2_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_called.goToPage(true, "bisedat_2_title_online", "bisedat_2_online", v, true, ActivityBisedat.this, true, "bisedat");

            }
        });

        online_3_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_called.goToPage(true, "bisedat_3_title_online", "bisedat_3_online", v, true, ActivityBisedat.this, true, "bisedat");
            }
        });

        online_4_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_called.goToPage(true, "bisedat_4_title_online", "bisedat_4_online", v, true, ActivityBisedat.this, true, "bisedat");
            }
        });

        online_5_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_called.goToPage(true, "bisedat_5_title_online", "bisedat_5_online", v, true, ActivityBisedat.this, true,"bisedat");
            }
        });

        online_6_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                method_called.goToPage(true, "bisedat_6_title_online", "bisedat_6_online", v, true, ActivityBisedat.this, true, "bisedat");
            }
        });

        createListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new list shows once it is made.
                method_called.createListButton("bisedat", new PopupDismissListener() {
                    @Override
                    public void onDismissPopup() {
                        // The redraw passes the same arguments in the same order as the call in
                        // setUpButtons, so slot N stays bound to the same three views.
                        userListManager.setOnlineView("bisedat", relativ_1_add, relativ_2_add, relativ_3_add, relativ_4_add, relativ_5_add, relativ_6_add,
                                delete_1_add, delete_2_add, delete_3_add, delete_4_add, delete_5_add, delete_6_add, text_1_add, text_2_add, text_3_add, text_4_add,
                                text_5_add, text_6_add, hideButtonAnim);
                    }
                });
            }
        });

        newPhrasesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the generator with the extra "kategoriaActivity" set to "bisedat"; the
                // counts refresh when onResume runs after returning.
                Intent intent = new Intent(ActivityBisedat.this, GenerateWordsOrPhraseActivity.class);
                intent.putExtra("kategoriaActivity", "bisedat");
                startActivity(intent);
            }
        });
    }
    /////////////////////////////////////////////// SETUP BUTTONS /////////////////////////////////////////////

    ////////////////////////////////////////// SHFAQ NQS VERSIONI ESHTE PREMIUM OSE JO ////////////////////////

    private void updateUIBasedOnSubscriptionStatus(boolean isSubscribedNow) {
        // Colours are resolved on each call. Subscribed means white, otherwise purple_100_blur.
        // Only three cards change, and the other five keep their layout colour.
        int color = ContextCompat.getColor(ActivityBisedat.this, android.R.color.white);
        int colorNotSubscribed = ContextCompat.getColor(ActivityBisedat.this, R.color.purple_100_blur);

        if (isSubscribedNow) {
            bisedatNerruge2.setCardBackgroundColor(color);
            bisedatPyetje.setCardBackgroundColor(color);
            bisedatArgumentime.setCardBackgroundColor(color);
        } else {
            bisedatNerruge2.setCardBackgroundColor(colorNotSubscribed);
            bisedatPyetje.setCardBackgroundColor(colorNotSubscribed);
            bisedatArgumentime.setCardBackgroundColor(colorNotSubscribed);
        }
    }
    //////////////////////////////////ALL SAVED CATEGORY////////////////////////////////////////////////////
    public void checkAllSavedCategory() {
        // Eight fixed tables first, then six online ones. Called from setUpButtons at startup and
        // from onResume on every return.
        checkSavedWord(bisedatTeperditshmeSavedText, "biseda_te_perditshme");
        checkSavedWord(bisedatRestaurantSavedText, "biseda_ne_restaurant");
        checkSavedWord(bisedatNepuneSavedText, "bisedat_ne_pune");
        checkSavedWord(bisedatNerruge1SavedText, "biseda_ne_udhetim");
        checkSavedWord(bisedatNehotelSavedText, "biseda_ne_hotel");
        checkSavedWord(bisedatNerruge2SavedText, "biseda_ne_udhetim2");
        checkSavedWord(bisedatPyetjeSavedText, "biseda_pytjeteshkurta");
        checkSavedWord(bisedatArgumentimeSavedText, "biseda_argumentime");


        checkSavedWord(online_1_Saved, "bisedat_1_online");
        checkSavedWord(online_2_Saved, "bisedat_2_online");
        checkSavedWord(online_3_Saved, "bisedat_3_online");
        checkSavedWord(online_4_Saved, "bisedat_4_online");
        checkSavedWord(online_5_Saved, "bisedat_5_online");
        checkSavedWord(online_6_Saved, "bisedat_6_online");
    }

    /**
     * Writes the table's count as plain text; for example, a count of 7 becomes "7". When the
     * table does not exist, the label is left untouched and keeps whatever text it had, either the
     * layout's or an earlier count.
     */
    public void checkSavedWord(TextView textToCheck, String tableName) {
        if (database.tableExists(tableName)) {
            int savedWords = database.countSavedWordsByTable(tableName);
            String showSavedWords = savedWords + "";
            textToCheck.setText(showSavedWords);
        }
    }
    //////////////////////////////////ALL SAVED CATEGORY////////////////////////////////////////////////////

    /////////////////////////////////////// ADS

    @Override
    public void onBackPressed() {
        // back_click runs on every back press, before any readiness check.
        reklamat.back_click(this);
        // Three outcomes: ready with a popup available shows the popup and leaves the activity
        // open; ready without one resets the counter and finishes; not ready finishes at once.
        if (reklamat.isReadyToShow()) {
            if (reklamat.popupi_gatshem()) {
                reklamat.show_popup();
            }else{
                reklamat.resetCounter();
                finish();
            }
        }else{
            finish();
        }
    }

    @Override
    public void onResume() {
        // Refreshes the tint, saved counts and list slots, which other screens may have changed,
        // before calling super.onResume. On first start, this repeats the work setUpButtons just
        // did.
        boolean isSubscribedNow = SubscriptionManager.isActiveSubscription(this);
        updateUIBasedOnSubscriptionStatus(isSubscribedNow);
        checkAllSavedCategory();

        userListManager.setOnlineView("bisedat", relativ_1_add, relativ_2_add, relativ_3_add, relativ_4_add, relativ_5_add, relativ_6_add,
                delete_1_add, delete_2_add, delete_3_add, delete_4_add, delete_5_add, delete_6_add, text_1_add, text_2_add, text_3_add, text_4_add,
                text_5_add, text_6_add, hideButtonAnim);
        super.onResume();
    }
}
