/*
 * Shows a bottom sheet with a slider for picking a speech speed from 0.6 to 1.4 in 0.05 steps. The
 * starting value is read from one of two stored settings through UserDefaultsManager, and
 * isSubscriptionActive decides which one. Dragging changes only local state. The chosen value is
 * written back to the matching setting once the drag ends. The sheet is composed only while
 * isVisible is true.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Util.UserDefaultsManager
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AdjustSpeechSpeedSheet(
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
    isSubscriptionActive: Boolean
) {

    val context = LocalContext.current
    // The stored value is read only on first composition. Because this state sits outside the
    // visibility check, it survives hiding and showing the sheet while this composable stays
    // composed. A later change to isSubscriptionActive does not reread it.
    var speechSpeed by remember { mutableStateOf(
        if (isSubscriptionActive) {
            UserDefaultsManager.getGoogleSpeechSpeed(context)
        } else {
            UserDefaultsManager.getSpeechSpeed(context)
        }
    )}
    // When this is false, nothing below is composed and the sheet state is dropped. Closing relies
    // on the caller setting isVisible to false from onDismissRequest.
    if (isVisible) {
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = false // allows intermediate & full expansions
        )

        val minSpeed = 0.6f
        val maxSpeed = 1.4f
        val stepSize = 0.05f

        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp,
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 30.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.adjust_speech_speed),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    color = colorResource(R.color.app_primary),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
                // Formats with two decimals in the default locale, so 0.85 may appear as 0,85 in
                // some locales.
                Text(
                    text = stringResource(R.string.speech_speed_value, String.format("%.2f", speechSpeed)),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = MaterialTheme.typography.bodyMedium
                )
                // Number of discrete positions between the two ends of the range
                val steps = ((maxSpeed - minSpeed) / stepSize).roundToInt() - 1

                // With the steps value above, (1.4 − 0.6) / 0.05 gives 16 intervals; roundToInt
                // absorbs float error such as 15.999. Subtracting one gives 15 inner stops, so the
                // slider offers 17 values: 0.60, 0.65, up to 1.40. Storage is written only in
                // onValueChangeFinished, not on every drag frame.
                Slider(
                    value = speechSpeed,
                    onValueChange = {
                        speechSpeed = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    valueRange = minSpeed..maxSpeed,
                    steps = steps,
                    onValueChangeFinished = {
                        if (isSubscriptionActive) {
                            // This writes to the same setting the initial value was read from, so
                            // the read and save branches must stay paired on isSubscriptionActive.
                            UserDefaultsManager.saveGoogleSpeechSpeed(context, speechSpeed)
                        } else {
                            UserDefaultsManager.saveSpeechSpeed(context, speechSpeed)
                        }
                    },
                    colors = SliderDefaults.colors(
                        thumbColor = colorResource(R.color.app_primary),
                        activeTrackColor = colorResource(R.color.app_primary)
                    )
                )
            }
        }
    }
}
