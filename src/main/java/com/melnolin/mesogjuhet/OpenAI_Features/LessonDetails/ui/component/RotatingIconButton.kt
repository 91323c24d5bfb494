/*
 * Shows a refresh button that starts a message correction and spins once on each tap. While
 * correctionLoading is true, a progress spinner replaces the icon and taps are ignored. This means
 * correctMessage cannot run again until the caller clears the flag.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R

@Composable
fun RotatingIconButton(correctionLoading: Boolean, correctMessage: () -> Unit) {
    // The target angle only grows and is never reset. Because it is remembered, it survives
    // recompositions while the icon is swapped out for the spinner.
    var rotation by remember { mutableStateOf(0f) }
    val animatedRotation by animateFloatAsState(
        targetValue = rotation,
        animationSpec = tween(
            durationMillis = 500
        ), label = "Rotation Animation"
    )

    IconButton(
        onClick = {
            if (!correctionLoading) {
                // Adding 360 moves the target each time, for example 0 to 360 to 720. Setting a
                // fixed 360 would animate only the first tap.
                rotation += 360f
                correctMessage()
            }
        },
        content = {
            if (correctionLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = colorResource(id = R.color.yellow),
                    strokeWidth = 2.dp
                )
            } else {
                // The icon's rotationZ follows the tweened value, which takes 500ms to reach each
                // new target. That gives exactly one full turn per accepted tap.
                Icon(
                    imageVector = Icons.Default.Refresh,
                    contentDescription = "Correct Message",
                    modifier = Modifier
                        .size(24.dp)
                        .graphicsLayer(rotationZ = animatedRotation),
                    tint = colorResource(id = R.color.yellow)
                )
            }
        }
    )
}
