package com.melnolin.mesogjuhet.Util

import android.os.Handler
import android.os.Looper

/** Runs an action on the main thread after a delay. */
object Extender {
    fun executeAfterDelay(action: () -> Unit, delayMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
    }
}
