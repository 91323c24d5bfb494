/*
 * Renders the lesson's bottom bar as a divider above a ChatInputView connected to the view model.
 * State such as the input, recording flag, recognized text, field visibility, message count,
 * saving flag, completion and correction loading is read from the view model and passed straight
 * through. Each action is wrapped in a lambda remembered against the view model, so recomposition
 * reuses the same instance. Only recording is toggled through a callback from the caller.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component.ChatInputView
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel.LessonDetailsViewModel

class LessonDetailsBottomBar(
    private val viewModel: LessonDetailsViewModel,
    private val toggleRecording: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider()
            // The arguments are positional, so their order must match ChatInputView's parameters.
            // Swapping two lambdas of the same type would still compile.
            ChatInputView(
                viewModel.userInput,
                remember(viewModel) {
                    { it: String -> viewModel.updateUserInput(it) }
                },
                viewModel.isRecording,
                viewModel.recognizedText,
                viewModel.showInputField,
                remember(viewModel) {
                    { viewModel.toggleInputField() }
                },
                remember(toggleRecording) {
                    { toggleRecording() }
                },
                remember(viewModel) {
                    { viewModel.sendMessage() }
                },
                remember(viewModel) {
                    { viewModel.cleanMessage() }
                },
                remember(viewModel) {
                    { viewModel.correctMessage() }
                },
                viewModel.chatMessageCount,
                remember(viewModel) {
                    { viewModel.restartLesson() }
                },
                remember(viewModel) {
                    { viewModel.completeLesson() }
                },
                viewModel.isSavingOrUpdateLesson,
                viewModel.isLessonCompleted(),
                viewModel.correctionLoading
            )
        }
    }
}
