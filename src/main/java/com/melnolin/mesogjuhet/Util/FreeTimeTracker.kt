/*
 * Stores and reads, in the Firebase Realtime Database, a per-device record under a node keyed by
 * the device id saying that free time has been used up. hasFreeTimeExhausted first reads the
 * server clock offset, then the device record, and answers true only when the record is flagged
 * exhausted and its server timestamp falls on the same calendar date as the offset-corrected
 * current time. Any missing data or read failure resolves to false. markFreeTimeAsExhausted writes
 * the record and resetFreeTime deletes it; both return at once and only log the outcome.
 */
package com.melnolin.mesogjuhet.Util

import android.content.Context
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@StabilityInferred(parameters = 1)
object FreeTimeTracker {
    private const val TAG = "FreeTimeTracker"
    private const val FIREBASE_PATH = "free_time_exhausted_devices"

    /**
     * Every branch below resumes the continuation exactly once: each of the two onCancelled
     * callbacks and each exit of the inner onDataChange.
     */
    suspend fun hasFreeTimeExhausted(context: Context): Boolean = suspendCancellableCoroutine { continuation ->
        val deviceId = DeviceIdManager.getDeviceId(context)
        val database = FirebaseDatabase.getInstance()

        // Get server time offset first
        val serverTimeOffsetRef = database.getReference(".info/serverTimeOffset")
        serverTimeOffsetRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(offsetSnapshot: DataSnapshot) {
                // The offset is the server clock minus the local clock in milliseconds; if it is
                // missing, the local clock is used as is. With a +60000 offset at 23:59:30 local
                // time, the current date is already the next day.
                val offset = offsetSnapshot.getValue(Long::class.java) ?: 0L
                val currentServerDate = getDateFromTimestamp(System.currentTimeMillis() + offset)

                val ref = database.getReference(FIREBASE_PATH).child(deviceId)

                ref.addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        if (!snapshot.exists()) {
                            Log.d(TAG, "Device $deviceId has no record - free time available")
                            continuation.resume(false)
                            return
                        }

                        // A record without an "exhausted" child counts as not exhausted.
                        val exhausted = snapshot.child("exhausted").getValue(Boolean::class.java) ?: false
                        val serverTimestamp = snapshot.child("server_timestamp").getValue(Long::class.java)

                        if (serverTimestamp == null) {
                            Log.d(TAG, "Device $deviceId - No server timestamp, allowing free time")
                            continuation.resume(false)
                            return
                        }

                        // Both dates go through the same formatter, so the day boundary is the
                        // device's default time zone.
                        val recordDate = getDateFromTimestamp(serverTimestamp)
                        // An exhausted flag stamped on an earlier day compares unequal, so
                        // exhaustion lapses at the next calendar date without the record being
                        // deleted.
                        val result = exhausted && (recordDate == currentServerDate)
                        Log.d(TAG, "Device $deviceId - Exhausted: $exhausted, Date: $recordDate, Server Date: $currentServerDate, Result: $result")
                        continuation.resume(result)
                    }

                    override fun onCancelled(error: DatabaseError) {
                        Log.e(TAG, "Failed to check exhaustion record", error.toException())
                        continuation.resume(false)
                    }
                })
            }

            override fun onCancelled(error: DatabaseError) {
                Log.e(TAG, "Failed to get server time offset", error.toException())
                continuation.resume(false)
            }
        })
    }

    fun markFreeTimeAsExhausted(context: Context) {
        val deviceId = DeviceIdManager.getDeviceId(context)
        val database = FirebaseDatabase.getInstance()
        val ref = database.getReference(FIREBASE_PATH).child(deviceId)

        // ServerValue.TIMESTAMP is a placeholder the server replaces with its own millisecond time
        // at write time. device_timestamp and date_readable come from the local clock, and
        // hasFreeTimeExhausted never reads them.
        val data = mapOf(
            "exhausted" to true,
            "server_timestamp" to ServerValue.TIMESTAMP,
            "device_timestamp" to System.currentTimeMillis(),
            "date_readable" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        )

        // setValue replaces the whole device node, so an earlier record's fields are overwritten.
        ref.setValue(data)
            .addOnSuccessListener {
                Log.d(TAG, "Successfully marked device $deviceId as free time exhausted (server time)")
            }
            .addOnFailureListener { e ->
                Log.e(TAG, "Failed to mark device as exhausted", e)
            }
    }

    fun resetFreeTime(context: Context) {
        val deviceId = DeviceIdManager.getDeviceId(context)
        val database = FirebaseDatabase.getInstance()
        val ref = database.getReference(FIREBASE_PATH).child(deviceId)

        // With the node gone, the next hasFreeTimeExhausted takes the no-record branch and returns
        // false.
        ref.removeValue()
            .addOnSuccessListener {
                Log.d(TAG, "Successfully reset free time for device $deviceId")
            }
            .addOnFailureListener { e ->
                Log.e(TAG, "Failed to reset free time", e)
            }
    }

    /**
     * SimpleDateFormat formats in the JVM default time zone, and the "yyyy-MM-dd" pattern drops
     * the time of day.
     */
    private fun getDateFromTimestamp(timestamp: Long): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return dateFormat.format(Date(timestamp))
    }

    fun getDeviceId(context: Context): String {
        return DeviceIdManager.getDeviceId(context)
    }
}
