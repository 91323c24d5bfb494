/*
 * Caps an action at three uses per calendar day and keeps the count in private SharedPreferences
 * named "DailyClickPrefs". Both clicksRemaining and incrementClickCount first run
 * resetClicksIfNewDay, so a new day zeroes the count before it is read or raised. resetClickCount
 * zeroes the count at any time, whatever the date.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen

import android.content.Context
import android.content.SharedPreferences
import java.util.Calendar
import java.util.Date

object DailyClickManager {

    private const val DAILY_CLICK_KEY = "dailyClickCount"
    private const val LAST_RESET_DATE_KEY = "lastResetDate"
    private const val MAX_DAILY_CLICKS = 3

    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("DailyClickPrefs", Context.MODE_PRIVATE)
    }

    private fun resetClicksIfNewDay(context: Context) {
        val prefs = getPreferences(context)
        // A missing timestamp reads as 0L, which is treated as the epoch reference date.
        val lastResetTime = prefs.getLong(LAST_RESET_DATE_KEY, 0L)
        val lastReset = if (lastResetTime == 0L) Date(0L) else Date(lastResetTime)
        val today = Calendar.getInstance()

        val lastResetCal = Calendar.getInstance().apply { time = lastReset }

        // When the day differs, the current time becomes the new reference and the count restarts
        // at zero.
        if (today[Calendar.DAY_OF_YEAR] != lastResetCal[Calendar.DAY_OF_YEAR]) {
            prefs.edit()
                .putLong(LAST_RESET_DATE_KEY, System.currentTimeMillis())
                .putInt(DAILY_CLICK_KEY, 0)
                .apply()
        }
    }

    fun clicksRemaining(context: Context): Int {
        resetClicksIfNewDay(context)
        val prefs = getPreferences(context)
        val used = prefs.getInt(DAILY_CLICK_KEY, 0)
        // If 1 use is recorded, 3 - 1 gives 2 remaining. maxOf keeps the result at 0 if the stored
        // count ever exceeds the cap.
        return maxOf(MAX_DAILY_CLICKS - used, 0)
    }

    fun incrementClickCount(context: Context) {
        resetClicksIfNewDay(context)
        val prefs = getPreferences(context)
        val current = prefs.getInt(DAILY_CLICK_KEY, 0)
        // The count stops at 3, so further calls leave it unchanged. apply updates the in-memory
        // values at once, so the next read sees the new count.
        if (current < MAX_DAILY_CLICKS) {
            prefs.edit().putInt(DAILY_CLICK_KEY, current + 1).apply()
        }
    }

    fun resetClickCount(context: Context) {
        getPreferences(context).edit()
            .putInt(DAILY_CLICK_KEY, 0)
            .putLong(LAST_RESET_DATE_KEY, System.currentTimeMillis())
            .apply()
    }
}
