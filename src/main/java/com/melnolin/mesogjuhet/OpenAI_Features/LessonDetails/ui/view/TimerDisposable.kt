/*
 * Returned from a DisposableEffect, it pauses the given TimerManager whenever that effect is
 * disposed, either on leaving composition or when its keys change.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view

import androidx.compose.runtime.DisposableEffectResult

import com.melnolin.mesogjuhet.Util.TimerManager

class TimerDisposable(
    private val timerManager: TimerManager
) : DisposableEffectResult {
    override fun dispose() {
        timerManager.pauseTimer()
    }

}
