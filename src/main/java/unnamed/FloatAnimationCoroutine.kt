/*
 * Suspends while tweening a float state from its current value to targetValue over 200 ms,
 * starting at zero velocity and writing each frame back.
 */
package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

suspend fun animateFloat(currentValue: MutableState<Float>, targetValue: Float) {
    animate(
        initialValue = currentValue.value,
        targetValue = targetValue,
        initialVelocity = 0f,
        animationSpec = tween(durationMillis = 200),
        block = { value, _ -> currentValue.value = value }
    )
}
