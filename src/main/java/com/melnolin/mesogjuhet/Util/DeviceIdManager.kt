/*
 * Produces a device identifier as a lowercase hex SHA-256 digest of the Android ID, or of a random
 * UUID kept in private shared preferences when no Android ID is returned. The fallback UUID is
 * written once and reused afterwards, so the resulting hash stays the same across calls.
 */
package com.melnolin.mesogjuhet.Util

import android.content.Context
import android.provider.Settings

import java.security.MessageDigest
import java.util.UUID

object DeviceIdManager {
    
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        
        val deviceId = androidId ?: generateFallbackId(context)
        
        return hashDeviceId(deviceId)
    }
    
    private fun generateFallbackId(context: Context): String {
        val prefs = context.getSharedPreferences("device_id_prefs", Context.MODE_PRIVATE)
        var fallbackId = prefs.getString("fallback_id", null)
        
        if (fallbackId == null) {
            fallbackId = UUID.randomUUID().toString()
            prefs.edit().putString("fallback_id", fallbackId).apply()
        }
        
        return fallbackId
    }

    private fun hashDeviceId(deviceId: String): String {
        return try {
            val md = MessageDigest.getInstance("SHA-256")
            val digest = md.digest(deviceId.toByteArray())
            digest.joinToString("") { "%02x".format(it) }
        } catch (_: Exception) {
            // If the SHA-256 digest cannot be obtained, the raw identifier is returned unhashed.
            deviceId
        }
    }
}
