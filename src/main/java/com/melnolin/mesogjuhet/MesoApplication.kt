package com.melnolin.mesogjuhet

import android.app.Application
import android.util.Log
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.Util.DeviceIdManager
import com.melnolin.mesogjuhet.Util.FirebaseFunctionsApiKeyManager
import com.melnolin.mesogjuhet.Util.FreeTimeTracker
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Main Application class for MesoGjuhet.
 * Initializes Firebase App Check and sets up application-wide services.
 */
class MesoApplication : Application() {
    
    /**
     * Application-scoped coroutine scope for background startup work.
     * Uses SupervisorJob so a failing child does not cancel the scope.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    
    override fun onCreate() {
        super.onCreate()
        
        // Initialize App Check as early as possible in the application lifecycle
        initializeAppCheck()
        
        // Log the actual Firebase project being used for debugging
        try {
            // Failures here only produce a log entry and do not stop the startup steps that
            // follow.
            val projectId = FirebaseFunctionsApiKeyManager.getCurrentFirebaseProjectId()
            Log.d(TAG, "Active Firebase Project: $projectId")
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get Firebase project ID", e)
        }
        
        // Opening the local database on a first start creates it, which fills its tables from
        // storage before any screen reads them
        MyDatabaseHelper(this).writableDatabase

        // Initialize device tracking system
        initializeDeviceTracking()
        
        // Preload all API keys centrally
        try {
            // Only a throw from the call itself is caught here; the success flag arrives through
            // the callback and is only logged.
            FirebaseFunctionsApiKeyManager.preloadAllKeys { success ->
                if (success) {
                    Log.d(TAG, "API keys preloaded successfully")
                } else {
                    Log.w(TAG, "Some API keys failed to load")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to preload API keys", e)
        }
    }
    
    private fun initializeAppCheck() {
        // Any exception, including one from initializeApp, is swallowed, so startup continues even
        // without App Check installed.
        try {
            // Initialize Firebase
            FirebaseApp.initializeApp(this)
            
            // Get App Check instance
            val firebaseAppCheck = FirebaseAppCheck.getInstance()
            
            // Install Play Integrity provider
            firebaseAppCheck.installAppCheckProviderFactory(
                PlayIntegrityAppCheckProviderFactory.getInstance()
            )
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
    
    private fun initializeDeviceTracking() {
        // Runs on Dispatchers.IO, so onCreate returns without waiting; under SupervisorJob a
        // failing job does not cancel other work in applicationScope.
        applicationScope.launch {
            try {
                // Get the device ID
                val deviceId = DeviceIdManager.getDeviceId(applicationContext)
                // Only the first 8 characters of the device ID are logged.
                Log.d("MesoApplication", "Device ID: ${deviceId.take(8)}...")
                
                // Check if device has already exhausted free time
                val hasExhaustedFreeTime = FreeTimeTracker.hasFreeTimeExhausted(applicationContext)
                if (hasExhaustedFreeTime) {
                    Log.d("MesoApplication", "Device has already exhausted free time")
                } else {
                    Log.d("MesoApplication", "Device has free time available")
                }
            } catch (e: Exception) {
                Log.e("MesoApplication", "Failed to initialize device tracking", e)
            }
        }
    }
    
    private companion object {
        const val TAG = "MesoApplication"
    }
}
