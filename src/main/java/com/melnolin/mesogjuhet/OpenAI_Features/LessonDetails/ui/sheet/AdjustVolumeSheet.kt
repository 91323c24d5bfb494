/*
 * Shows a bottom sheet whose slider mirrors the system media volume: it reads the current and
 * maximum levels from AudioManager when opened, and every slider move writes the rounded level
 * back at once, so there is no confirm step and closing only calls onDismiss.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet

import android.content.Context
import android.media.AudioManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R
import kotlin.math.roundToInt

/** Sets the media volume, the stream the lesson's speech plays on, from 0 to its maximum. */
@Composable
fun AdjustVolumeSheet(
    isVisible: Boolean,
    onDismiss: () -> Unit
) {
    // Everything is composed only while visible, so the remembered value is dropped on close and
    // re-read from the system on the next open.
    if (isVisible) {
        val audioManager = LocalContext.current.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Remembered without a key, so a volume change made elsewhere while the sheet is open is
        // not picked up.
        var volume by remember { mutableStateOf(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()) }

        ModalBottomSheet(
            onDismissRequest = onDismiss,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 30.dp)) {
                Text(
                    text = stringResource(R.string.volume),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                    color = colorResource(R.color.app_primary),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
                // steps counts the stops between the two ends, so the maximum minus one gives one
                // stop per level: a maximum of 15 yields 14 steps and positions 0 to 15. With a
                // maximum of 0 the count is clamped to 0 instead of -1. Passing 0 as the flags
                // sets the volume without showing the system volume UI.
                Slider(
                    value = volume,
                    onValueChange = {
                        volume = it
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, it.roundToInt(), 0)
                    },
                    valueRange = 0f..maxVolume.toFloat(),
                    steps = (maxVolume - 1).coerceAtLeast(0),
                    colors = SliderDefaults.colors(
                        thumbColor = colorResource(R.color.app_primary),
                        activeTrackColor = colorResource(R.color.app_primary)
                    )
                )
            }
        }
    }
}
