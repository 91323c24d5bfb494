/*
 * A bottom sheet where the user picks a lesson length of 10, 15, 20 or 25 minutes with a slider.
 * The starting value is read from UserDefaultsManager. Each slider move snaps the value to the
 * nearest option, and the value is written back when a drag ends. The caller controls visibility
 * through isVisible and handles dismissal through onDismissRequest.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Util.UserDefaultsManager
import kotlin.math.abs

/**
 * Maps a length in minutes to its label string. Any value outside the four options, such as 12,
 * gets the medium label.
 */
@Composable
private fun lessonLengthDescription(context: Context, length: Int) = when (length) {
    10 -> context.getString(R.string.lesson_length_short)
    15 -> context.getString(R.string.lesson_length_medium)
    20 -> context.getString(R.string.lesson_length_long)
    25 -> context.getString(R.string.lesson_length_very_long)
    else -> context.getString(R.string.lesson_length_medium)
}

// Returns the option closest to value, or 15 when there are no options.
fun snapToStep(value: Int, options: List<Int>): Int = options.minByOrNull { abs(it - value) } ?: 15

/**
 * Draws nothing when isVisible is false, but its remembered selection stays alive while this
 * composable stays in the composition.
 */
@Composable
fun LessonLengthSheet(
    isVisible: Boolean,
    onDismissRequest: () -> Unit
)
{
    val context = LocalContext.current
    // These options must match the slider's 10f..25f range. steps = size - 2 = 2 inner stops,
    // which together with the two ends gives exactly 10, 15, 20 and 25.
    val lengthOptions = listOf(10, 15, 20, 25)
    // Read from storage only at first composition. Because it sits outside the isVisible check,
    // the selection survives hiding and showing the sheet. A stored value that is not an option
    // keeps the slider there until the user drags it.
    var selectedLessonLength by remember { mutableStateOf(UserDefaultsManager.getLessonLength(context)) }

    if (isVisible) {
        // Only created while visible, so the sheet state starts fresh each time the sheet opens.
        val sheetState = rememberModalBottomSheetState()

        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            shape = RoundedCornerShape(
                topStart = 16.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 0.dp
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 30.dp)
            ) {
                // Title
                Text(
                    text = stringResource(R.string.lesson_length),
                    style = MaterialTheme.typography.titleMedium,
                    color = colorResource(id = R.color.card_border),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                )

                // Recomputed on every recomposition from the current selection. For example,
                // dragging to 17.6 truncates to 17, which snaps to 15 (distance 2 versus 3 for 20)
                // and gives the medium label. The value is saved only in onValueChangeFinished, so
                // a selection changed by other means is not persisted.
                val lessonLengthDescription = lessonLengthDescription(context, selectedLessonLength)

                // Description
                Text(
                    text = stringResource(R.string.length_of_one_lesson_is_min, lessonLengthDescription),
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )

                // Slider
                Slider(
                    value = selectedLessonLength.toFloat(),
                    onValueChange = { newValue ->
                        selectedLessonLength = snapToStep(newValue.toInt(), lengthOptions)
                    },
                    onValueChangeFinished = {
                        UserDefaultsManager.saveLessonLength(context, selectedLessonLength)
                    },
                    valueRange = 10f..25f,
                    steps = lengthOptions.size - 2, // dla dyskretnych kroków
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    colors = SliderDefaults.colors(
                        thumbColor = colorResource(R.color.card_border),
                        activeTrackColor = colorResource(R.color.card_border)
                    )
                )
            }
        }
    }
}
