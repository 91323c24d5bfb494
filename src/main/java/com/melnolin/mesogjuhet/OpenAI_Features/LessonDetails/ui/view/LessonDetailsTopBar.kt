/*
 * Builds the lesson screen's header as a composable that is drawn by calling the instance. It
 * passes the view model's lesson topic, goal and menu state to LessonDetailsContent and routes
 * each menu action to the matching view model call. A back press stops text-to-speech, but leaves
 * the screen only after the initial load, pausing the timer first. Unsubscribed users also see the
 * time left, read from the given State.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel.LessonDetailsViewModel
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Util.TimerManager
import components.LessonDetailsContent

/**
 * The header keeps no state of its own. Each call renders whatever the view model and
 * remainingTime hold at that moment.
 */
internal class LessonDetailsTopBar(val viewModel: LessonDetailsViewModel, val isSubscribed: Boolean, val timerManager: TimerManager, val onBack: () -> Unit, val context: Context, val remainingTime: State<Int>) {

    @Composable
    operator fun invoke() {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top , horizontalAlignment = Alignment.Start){
            LessonDetailsContent(
                lessonTopic = viewModel.lesson.lessonTopic,
                userGoal = viewModel.userGoal,
                isSubscribed = isSubscribed,
                onBackClick = {
                    viewModel.stopTextToSpeech()
                    if(!viewModel.isInitialLoading)
                    {
                        // While the initial load is running, a back press only stops speech: the
                        // timer keeps running and onBack is never called.
                        timerManager.pauseTimer()
                        onBack()
                    }
                },
                toggleMenu = {viewModel.toggleMenu()},
                showMenu = viewModel.showMenu,
                closeMenu = {viewModel.closeMenu()},
                changeUserName = {viewModel.openUserNameSheet()},
                changeUserGoal = {viewModel.openUserGoalSheet()},
                changeVoice = { viewModel.openVoiceSheet() },
                changeVolume = {viewModel.openVolumeSheet()},
                changeSpeechSpeed = {viewModel.openSpeechSpeedSheet()},
                changeLessonLength = {viewModel.openLessonLengthSheet()},
                viewNotice = {viewModel.openHowToUseSheet()},
                reportContent = {viewModel.reportContent(context)},
            )
            if (!isSubscribed) {
                    // Remaining time shown as m:ss
                    val minutes = remainingTime.value / 60
                    // For example, 125 seconds gives 2 and 5, shown as "2:05". Minutes are not
                    // padded, so 600 shows "10:00". Reading value inside composition makes the
                    // text recompose as the count changes.
                    val seconds = remainingTime.value % 60
                    Text(
                        text ="$minutes:${String.format("%02d", seconds)}",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp)
                            .heightIn(16.dp, 20.dp),
                        color = colorResource(R.color.md_theme_primaryFixed_mediumContrast),
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                        style = MaterialTheme.typography.caption
                    )
                }
            // The divider is drawn for every user, below the timer when the timer is shown.
            Divider(modifier = Modifier.fillMaxWidth())
        }
    }
}
