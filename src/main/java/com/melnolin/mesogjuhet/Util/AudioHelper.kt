/*
 * Reports whether the music stream's volume is currently zero, reading it from the system
 * AudioManager on every call.
 */
package com.melnolin.mesogjuhet.Util

import android.content.Context
import android.media.AudioManager

object AudioHelper {
    fun isVolumeMuted(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        return currentVolume == 0
    }
}
