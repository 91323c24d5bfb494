package com.melnolin.mesogjuhet

import androidx.lifecycle.ViewModelProvider
import com.google.firebase.FirebaseApp
import java.io.File
import javax.sound.sampled.AudioSystem
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.GoogleTextToSpeechStandIn
import standin.OpenAIChatStandIn

/**
 * What the device and the outside world give the lesson chat, as the start and the tests give it:
 * the OpenAI and Text-to-Speech stand-ins on this machine, and a media player that plays the spoken
 * file for as long as its audio lasts (Robolectric's player needs that length; lame decodes it).
 */
fun startLessonChatServices() {
    OpenAIChatStandIn.start()
    GoogleTextToSpeechStandIn.start()
    // any test's spoken file: one still on its way when its test ended plays in the next one
    val path = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }
    ShadowMediaPlayer.setMediaInfoProvider { source ->
        File(path.get(source) as String).takeIf { it.name == "tts_audio.mp3" }?.let { ShadowMediaPlayer.MediaInfo(lengthInMillis(it), 0) }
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

/** Ends a screen's test: gone with its screen, endless animations stop asking for frames, and the last ones can finish. */
fun closeScreens(opened: List<ActivityController<*>>) {
    opened.forEach { it.pause().stop().destroy() }
    finishPendingFrames()
    ShadowChoreographer.setPaused(false)
    FirebaseApp.clearInstancesForTest()
}

private fun lengthInMillis(mp3: File): Int {
    val wav = File.createTempFile("spoken", ".wav").apply { deleteOnExit() }
    check(ProcessBuilder("lame", "--decode", "--quiet", mp3.path, wav.path).start().waitFor() == 0)
    val stream = AudioSystem.getAudioInputStream(wav)
    return stream.use { (it.frameLength * 1000 / it.format.frameRate).toInt() }
}
