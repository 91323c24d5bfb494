/*
 * Binds a category screen's six user-list slots. setOnlineView pairs each row, delete card and
 * title view by position, and derives the slot's table from the category and the slot number. It
 * shows or hides the row according to whether the database returns a title for that table, and it
 * wires the delete confirmation.
 */
package com.melnolin.mesogjuhet.Util

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.R

/**
 * The six user list slots of a category screen: a slot shows while its list (kategoria_n_online)
 * exists, under the title it was saved with; its delete card drops the list after asking.
 */
class UserList_Manager(private val activity: Activity) {
    private val database = MyDatabaseHelper(activity)

    fun setOnlineView(
        kategoria: String,
        r1: RelativeLayout, r2: RelativeLayout, r3: RelativeLayout, r4: RelativeLayout, r5: RelativeLayout, r6: RelativeLayout,
        d1: CardView, d2: CardView, d3: CardView, d4: CardView, d5: CardView, d6: CardView,
        t1: TextView, t2: TextView, t3: TextView, t4: TextView, t5: TextView, t6: TextView,
        hideAnimation: Animation
    ) {
        // Slot n uses the nth argument of each group; with category "food", the third slot reads
        // the table food_3_online.
        val slots = listOf(Triple(r1, d1, t1), Triple(r2, d2, t2), Triple(r3, d3, t3), Triple(r4, d4, t4), Triple(r5, d5, t5), Triple(r6, d6, t6))
        slots.forEachIndexed { index, (slot, delete, title) ->
            val table = "${kategoria}_${index + 1}_online"
            val saved = database.userListTitle(table)
            // A null title means the table has no saved list, so its row is hidden.
            slot.visibility = if (saved == null) View.GONE else View.VISIBLE
            title.text = saved
            // The listener captures the title read at bind time, so the question names the list as
            // it was when the screen was bound.
            delete.setOnClickListener {
                AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.delete_list_question, saved))
                    .setPositiveButton(R.string.delete) { _, _ ->
                        database.deleteUserList(table)
                        slot.startAnimation(hideAnimation)
                        // Once deleted, the slot reappears only when setOnlineView runs again and
                        // finds a title.
                        slot.visibility = View.GONE
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
        }
    }
}
