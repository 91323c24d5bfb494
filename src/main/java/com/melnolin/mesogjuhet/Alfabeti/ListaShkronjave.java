/*
 * Adapts a list of Alfabeti items to the platform's one-line list row, so that a ListView shows
 * the letter itself rather than each item's toString text.
 */
package com.melnolin.mesogjuhet.Alfabeti;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melnolin.mesogjuhet.Alfabeti.Model.Alfabeti;

import java.util.List;

/** One row a letter of the alphabet. */
public class ListaShkronjave extends ArrayAdapter<Alfabeti> {
    public ListaShkronjave(Activity activity, List<Alfabeti> letters) {
        super(activity, android.R.layout.simple_list_item_1, letters);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because simple_list_item_1 is a single TextView; super recycles
        // convertView, and setText replaces the toString text that ArrayAdapter already put in.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getShkronja());
        return row;
    }
}
