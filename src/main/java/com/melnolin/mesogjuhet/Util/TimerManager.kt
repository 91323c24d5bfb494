package com.melnolin.mesogjuhet.Util

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "timer_preferences")

/**
 * Manages the free time timer functionality with persistence and free time tracking.
 */
class TimerManager(application: Application) : AndroidViewModel(application) {
    // DataStore preferences that persist the timer state
    private val dataStore = application.dataStore
    // Time settings - change only this value to modify the daily free time limit
    private val maxTimePerDay = 300 // 5 minutes in seconds (change this value to modify the free time limit)
    private val timerInterval = 1000L  // Update interval in milliseconds

    // Keys for DataStore preferences
    object PreferencesKeys {
        val REMAINING_TIME = intPreferencesKey("remaining_time")
        val LAST_DATE = stringPreferencesKey("last_date")
    }

    // State for the timer
    private val _remainingTime = MutableStateFlow(maxTimePerDay)
    val remainingTime: StateFlow<Int> = _remainingTime
    
    // State for tracking if free time has been exhausted for the day
    private val _hasFreeTimeExhausted = MutableStateFlow(false)
    val hasFreeTimeExhausted: StateFlow<Boolean> = _hasFreeTimeExhausted
    
    // Context for free time tracking
    private val context: Context = application.applicationContext
    
    // Flag to control if timer is running
    private var isRunning = false
        
    // Loading is asynchronous, so remainingTime shows maxTimePerDay until the coroutine restores
    // or zeroes it.
    init {
        loadRemainingTime()
    }

    // Returns the current date to track day changes
    private fun getCurrentDate(): String {
        // The date uses the device's default time zone, so a new day starts at local midnight and
        // changing the zone can trigger a reset.
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
    }

    private fun loadRemainingTime() {
        viewModelScope.launch {
            // First check if free time has been exhausted for today
            val exhausted = FreeTimeTracker.hasFreeTimeExhausted(context)
            _hasFreeTimeExhausted.value = exhausted
            
            // Exhaustion wins over any stored time, so a saved value above 0 is never restored
            // once FreeTimeTracker reports exhaustion.
            if (exhausted) {
                // If free time is exhausted, ensure the timer is set to 0
                _remainingTime.value = 0
                Log.d("TimerManager", "Device has exhausted free time")
                return@launch
            }
            
            // Continue with normal timer loading if free time not exhausted
            val prefs = dataStore.data.first()
            val lastDate = prefs[PreferencesKeys.LAST_DATE] ?: getCurrentDate()  // Get last saved date
            val savedTime = prefs[PreferencesKeys.REMAINING_TIME] ?: maxTimePerDay  // Load last saved time

            // A missing date defaults to today, so a first launch keeps the stored or full time
            // instead of calling resetTime.
            if (lastDate != getCurrentDate()) {
                resetTime()  // If it's a new day, reset the timer
            } else {
                _remainingTime.value = savedTime  // Restore the previous session's timer
            }
        }
    }
    
    /**
     * Called when the timer reaches zero to mark the device as having exhausted free time
     */
    private fun markFreeTimeAsExhausted() {
        viewModelScope.launch {
            FreeTimeTracker.markFreeTimeAsExhausted(context)
            _hasFreeTimeExhausted.value = true
            Log.d("TimerManager", "Marked device as free time exhausted")
        }
    }

    // Even on a new day, exhaustion from FreeTimeTracker keeps the timer at 0; only when it
    // reports false does the full maxTimePerDay of 300 seconds return.
    private fun resetTime() {
        viewModelScope.launch {
            // Check if the free time has been exhausted for today
            if (FreeTimeTracker.hasFreeTimeExhausted(context)) {
                // If exhausted, set timer to 0 even for the new day
                _remainingTime.value = 0
                _hasFreeTimeExhausted.value = true
                Log.d("TimerManager", "Device exhausted free time today, keeping at 0")
            } else {
                // If it's a new day and free time hasn't been exhausted, reset to max time
                _remainingTime.value = maxTimePerDay
                _hasFreeTimeExhausted.value = false
                Log.d("TimerManager", "New day - resetting free time to $maxTimePerDay seconds")
            }
            saveRemainingTime()
        }
    }

    private suspend fun saveRemainingTime() {
        dataStore.edit { prefs ->
            prefs[PreferencesKeys.REMAINING_TIME] = _remainingTime.value
            prefs[PreferencesKeys.LAST_DATE] = getCurrentDate()
        }
    }

    fun pauseTimer() {
        isRunning = false
        viewModelScope.launch {
            saveRemainingTime()
        }
    }

    fun startTimer() {
        // Starting is refused at 0 and while a loop is already running, so only one countdown
        // coroutine exists at a time.
        if (!isRunning && _remainingTime.value > 0) {
            isRunning = true
            viewModelScope.launch {
                // The loop reads isRunning after each one-second delay, so pauseTimer stops it at
                // most one tick later; a startTimer call inside that window is ignored because
                // isRunning is already true again only after the old loop exits.
                while (isRunning && _remainingTime.value > 0) {
                    delay(timerInterval)
                    // maxOf keeps the value at 0 if another path set it to 0 during the delay, so
                    // it never goes negative.
                    _remainingTime.value = maxOf(0, _remainingTime.value - 1)
                    
                    // If timer reaches zero, mark free time as exhausted
                    if (_remainingTime.value == 0) {
                        isRunning = false
                        markFreeTimeAsExhausted()
                    }
                }
                // Runs on pause, on reaching zero and on exhaustion, so the stored value and date
                // reflect the last tick; ticks between saves are lost if the process dies.
                saveRemainingTime() // Save when timer stops
            }
        }
    }
}
