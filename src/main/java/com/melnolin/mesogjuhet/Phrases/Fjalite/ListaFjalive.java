package com.melnolin.mesogjuhet.Phrases.Fjalite;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnolin.mesogjuhet.Database.MyDatabaseHelper;
import com.melnolin.mesogjuhet.Model.PhrasesJSON;
import com.melnolin.mesogjuhet.Popup.AddNewPhrasePopup;
import com.melnolin.mesogjuhet.Popup.ShowTestsPopup;
import com.melnolin.mesogjuhet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The word list page: the phrases of the table named by the tableName extra, under the
 * titleName extra, each with its Albanian and Italian side; its buttons open the tests of these
 * phrases and the popup that adds one to the table.
 */
public class ListaFjalive extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_fjalive);

        MyDatabaseHelper database = new MyDatabaseHelper(this);
        String table = getIntent().getStringExtra("tableName");
        // a user list's page is named by its key; its title is the one it was saved with
        String saved = getIntent().getBooleanExtra("isUserList", false) ? database.userListTitle(table) : null;
        String title = saved != null ? saved : getIntent().getStringExtra("titleName");
        ((TextView) findViewById(R.id.lista_title)).setText(title);
        List<PhrasesJSON> phrases = database.getPhrasesList(table);
        ListView list = findViewById(R.id.lista_fjalive);
        CustomList adapter = new CustomList(this, phrases);
        list.setAdapter(adapter);

        findViewById(R.id.lista_testet).setOnClickListener(v -> {
            ShowTestsPopup tests = new ShowTestsPopup(this, table, new ArrayList<>(phrases));
            tests.setDismissListener(() -> { });
            tests.show();
        });
        findViewById(R.id.lista_shto).setOnClickListener(v ->
                new AddNewPhrasePopup(this, phrases, table, list, adapter, title).show());
    }
}
