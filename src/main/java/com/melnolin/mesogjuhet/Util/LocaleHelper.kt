/*
 * Builds a Context whose resources use the language saved under "app_lang" in the "Settings"
 * preferences, falling back to "en".
 */
package com.melnolin.mesogjuhet.Util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {
    @JvmStatic
    fun setAppLocale(context: Context): Context {
        val prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        val lang = prefs.getString("app_lang", "en") ?: "en"
        val locale = Locale(lang)
        // Changes the process-wide default locale, which Locale.getDefault() callers elsewhere
        // also pick up.
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        // The passed context is left unchanged, so the caller must use the returned one.
        return context.createConfigurationContext(config)
    }
}
