package com.melnolin.mesogjuhet.Util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.Interfaces.Insert
import com.melnolin.mesogjuhet.Interfaces.PopupDismissListener
import com.melnolin.mesogjuhet.Phrases.Fjalite.ListaFjalive
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Subscription.Activity.SubscriptionScreenSheetActivity
import com.melnolin.mesogjuhet.Subscription.SubscriptionManager

/**
 * Helpers that the classic screens share: opening pages (a premium page opens the subscription
 * sheet for a non-subscriber), the keyboard, toasts, connectivity and volume.
 */
class MethodCalled(private val activity: Activity) {
    /** The language that speech input listens for. */
    var speechLanguage: String = ""

    /** Opens the words of a photo category; a premium one only for subscribers. */
    fun goToFotoDetect(isFree: Boolean, tableName: String, titleName: String) {
        if (isFree || SubscriptionManager.isActiveSubscription(activity)) {
            activity.startActivity(pageIntent(titleName, tableName, false, "fotoDetect"))
        } else {
            openSubscription()
        }
    }

    /** Opens the word list page of a table; a premium page only for subscribers. */
    fun goToPage(isFree: Boolean, titleName: String, tableName: String, view: View?, isUserList: Boolean,
                 activity: Activity, isOnline: Boolean, categoryActivity: String) {
        if (isFree || SubscriptionManager.isActiveSubscription(activity)) {
            hapeFaqen(titleName, tableName, view, isUserList, activity, isOnline, categoryActivity)
        } else {
            openSubscription()
        }
    }

    /** Opens the word list page of a table. */
    fun hapeFaqen(titleName: String, tableName: String, view: View?, isUserList: Boolean,
                  activity: Activity, isOnline: Boolean, categoryActivity: String) {
        activity.startActivity(pageIntent(titleName, tableName, isUserList, categoryActivity))
    }

    private fun pageIntent(titleName: String, tableName: String, isUserList: Boolean, categoryActivity: String) =
        Intent(activity, ListaFjalive::class.java)
            .putExtra("titleName", titleName)
            .putExtra("tableName", tableName)
            .putExtra("isUserList", isUserList)
            .putExtra("categoryActivity", categoryActivity)

    private fun openSubscription() {
        activity.startActivity(Intent(activity, SubscriptionScreenSheetActivity::class.java))
    }

    /**
     * Asks for the name of a new user list of the category and saves it under the lowest free
     * number; the listener hears once the list is made.
     */
    fun createListButton(kategoria: String, listener: PopupDismissListener) {
        val database = MyDatabaseHelper(activity)
        val name = EditText(activity).apply { hint = activity.getString(R.string.label_list_name) }
        AlertDialog.Builder(activity)
            .setTitle(R.string.create_list)
            .setView(name)
            .setPositiveButton(R.string.button_save_list) { _, _ ->
                val number = database.numberOfFreeTableOnline(kategoria)
                if (name.text.isBlank()) {
                    show_toast(activity.getString(R.string.textfield_is_required))
                } else if (number == 100) {
                    show_toast(activity.getString(R.string.OnlineListLimitReached))
                } else {
                    database.insertUserList(kategoria, number, name.text.toString().trim(), object : Insert {
                        override fun onInsertComplete() = listener.onDismissPopup()

                        override fun onInsertFailed() = show_toast(activity.getString(R.string.unknownErrorMessage))
                    })
                }
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    fun requestAndShowKeyboard(editText: EditText) {
        editText.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(view: View) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun show_toast(text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    fun checkInternetConnectivity(): Boolean {
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Asks for sound when the media volume is off. */
    fun checkVolumeLevel() {
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            show_toast(activity.getString(R.string.volume_is_off))
        }
    }
}
