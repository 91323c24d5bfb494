/*
 * Builds the settings dialogs on the given activity and wires each control to an action: store,
 * web, share or email intents, choosing the app language, or resetting the remote database.
 * showSettingDialog is the entry point, and most of its cards dismiss it and open a further
 * dialog. Resets are limited to one per calendar day by a timestamp in SharedPreferences. That
 * timestamp is written only after a successful reset and read before the next attempt. The
 * language choice is saved in a separate preferences file and applied by recreating the activity,
 * and two helpers convert a TimePicker choice to and from epoch milliseconds.
 */
package com.melnolin.mesogjuhet.Popup

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TimePicker

import androidx.cardview.widget.CardView

import com.melnolin.mesogjuhet.Database.Firebase.FireBaseStorage
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Util.MethodCalled
import com.melnolin.mesogjuhet.Interfaces.Method
import com.google.android.material.button.MaterialButton

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SettingsPopup(private val context: Activity) {

    private val methodCalled = MethodCalled(context)
    /**
     * Reset bookkeeping lives in the MyPreferences file, while the language choice is stored
     * separately under Settings.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    private val fireBaseStorage =  FireBaseStorage(context)

    companion object{
        private const val PREF_NAME = "MyPreferences"
        private const val LAST_RESET_DATE_KEY = "LastResetDate"
    }

    /**
     * Runs one reset attempt from the confirmation dialog's delete button. The button is made
     * unclickable and the progress bar shown first, so repeated taps cannot start a second request
     * while one is pending. Every failure path hides the bar and re-enables the button, while
     * success dismisses the whole dialog instead.
     */
    private fun resetDatabase(resetProgressBar : ProgressBar, reset : View, resetDialog : Dialog){
        reset.isClickable = false
        resetProgressBar.setVisibility(View.VISIBLE)

        // The daily limit is checked before connectivity, so a second attempt on the same day is
        // refused even when offline.
        if(canResetDatabase()){
            if(methodCalled.checkInternetConnectivity()){
                fireBaseStorage.deleteAllTableAndResetDatabase(object : Method {
                    override fun onMethodComplete() {
                        resetProgressBar.setVisibility(View.GONE)
                        // The timestamp is written only here, so a failed or offline attempt does
                        // not use up the day's reset.
                        storeLastResetDate()
                        methodCalled.show_toast(context.getString(R.string.resetSuccessfully))
                        resetDialog.dismiss()
                    }
                    override fun onMethodFailed() {
                        resetProgressBar.setVisibility(View.GONE)
                        methodCalled.show_toast(context.getString(R.string.unknownErrorMessage))
                        reset.isClickable = true
                    }
                })
            }
            else{
                methodCalled.show_toast(context.getString(R.string.unable_connect_the_internet))
                resetProgressBar.setVisibility(View.GONE)
                reset.isClickable = true
            }
        }
        else{
            resetProgressBar.setVisibility(View.GONE)
            methodCalled.show_toast(context.getString(R.string.can_not_reset_database))
            reset.isClickable = true
        }
    }



    // Store the current date as the last reset date in SharedPreferences
    internal fun storeLastResetDate() {
        // Saves the current time as epoch milliseconds; apply() updates the in-memory preferences
        // at once and writes to disk asynchronously.
        val currentDate = Date()
        preferences.edit().putLong(LAST_RESET_DATE_KEY, currentDate.time).apply()
    }

    // Check if the database can be reset based on the last reset date stored in SharedPreferences
    fun canResetDatabase(): Boolean {
        // -1 is the default for a missing key and means no reset was ever stored, so the first
        // reset is always allowed.
        val lastResetDateMillis = preferences.getLong(LAST_RESET_DATE_KEY, -1)
        if (lastResetDateMillis == -1L) {
            return true
        }

        // Compares calendar days in the default time zone, not 24-hour spans, so a reset at 23:59
        // allows another at 00:01. Day 200 of one year against day 200 of the next differs by
        // year, so that is allowed too.
        val lastResetDate = Calendar.getInstance().apply { time = Date(lastResetDateMillis) }
        val currentDate = Calendar.getInstance()

        // Get the day of the year for the current date and last reset date
        val currentDayOfYear = currentDate.get(Calendar.DAY_OF_YEAR)
        val lastResetDayOfYear = lastResetDate.get(Calendar.DAY_OF_YEAR)

        // If the current day of the year is different from the last reset day of the year
        return currentDayOfYear != lastResetDayOfYear || currentDate.get(Calendar.YEAR) != lastResetDate.get(Calendar.YEAR)
    }


    fun showRatingDialog() {
        val ratingDialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_rating)
            show()
            // Stretches the shown window to full width with height fitting the content; the other
            // dialogs here use the same sizing except the language list.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val rate = ratingDialog.findViewById<MaterialButton>(R.id.rate_now_from_settings)
        val cancel = ratingDialog.findViewById<MaterialButton>(R.id.cancel_rating)

        rate.setOnClickListener {
            openPlayStoreForRating()
            ratingDialog.dismiss()
        }

        cancel.setOnClickListener {
            ratingDialog.dismiss()
        }
    }

    /**
     * Tries the market: scheme first, which needs an installed store app; if no activity handles
     * it, ActivityNotFoundException leads to the web listing for the same package.
     */
    fun openPlayStoreForRating() {
        val playStorePackageName = context.getPackageName()
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + playStorePackageName)))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + playStorePackageName)))
        }
    }


    fun resetDatabaseDialog() {
        val resetDialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.alert_delete_user_all_items)
            show()
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val delete = resetDialog.findViewById<MaterialButton>(R.id.delete_items)
        val cancel = resetDialog.findViewById<MaterialButton>(R.id.delete_cancel)
        val resetProgressBar  = resetDialog.findViewById<ProgressBar>(R.id.reset_progress_bar)
        delete.setOnClickListener {
            resetDatabase(resetProgressBar,it,resetDialog)
        }
        cancel.setOnClickListener {
            resetDialog.dismiss()
        }
    }

    /**
     * Privacy policy and more apps leave this menu open behind the launched activity, while the
     * other five cards dismiss it after opening their own dialog or chooser.
     */
    fun showSettingDialog(){
            val settingsDialog = Dialog(context).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.settings_dialog)
                show()
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val privacy_policy = settingsDialog.findViewById<CardView>(R.id.privacy_policy)
            val more= settingsDialog.findViewById<CardView>(R.id.more)
            val feedback = settingsDialog.findViewById<CardView>(R.id.feedback)
            val rate_app= settingsDialog.findViewById<CardView>(R.id.rate_app)
            val share_app  = settingsDialog.findViewById<CardView>(R.id.share_app)
            val reset= settingsDialog.findViewById<CardView>(R.id.reset_database)
            val language = settingsDialog.findViewById<CardView>(R.id.language)
            privacy_policy.setOnClickListener {
                privacyPolicyMethod()
            }
            more.setOnClickListener {
                moreAppMethod()
            }
            feedback.setOnClickListener {
                feedbackDialog()
                settingsDialog.dismiss()
            }
            rate_app.setOnClickListener {
                showRatingDialog()
                settingsDialog.dismiss()
            }
            share_app.setOnClickListener {
                shareAppMethod()
                settingsDialog.dismiss()
            }
            reset.setOnClickListener {
                resetDatabaseDialog()
                settingsDialog.dismiss()
            }
        language.visibility = View.VISIBLE
            language.setOnClickListener {
                appLanguageDialog()
                settingsDialog.dismiss()
            }
        }

    /**
     * The dialog stays open after sending; only cancel closes it.
     */
    fun feedbackDialog(){
        val dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.feedback_dialog)
            show()
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val getFeedback = dialog.findViewById<EditText>(R.id.get_feedback)
        val send = dialog.findViewById<MaterialButton>(R.id.get_feedback_)
        val cancel = dialog.findViewById<MaterialButton>(R.id.get_feedback_cancel)
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        send.setOnClickListener {
            val feedback = getFeedback.text.toString()
            // Any text of at least one character is sent, and an empty field only shows a toast.
            if(feedback.length > 0){
                // Subject and body go through Uri.encode, so spaces, ampersands or line breaks in
                // the feedback cannot break the mailto query. ACTION_SENDTO with a mailto URI
                // offers only apps that handle email.
                val uriText: String = "mailto:" + context.getString(R.string.feedback_email)+"?subject="+Uri.encode(context.getString(R.string.translated_feedback)+" - "+context.getString(R.string.app_name))+"&body=" + Uri.encode(feedback)
                val uri: Uri = Uri.parse(uriText)
                val sendIntent = Intent(Intent.ACTION_SENDTO)
                sendIntent.data = uri
                try {
                    context.startActivity(sendIntent)
                } catch (e: ActivityNotFoundException) {
                    // No email client is installed
                    methodCalled.show_toast(context.getString(R.string.unknownErrorMessage))
                }
            }
            else{
                methodCalled.show_toast(context.getString(R.string.feedback_can_not_be_empty))
            }
        }
    }

    fun privacyPolicyMethod(){
        val openURL = Intent(Intent.ACTION_VIEW)
        openURL.data = Uri.parse(context.getString(R.string.privacy_policy_url))
        context.startActivity(openURL)
    }
    /**
     * Shares a plain-text store link built from this app's package name through the system
     * chooser.
     */
    fun shareAppMethod(){
        val appPackageName = context.packageName
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.setType("text/plain")
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.translate_app))
        val msg = "https://play.google.com/store/apps/details?id=" + appPackageName
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg)
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.share_via)))
    }

    /**
     * The MyLanguages and MyLanguagesShort resources are comma-separated lists paired by position,
     * so the third name selects the third code; each name needs a code at the same index.
     */
    private fun appLanguageDialog() {
        val languages = context.getString(R.string.MyLanguages).split(",")
        val languageCodes =context.getString(R.string.MyLanguagesShort).split(",")
        val languageDialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.recycle_language)
        }
        val buttonContainer = languageDialog.findViewById(R.id.top) as LinearLayout

        // A single LayoutParams object is shared by every button; setMargins takes pixels, so each
        // button gets a 16-pixel gap above it.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, 16, 0, 0)
        }
        languages.forEachIndexed { index, languageName ->
            val languageCode = languageCodes[index].trim()
            // Each button shows the trimmed name, and tapping it applies the code at the same
            // index and closes the dialog.
            val button = Button(context).apply {
                text = languageName.trim()
                setBackgroundColor(context.getColor(R.color.white))
                setTextColor(context.getColor(R.color.black))
                this.layoutParams = layoutParams // Apply margin to the button
                isAllCaps = false
                setOnClickListener {
                    setLocale(languageCode)
                    languageDialog.dismiss()
                }
            }
            button.let { buttonContainer.addView(it) }
        }
        // Shown only after all buttons are added; unlike the other dialogs it keeps its default
        // window size.
        languageDialog.show()
    }

    /**
     * Applies the code to the process default locale and to this activity's resources, then saves
     * it under app_lang in the Settings file.
     */
    private fun setLocale(languageCode: String) {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)

        val config = Configuration()
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)

        // Save the selected language preference
        val prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        prefs.edit().putString("app_lang", languageCode).apply()

        // Restart the activity to apply changes
        if (context is Activity) {
            // Recreating the activity rebuilds its views, so strings load in the new locale.
            context.recreate()
        }
    }


    /**
     * Formats epoch milliseconds as 12-hour time with an AM/PM marker in the default locale,
     * dropping the date; in an English locale 21:05 becomes 09:05 PM.
     */
    fun getDateFromTriggerTime(timeMillis: Long): String {
        val dateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault()) // Adjust the format as needed
        return dateFormat.format(Date(timeMillis))
    }


    /**
     * Turns the picker's hour and minute into their next future occurrence in epoch milliseconds.
     * At 14:30, picking 09:15 gives today at 09:15:00, which has already passed, so one day is
     * added to get tomorrow at 09:15. Picking 16:00 stays today.
     */
    fun triggerTimeFromTimePicker(timePicker: TimePicker): Long {
        val hour = timePicker.hour
        val minute = timePicker.minute
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0

        // If the selected time is before the current time, add one day
        if (Calendar.getInstance().after(calendar)) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return calendar.timeInMillis
    }

    /**
     * Opens the publisher search in a store app and falls back to the web developer page when no
     * app handles the market: link.
     */
    fun moreAppMethod(){
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + "Example Developer")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + "Example Developer")))
        }
    }
}
