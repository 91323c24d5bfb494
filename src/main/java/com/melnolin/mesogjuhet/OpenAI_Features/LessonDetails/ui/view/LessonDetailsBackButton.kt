/*
 * Renders the lesson's back button and the parts of its time-out dialog. The class keeps the view
 * model, timer, back callback and the dialog's visibility state, and calling it draws a button
 * whose click closes the dialog, stops speech, pauses the timer and then calls onBack.
 * timeOutDialogContent builds a new instance and calls it at once, so the dialog's button behaves
 * like the back button.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource

import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel.LessonDetailsViewModel
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Util.TimerManager

class LessonDetailsBackButton(
    private val viewModel: LessonDetailsViewModel,
    private val timerManager: TimerManager,
    private val onBack: () -> Unit,
    private val showTimeOutDialog: MutableState<Boolean>
) {
    /**
     * Calling the instance like a function draws the button, so it must be called from inside a
     * composable.
     */
    @Composable
    operator fun invoke() {
        Button(
            // Hides the time-out dialog, stops speech and the timer, then leaves the lesson
            onClick = remember(viewModel, timerManager, onBack) {
                {
                    showTimeOutDialog.value = false
                    viewModel.stopTextToSpeech()
                    timerManager.pauseTimer()
                    // The back callback runs last, so speech and the timer are already stopped
                    // when the lesson is left.
                    onBack()
                }
            },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.button_color),
                contentColor = Color.White
            ),
            content = { Text(stringResource(R.string.back)) }
        )
    }
}

/** The time-out dialog's parts: its one button leaves the lesson through LessonDetailsBackButton. */
@Composable
internal fun timeOutDialogContent(
    viewModel: LessonDetailsViewModel,
    timerManager: TimerManager,
    onBack: () -> Unit,
    showTimeOutDialog: MutableState<Boolean>
) = LessonDetailsBackButton(viewModel, timerManager, onBack, showTimeOutDialog)()

/**
 * The title and the text differ only in which string resource they show.
 */
@Composable
internal fun timeOutDialogTitle() = Text(stringResource(R.string.time_out_title))

@Composable
internal fun timeOutDialogText() = Text(stringResource(R.string.time_out_text))
