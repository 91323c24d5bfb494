/*
 * Returned from a DisposableEffect, it removes a lifecycle observer when that effect is disposed.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: State<LifecycleOwner>,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * The owner is read at dispose time, so if the state has changed, the observer is removed from
     * the current owner's lifecycle.
     */
    override fun dispose() {
        lifecycleOwner.value.lifecycle.removeObserver(observer)
    }

}
