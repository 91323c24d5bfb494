/*
 * Draws a square white record/stop button that can pulse. The caller owns all state: isRecording
 * picks the icon, animate turns the pulse on, and each tap only calls toggleRecording, which must
 * update whatever the caller passes back in.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component

import android.util.Log
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R

@Composable
fun BouncingIconButton(
    isRecording: Boolean,
    animate: Boolean,
    toggleRecording:()->Unit

) {
    Log.d("AIMATION",""+animate)
    // Define an InfiniteTransition only if animation is needed
    val scale = if (animate) {
        // The transition is remembered only inside the animate branch, so it exists only while
        // animate is true; when animate turns false, scale returns to a fixed 1.
        val infiniteTransition = rememberInfiniteTransition()
        // Scale runs from 1 to 1.1 and back, 500 ms each way, so one grow-and-shrink cycle takes 1
        // s; reading value here recomposes on every frame.
        infiniteTransition.animateFloat(
            initialValue = 1f, // Normal scale
            targetValue = 1.1f, // Slightly larger scale for bounce effect
            animationSpec = infiniteRepeatable(
                animation = tween(500), // 500ms for each bounce phase
                repeatMode = RepeatMode.Reverse // Reverse animation for bounce effect
            ),
            label = ""
        ).value
    } else {
        // Static scale when no animation is needed
        1f
    }

    IconButton(
        onClick = {
            toggleRecording()
        },
        modifier = Modifier
            .size(60.dp)
            .graphicsLayer {
                // Scaling in graphicsLayer changes only drawing, not layout, so the button keeps
                // its 60 dp bounds while it appears up to 66 dp and neighbours never shift.
                scaleX = scale
                scaleY = scale
            }
            .shadow(
                elevation = 3.dp,
                shape = RoundedCornerShape(12.dp),
                ambientColor = Color.Black.copy(alpha = 1f),
                spotColor = Color.Black.copy(alpha = 1f)
            )
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
    ) {
        // Shows the stop icon while recording and the record icon otherwise; both keep the same
        // content description.
        Icon(
            painter = if (isRecording) painterResource(R.drawable.ic_stop) else painterResource(
                R.drawable.ic_record
            ),
            contentDescription = "Microphone",
            modifier = Modifier.size(30.dp),
            tint = colorResource(R.color.mainColor)
        )
    }
}
