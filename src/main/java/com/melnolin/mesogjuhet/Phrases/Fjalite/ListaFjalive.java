package com.melnolin.mesogjuhet.Phrases.Fjalite;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melnolin.mesogjuhet.Database.MyDatabaseHelper;
import com.melnolin.mesogjuhet.Model.PhrasesJSON;
import com.melnolin.mesogjuhet.R;

import java.util.List;

/**
 * The word list page: the phrases of the table named by the tableName extra, under the
 * titleName extra, each with its Albanian and Italian side.
 */
public class ListaFjalive extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_fjalive);

        ((TextView) findViewById(R.id.lista_title)).setText(getIntent().getStringExtra("titleName"));
        List<PhrasesJSON> phrases = new MyDatabaseHelper(this).getPhrasesList(getIntent().getStringExtra("tableName"));
        ((ListView) findViewById(R.id.lista_fjalive)).setAdapter(
                new ArrayAdapter<PhrasesJSON>(this, android.R.layout.simple_list_item_2, android.R.id.text1, phrases) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View row = super.getView(position, convertView, parent);
                        PhrasesJSON phrase = getItem(position);
                        ((TextView) row.findViewById(android.R.id.text1)).setText(phrase.getNativeW());
                        ((TextView) row.findViewById(android.R.id.text2)).setText(phrase.getForeignW());
                        return row;
                    }
                });
    }
}
