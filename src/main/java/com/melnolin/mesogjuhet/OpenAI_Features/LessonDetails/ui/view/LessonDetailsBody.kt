/*
 * Renders the lesson chat screen body and sends the user's actions on it back to
 * LessonDetailsViewModel. The class is built once with the view model, an optional activity, the
 * subscription flag, a caller-owned MutableState for the time-out dialog and a timer manager, then
 * called like a function with the inner padding. On each recomposition, view-model flags decide
 * which banners, sheets and dialogs appear. Most callbacks go through one-line companion helpers
 * that forward to a single view-model method, so state changes on the view model and reaches the
 * screen through recomposition.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.alert.MicrophonePermissionAlert
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component.ChatList
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component.VolumeWarningView
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component.UserNamePromptView
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.UserGoalSheet
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.VoiceSelectionSheet
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.AdjustVolumeSheet
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.AdjustSpeechSpeedSheet
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.HowToUseSheet
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.LessonLengthSheet
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.UserNameSheet
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel.LessonDetailsViewModel
import com.melnolin.mesogjuhet.Util.TimerManager

import unnamed.WordDetailSheet

/**
 * Holds the collaborators the composable body needs. showTimeOutDialog is shared with whoever
 * created it, so either side can open or close the time-out dialog. activity may be null, which
 * only affects the permission alert's settings action.
 */
internal class LessonDetailsBody(
    private val viewModel: LessonDetailsViewModel,
    private val activity: ComponentActivity?,
    private val isSubscribed: Boolean,
    private val showTimeOutDialog: MutableState<Boolean>,
    private val timerManager: TimerManager,
    private val onBack: () -> Unit,
) {
    /**
     * Declared as operator invoke so an instance is used as body(innerPadding). It reads
     * view-model properties directly, so the UI only updates when those reads are observable
     * Compose state.
     */
    @Composable
    operator fun invoke(
        innerPadding: PaddingValues
    ) {

        // The Box stacks its children in declaration order. The sheets, alerts and dialog declared
        // after the Column therefore draw over the chat content.
        Box(
            modifier = Modifier.fillMaxWidth().padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The volume banner is composed only while the flag is true. Its settings button
                // opens the volume sheet, and dismiss is left to the view model.
                if (viewModel.showVolumeWarning) {
                    VolumeWarningView(
                        onOpenSettings = { LessonDetailsBody.openVolumeSheet(viewModel) },
                        onDismiss = { LessonDetailsBody.dismissVolumeWarning(viewModel) }
                    )
                }
                // Same pattern as the volume banner: one button opens the user name sheet, the
                // other asks the view model to dismiss the prompt.
                if (viewModel.showUserNamePrompt) {
                    UserNamePromptView(
                        showUserNameSheet = { LessonDetailsBody.openUserNameSheet(viewModel) },
                        dismissUserNamePrompt = { LessonDetailsBody.dismissUserNamePrompt(viewModel) }
                    )
                }

                // showHeader is tied to isInitialLoading. Play and translate callbacks receive a
                // message id. The AI message callback receives the message text, which opens the
                // word detail sheet. translatingMessageID is passed through unchanged for the list
                // to use.
                ChatList(
                    chatMessages = viewModel.lesson.userChat,
                    showHeader = viewModel.isInitialLoading,
                    isLoading = viewModel.isLoading,
                    isRecording = viewModel.isRecording,
                    recognizedText  = viewModel.recognizedText,
                    ideaMessage = viewModel.ideaMessage,
                    showIdeaBox = viewModel.showIdeaBox,
                    activeParagraph = viewModel.activeParagraph,
                    onPlaySoundClick = {  messageId: String -> LessonDetailsBody.playSoundClick(viewModel, messageId) },
                    onTranslateMessage = {  messageId: String -> LessonDetailsBody.translateMessage(viewModel, messageId) },
                    onAiMessageClick = {  aiMessage: String -> LessonDetailsBody.openWordDetailSheet(viewModel, aiMessage) },
                    getIdeaMessage = { LessonDetailsBody.requestIdeaMessage(viewModel) },
                    translatingMessageID = viewModel.translatingMessageID
                )
            }
            // These sheets stay in composition all the time and get their visibility as a
            // parameter. Their dismiss callbacks only ask the view model to clear the matching
            // flag.
            UserNameSheet(
                showSheet = viewModel.showUserNameSheet,
                onDismissRequest = { LessonDetailsBody.closeUserNameSheet(viewModel) }
            )
            UserGoalSheet(
                showSheet = viewModel.showUserGoalSheet,
                onDismissRequest = { LessonDetailsBody.closeUserGoalSheet(viewModel) }
            )
            VoiceSelectionSheet(
                showSheet = viewModel.showVoiceSheet,
                onDismissRequest = { LessonDetailsBody.closeVoiceSheet(viewModel) }
            )
            AdjustVolumeSheet(
                isVisible = viewModel.showVolumeSheet,
                onDismiss = { LessonDetailsBody.closeVolumeSheet(viewModel) }
            )
            // Takes the subscription state from the view model, not from the isSubscribed
            // constructor value that gates the time-out dialog.
            AdjustSpeechSpeedSheet(
                isVisible = viewModel.showSpeechSpeedSheet,
                onDismissRequest = { LessonDetailsBody.closeSpeechSpeedSheet(viewModel) },
                isSubscriptionActive = viewModel.isSubscriptionActive
            )
            LessonLengthSheet(
                isVisible = viewModel.showLessonLengthSheet,
                onDismissRequest = { LessonDetailsBody.closeLessonLengthSheet(viewModel) }
            )
            HowToUseSheet(
                isVisible = viewModel.showHowToUseSheet,
                onDismiss = { LessonDetailsBody.closeHowToUseSheet(viewModel) }
            )
            // Confirming opens system settings when an activity exists and then dismisses the
            // alert.
            MicrophonePermissionAlert(
                showDialog = viewModel.showPermissionAlert,
                onDismissRequest = { LessonDetailsBody.dismissPermissionAlert(viewModel) },
                onConfirm = { LessonDetailsBody.openSettingsAndDismiss(activity, viewModel) }
            )
            // Unlike the other sheets, this one leaves composition entirely when its flag is
            // false. It also receives the same flag as isVisible, which is always true whenever it
            // is composed.
            if (viewModel.showWordDetailSheet) {
                WordDetailSheet(
                    isVisible = viewModel.showWordDetailSheet,
                    word = viewModel.selectedWord,
                    onDismiss = { LessonDetailsBody.closeWordDetailSheet(viewModel) }
                )
            }

            // The time-out dialog is only shown to users without an active subscription
            if (showTimeOutDialog.value && !isSubscribed) {
                // onDismissRequest does nothing, so tapping outside or pressing back leaves the
                // dialog open. Only the confirm button content can act. That content receives the
                // timer manager, onBack and the shared dialog state.
                AlertDialog(
                    onDismissRequest = { doNothing() },
                    confirmButton = { timeOutDialogContent(viewModel, timerManager, onBack, showTimeOutDialog) },
                    title = { timeOutDialogTitle() },
                    text = { timeOutDialogText() }
                )
            }
        }
    }
    /**
     * Stateless forwarders that take the view model as an argument. Each lambda above calls one of
     * these rather than the view model inline.
     */
    companion object {
        /**
         * Forwards the tapped message's id unchanged. The view model decides what translating that
         * message means.
         */
        fun translateMessage(viewModel: LessonDetailsViewModel, messageId: String) {
            viewModel.onTranslateMessage(messageId)
        }

        fun closeWordDetailSheet(viewModel: LessonDetailsViewModel) {
            viewModel.closeWordDetailSheet()
        }

        fun openVolumeSheet(viewModel: LessonDetailsViewModel) {
            viewModel.openVolumeSheet()
        }

        fun closeVoiceSheet(viewModel: LessonDetailsViewModel) {
            viewModel.closeVoiceSheet()
        }

        fun dismissPermissionAlert(viewModel: LessonDetailsViewModel) {
            viewModel.dismissPermissionAlert()
        }

        /**
         * Forwards the message id whose audio the user asked to play.
         */
        fun playSoundClick(viewModel: LessonDetailsViewModel, id: String) {
            viewModel.onPlaySoundClick(id)
        }

        fun closeUserNameSheet(viewModel: LessonDetailsViewModel) {
            viewModel.closeUserNameSheet()
        }

        /**
         * Called from the chat list's idea box to ask the view model for a suggestion message.
         */
        fun requestIdeaMessage(viewModel: LessonDetailsViewModel) {
            viewModel.requestIdeaMessage()
        }

        fun closeHowToUseSheet(viewModel: LessonDetailsViewModel) {
            viewModel.closeHowToUseSheet()
        }

        fun dismissVolumeWarning(viewModel: LessonDetailsViewModel) {
            viewModel.dismissVolumeWarning()
        }

        /**
         * Used as the time-out dialog's dismiss handler so outside taps and back presses are
         * ignored.
         */
        fun doNothing() {
            // No action needed
        }

        fun dismissUserNamePrompt(viewModel: LessonDetailsViewModel) {
            viewModel.dismissUserNamePrompt()
        }

        fun openUserNameSheet(viewModel: LessonDetailsViewModel) {
            viewModel.openUserNameSheet()
        }

        fun closeVolumeSheet(viewModel: LessonDetailsViewModel) {
            viewModel.closeVolumeSheet()
        }

        /**
         * Receives the full AI message text, not a single word. Picking the word for the sheet's
         * selectedWord is left to the view model.
         */
        fun openWordDetailSheet(viewModel: LessonDetailsViewModel, aiMessage: String) {
            viewModel.openWordDetailSheet(aiMessage)
        }

        /**
         * The alert is dismissed in both cases. Settings are opened only when an activity is
         * available, so a null activity just closes the alert.
         */
        fun openSettingsAndDismiss(activity: ComponentActivity?, viewModel: LessonDetailsViewModel) {
            if (activity != null) {
                viewModel.openSettings(activity)
            }
            viewModel.dismissPermissionAlert()
        }

        /**
         * Like the other close helpers, this only forwards to the view model, which owns the flag
         * the sheet reads as isVisible.
         */
        fun closeLessonLengthSheet(viewModel: LessonDetailsViewModel) {
            viewModel.closeLessonLengthSheet()
        }

        fun closeUserGoalSheet(viewModel: LessonDetailsViewModel) {
            viewModel.closeUserGoalSheet()
        }

        /**
         * Only closes the sheet. Any subscription rules for speech speed stay inside the sheet,
         * which receives isSubscriptionActive.
         */
        fun closeSpeechSpeedSheet(viewModel: LessonDetailsViewModel) {
            viewModel.closeSpeechSpeedSheet()
        }
    }
}
