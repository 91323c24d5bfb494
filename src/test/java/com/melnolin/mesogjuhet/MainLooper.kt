package com.melnolin.mesogjuhet

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper, as the app's main thread would, frame by frame (the looper's clock moves
 * 16 ms a turn), until [done] holds (at most 30 s: a loaded machine is slow).
 */
fun idleMainUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(5)
    }
    check(done()) { "timed out waiting on the main looper" }
}

/**
 * Lets the main looper finish the frames it has scheduled. Robolectric drops what is still queued
 * when a test ends, and Compose, waiting on a dropped frame, then does not recompose in the next
 * test of the class; a Compose test ends with this.
 */
fun finishPendingFrames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

/** Runs a suspending call off the main thread while the main looper delivers its callbacks. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T> awaitWithMainLooper(block: suspend () -> T): T {
    val result = GlobalScope.async(Dispatchers.IO) { block() }
    idleMainUntil { result.isCompleted }
    return runBlocking { result.await() }
}
