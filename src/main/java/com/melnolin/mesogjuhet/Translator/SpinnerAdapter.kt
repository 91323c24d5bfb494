/*
 * Backs the language spinners with a BaseAdapter over two parallel arrays. languages gives the
 * count, the items and the row text, and images gives the flag at the same position, so images
 * must be at least as long.
 */
package com.melnolin.mesogjuhet.Translator

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/** The language spinners' rows: each language's name beside its flag. */
class SpinnerAdapter(private val activity: Activity, private val languages: Array<String>, private val images: IntArray) : BaseAdapter() {
    override fun getCount() = languages.size

    override fun getItem(position: Int) = languages[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
        (convertView as? TextView ?: TextView(activity)).apply {
            text = languages[position]
            textSize = 18f
            setPadding(24, 24, 24, 24)
            compoundDrawablePadding = 24
            setCompoundDrawablesWithIntrinsicBounds(images[position], 0, 0, 0)
        }
}
