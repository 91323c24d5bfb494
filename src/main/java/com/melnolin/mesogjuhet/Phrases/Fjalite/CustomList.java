package com.melnolin.mesogjuhet.Phrases.Fjalite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melnolin.mesogjuhet.Model.PhrasesJSON;

import java.util.List;

/**
 * The rows of the word list page, each phrase's Albanian side over its Italian side. It shows the
 * list it is given, so a phrase added through it is in that list too.
 */
public class CustomList extends ArrayAdapter<PhrasesJSON> {
    public CustomList(Context context, List<PhrasesJSON> phrases) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, phrases);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        PhrasesJSON phrase = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(phrase.getNativeW());
        ((TextView) row.findViewById(android.R.id.text2)).setText(phrase.getForeignW());
        return row;
    }
}
