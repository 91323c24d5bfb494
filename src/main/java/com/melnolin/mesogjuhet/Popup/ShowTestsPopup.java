/*
 * Shows a dialog of seven test choices for one category's phrase list. Tapping a choice dims its
 * icon, shows a pressed image and starts that test's activity, with the phrases split into native
 * and foreign word lists. Views are looked up in onCreate, so resetState and the handlers work
 * only after the dialog is created. Closing or dismissing restores every icon and notifies the
 * listener given to setDismissListener. With no listener set, the close button does nothing and
 * dismissal leaves the icons dimmed.
 */
package com.melnolin.mesogjuhet.Popup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.melnolin.mesogjuhet.Interfaces.PopupDismissListener;
import com.melnolin.mesogjuhet.Model.PhrasesJSON;
import com.melnolin.mesogjuhet.R;
import com.melnolin.mesogjuhet.Testet.Bashko_Fjalite.BashkoFjalite_level;
import com.melnolin.mesogjuhet.Testet.Duke_Ndegjuar.Duke_ndegjuar_level;
import com.melnolin.mesogjuhet.Testet.Duke_Shkruar.Duke_shkruar_level;
import com.melnolin.mesogjuhet.Testet.Formulo_Fjalin.FormuloFjalin_level;
import com.melnolin.mesogjuhet.Testet.Permes_Checkbox.Permes_checkbox_level;
import com.melnolin.mesogjuhet.Testet.Vendos_FjalitNeVend.Vendos_FjalitNeVend_level;
import com.melnolin.mesogjuhet.Testet.Vendos_ShkronjatNeVend.GjejVendineShkronjes_level;

import java.util.ArrayList;

public class ShowTestsPopup extends Dialog {
    Context context;
    String categoryName;
    /**
     * The same list goes to whichever test is picked.
     */
    ArrayList<PhrasesJSON> phrasesListSelected;
    ImageView vendosFjalet,vendosShkronjat,selektoFjalen,bashkoFjalet,shkruajFjalen, degjoFjalen,formulo_fjalin;
    /**
     * Null until setDismissListener is called; both close paths check it before acting.
     */
    private PopupDismissListener dismissListener;

    public ShowTestsPopup(Context context,String categoryName,ArrayList<PhrasesJSON> phrasesListSelected){
        super(context);
        this.context=context;
        this.categoryName=categoryName;
        this.phrasesListSelected=phrasesListSelected;

    }


    /**
     * Builds the launch Intent from the application context. The two word lists are filled in
     * phrase order, so index i of fjalet_amtare pairs with index i of fjalet_e_huaja. For three
     * phrases, each list holds three entries. An empty phrase list still starts the test, with
     * empty lists.
     */
    private void goToTest(ArrayList<PhrasesJSON> Fjalet_e_paperdorura,String levelName,String testName,Class activityClass){
        Intent intent=new Intent(context.getApplicationContext(),activityClass);
        ArrayList<String> fjalet_amtare=new ArrayList<>();
        ArrayList<String> fjalet_e_huaja=new ArrayList<>();
        ArrayList<String> fjalet_sound=new ArrayList<>();

        for (PhrasesJSON phrase: Fjalet_e_paperdorura){
            fjalet_amtare.add(phrase.getNativeW());
            fjalet_e_huaja.add(phrase.getForeignW());
        }

        intent.putStringArrayListExtra("fjalet_amtare",fjalet_amtare);
        intent.putStringArrayListExtra("fjalet_e_huaja",fjalet_e_huaja);
        intent.putExtra("titleName", levelName);
        intent.putExtra("shared_name",categoryName);
        intent.putStringArrayListExtra("emrat_sound",fjalet_sound);

        // A blank or all-whitespace name leaves LEVEL unset; each call in this dialog passes an
        // empty name, so none of them set it.
        if(!testName.trim().isEmpty()){
            intent.putExtra("LEVEL",testName);
        }

        // The dialog is not dismissed here, so it stays shown while the test opens.
        context.startActivity(intent);
    }

    /**
     * Gives each of the seven icons its own resting image at full opacity, undoing the pressed
     * look from the tile handlers. It dereferences the view fields, so it must not run before
     * onCreate.
     */
    private void resetState(){
        bashkoFjalet.setImageResource(2131230865);
        bashkoFjalet.setAlpha(1f);

        vendosFjalet.setImageResource(2131231737);
        vendosFjalet.setAlpha(1f);

        vendosShkronjat.setImageResource(2131230895);
        vendosShkronjat.setAlpha(1f);

        selektoFjalen.setImageResource(2131231552);
        selektoFjalen.setAlpha(1f);

        shkruajFjalen.setImageResource(2131231774);
        shkruajFjalen.setAlpha(1f);

        degjoFjalen.setImageResource(2131231143);
        degjoFjalen.setAlpha(1f);

        formulo_fjalin.setImageResource(2131230971);
        formulo_fjalin.setAlpha(1f);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires the window feature to be requested before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2131493027);
        Window window = getWindow();
        // getWindow can return null, hence the check; the popup then spans the full width and
        // wraps its height.
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        ImageView closeLevelPopup = findViewById(R.id.closeLevelPopup);
        GridLayout gridLayout = findViewById(R.id.gridLayout);
        bashkoFjalet =findViewById(R.id.bashkoFjalet);
        vendosFjalet =findViewById(R.id.vendosFjalet);
        vendosShkronjat =findViewById(R.id.vendosShkronjat);
        selektoFjalen =findViewById(R.id.selektoFjalen);
        shkruajFjalen =findViewById(R.id.shkruajFjalen);
        degjoFjalen=findViewById(R.id.degjoFjalen);
        formulo_fjalin=findViewById(R.id.formulo_fjalin);


        // Each tile handler follows one pattern: show the shared pressed image at 0.7 alpha, then
        // start its test with the tile's title string. The pressed look stays until resetState
        // runs.
        bashkoFjalet.setOnClickListener(v -> {
            bashkoFjalet.setImageResource(2131230864);
            bashkoFjalet.setAlpha(0.7f);
            goToTest(phrasesListSelected,context.getString(2131886140),"",BashkoFjalite_level.class);
        });

        vendosFjalet.setOnClickListener(v -> {
            vendosFjalet.setImageResource(2131230864);
            vendosFjalet.setAlpha(0.7f);
            goToTest(phrasesListSelected,context.getString(2131886832),"",Vendos_FjalitNeVend_level.class);
        });

        vendosShkronjat.setOnClickListener(v -> {
            vendosShkronjat.setImageResource(2131230864);
            vendosShkronjat.setAlpha(0.7f);
            goToTest(phrasesListSelected,context.getString(2131886833),"",GjejVendineShkronjes_level.class);
        });

        selektoFjalen.setOnClickListener(v -> {
            selektoFjalen.setImageResource(2131230864);
            selektoFjalen.setAlpha(0.7f);
            goToTest(phrasesListSelected,context.getString(2131886638),"",Permes_checkbox_level.class);
        });


        shkruajFjalen.setOnClickListener(v -> {
            shkruajFjalen.setImageResource(2131230864);
            shkruajFjalen.setAlpha(0.7f);
            goToTest(phrasesListSelected,context.getString(2131886235),"",Duke_shkruar_level.class);
        });

        degjoFjalen.setOnClickListener(v -> {
            degjoFjalen.setImageResource(2131230864);
            degjoFjalen.setAlpha(0.7f);
            goToTest(phrasesListSelected,context.getString(2131886234),"",Duke_ndegjuar_level.class);
        });

        formulo_fjalin.setOnClickListener(v -> {
            formulo_fjalin.setImageResource(2131230864);
            formulo_fjalin.setAlpha(0.7f);
            goToTest(phrasesListSelected,context.getString(2131886288),"",FormuloFjalin_level.class);
        });

        // Acts only when a listener is set. resetState runs before dismiss so the icons are
        // restored for the next show.
        closeLevelPopup.setOnClickListener(view -> {
            if (dismissListener != null) {
                resetState();
                dismiss();

                dismissListener.onDismissPopup();
            }
        });

        // Also runs when the close button's dismiss() fires, so with a listener set, resetState
        // and onDismissPopup run twice per close. The dismiss() inside has no further effect on a
        // dialog already dismissed.
        setOnDismissListener(dialog -> {
            if (dismissListener != null) {
                resetState();
                dismiss();

                dismissListener.onDismissPopup();
            }
        });

    }

    /**
     * May be called before or after show, since the handlers read the field at click and dismiss
     * time, not in onCreate.
     */
    public void setDismissListener(PopupDismissListener listener) {
        this.dismissListener = listener;
    }

}
