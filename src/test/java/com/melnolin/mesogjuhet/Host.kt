package com.melnolin.mesogjuhet

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import java.io.File
import javax.sound.sampled.AudioSystem
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.GoogleTextToSpeechStandIn
import standin.OpenAIChatStandIn

/**
 * What the device and the outside world give the lesson chat, as the start and the tests give it:
 * the OpenAI and Text-to-Speech stand-ins on this machine, and a media player that plays the spoken
 * file for as long as its audio lasts (Robolectric's player needs that length; lame decodes it).
 */
fun startLessonChatServices(context: Context) {
    OpenAIChatStandIn.start()
    GoogleTextToSpeechStandIn.start()
    val spoken = File(context.cacheDir, "tts_audio.mp3")
    ShadowMediaPlayer.setMediaInfoProvider { source ->
        if (source == DataSource.toDataSource(spoken.absolutePath)) ShadowMediaPlayer.MediaInfo(lengthInMillis(spoken), 0) else null
    }
}

/**
 * Robolectric makes a new Application for each test of a JVM, but lifecycle's AndroidViewModelFactory
 * keeps the first it was given, so a view model made with it would live in an earlier test's files:
 * a test that uses one lets the factory take this test's Application, as a device's only one.
 */
fun forgetEarlierApplications() {
    ViewModelProvider.AndroidViewModelFactory::class.java
        .getMethod("access\$set_instance\$cp", ViewModelProvider.AndroidViewModelFactory::class.java).invoke(null, null)
}

private fun lengthInMillis(mp3: File): Int {
    val wav = File.createTempFile("spoken", ".wav").apply { deleteOnExit() }
    check(ProcessBuilder("lame", "--decode", "--quiet", mp3.path, wav.path).start().waitFor() == 0)
    val stream = AudioSystem.getAudioInputStream(wav)
    return stream.use { (it.frameLength * 1000 / it.format.frameRate).toInt() }
}
