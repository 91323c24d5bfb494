/*
 * Renders a lesson settings dropdown in which every item closes the menu and then runs one
 * caller-supplied callback, such as opening a settings sheet or reporting. The caller owns the
 * open state: it passes expanded and must turn it off when onDismiss runs, whether from an outside
 * tap or an item click. The items appear in a fixed order with dividers between them.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component

import androidx.compose.material.DropdownMenu
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.melnolin.mesogjuhet.R

@Composable
fun DetailedMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    onShowUserNameSheet: () -> Unit,
    onShowUserGoalSheet: () -> Unit,
    onShowVoiceSheet: () -> Unit,
    onShowVolumeSheet: () -> Unit,
    onShowSpeechSpeedSheet: () -> Unit,
    onShowLessonLengthSheet: () -> Unit,
    onShowHowToUseSheet: () -> Unit,
    onReportClick: () -> Unit,
    isSubscriptionActive: Boolean,
    modifier: Modifier = Modifier
) {
    // Material DropdownMenu shows its content only while expanded is true and calls
    // onDismissRequest when the user taps outside or presses back.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = modifier
    ) {
        DetailedMenuItem(stringResource(R.string.learner_name), R.drawable.account_menu_option_icon) {
            // onDismiss runs before the item's action so the menu has closed before the next sheet
            // or screen appears.
            onDismiss()
            onShowUserNameSheet()
        }
        Divider()
        DetailedMenuItem(stringResource(R.string.learning_goal), R.drawable.learning_goal_menu_option) {
            onDismiss()
            onShowUserGoalSheet()
        }
        Divider()
        // The voice item is composed only when isSubscriptionActive is true, so the menu has one
        // entry fewer without a subscription.
        if (isSubscriptionActive) {
            DetailedMenuItem(stringResource(R.string.voice), R.drawable.mic_menu_option_icon) {
                onDismiss()
                onShowVoiceSheet()
            }
        }
        Divider()
        DetailedMenuItem(stringResource(R.string.volume), R.drawable.volume_menu_option_icon) {
            onDismiss()
            onShowVolumeSheet()
        }
        Divider()
        DetailedMenuItem(stringResource(R.string.speech_speed), R.drawable.speech_speed_menu_option_icon) {
            onDismiss()
            onShowSpeechSpeedSheet()
        }
        Divider()
        DetailedMenuItem(stringResource(R.string.lesson_length), R.drawable.lesson_length_menu_option_icon) {
            onDismiss()
            onShowLessonLengthSheet()
        }
        Divider()
        DetailedMenuItem(stringResource(R.string.report), R.drawable.flag_menu_option_icon) {
            onDismiss()
            onReportClick()
        }
        Divider()
        DetailedMenuItem(stringResource(R.string.how_to_use), R.drawable.how_to_use_menu_option_icon) {
            onDismiss()
            onShowHowToUseSheet()
        }
    }
}
