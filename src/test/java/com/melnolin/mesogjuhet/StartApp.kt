package com.melnolin.mesogjuhet

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog

/**
 * Starts the app as the system would (README): MesoApplication, then the launcher activity or the one
 * named by -Dactivity, with the lesson chat's stand-ins on this machine; taps the text named by -Dclick
 * (a lesson of the list opens it); writes a PNG of its screen and prints its path, the texts shown and the log.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        startLessonChatServices()
        settle() // the application start's own work first, as on a device
        val name = System.getProperty("activity").orEmpty()
        val intent = if (name.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)
        else Intent().setClassName(app, if (name.startsWith(".")) app.packageName + name else name)
        intent?.putExtras(System.getProperties().stringPropertyNames().filter { it.startsWith("extra.") }
            .fold(android.os.Bundle()) { extras, key -> extras.apply { putString(key.removePrefix("extra."), System.getProperty(key)) } })
        val activity = intent?.let {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get()
        }
        settle()
        System.getProperty("click")?.let { text ->
            // an open lesson's spinners turn for ever: from here on, frames come as the clock moves
            ShadowChoreographer.setPaused(true)
            clickOnText(activity!!, text)
            repeat(5) { settle() }
        }
        if (activity == null) {
            println("No activity to launch: the application start ran")
        } else {
            // the topmost window: a dialog or sheet over the activity, if one is shown
            val bitmap = draw(windows(activity).last())
            val png = File("target/start/${activity.javaClass.simpleName}.png").apply { parentFile!!.mkdirs() }
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen of ${activity.javaClass.name}: ${png.absolutePath}")
            println("Texts shown:")
            shownTexts(activity).forEach { println("  $it") }
        }
        println("Log:")
        ShadowLog.getLogs().forEach { println("  ${it.tag}: ${it.msg}") }
    }

    private fun settle() = repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); Thread.sleep(10) }
}
