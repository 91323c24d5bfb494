/*
 * Checks FreeTimeTracker's per-device "free time exhausted" record in Firebase. The record is
 * marked, read and reset, and a record stamped a day earlier must read as not exhausted. Each read
 * runs through awaitWithMainLooper, which idles the main looper while it waits for the result.
 */
package com.melnolin.mesogjuhet.Util

import com.google.firebase.FirebaseApp
import com.google.firebase.database.FirebaseDatabase
import com.melnolin.mesogjuhet.awaitWithMainLooper
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FreeTimeTrackerTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    /**
     * The exhausted check is read through awaitWithMainLooper each time it is called.
     */
    private fun exhausted() = awaitWithMainLooper { FreeTimeTracker.hasFreeTimeExhausted(context) }

    @Test
    fun marksReadsAndResetsTheDevice() {
        assertFalse(exhausted())

        FreeTimeTracker.markFreeTimeAsExhausted(context)
        assertTrue(exhausted())

        FreeTimeTracker.resetFreeTime(context)
        assertFalse(exhausted())
    }

    @Test
    fun recordOfAnEarlierDayDoesNotCount() {
        FreeTimeTracker.markFreeTimeAsExhausted(context)
        // The record's server_timestamp is overwritten with now minus 24 hours, so the mark
        // appears to come from the day before.
        FirebaseDatabase.getInstance().getReference("free_time_exhausted_devices")
            .child(FreeTimeTracker.getDeviceId(context)).child("server_timestamp")
            .setValue(System.currentTimeMillis() - 24 * 60 * 60 * 1000L)

        assertFalse(exhausted())
    }
}
