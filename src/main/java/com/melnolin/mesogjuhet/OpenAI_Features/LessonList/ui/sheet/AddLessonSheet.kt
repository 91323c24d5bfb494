package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.sheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.melnolin.mesogjuhet.R

/**
 * Bottom sheet for adding a custom lesson: a topic and the lesson info, checked and saved by
 * AddLessonSheetContent. The typed text and the alert state are remembered here, outside the
 * sheet, and handed to the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddLessonSheet(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onDidTapSave: (String, String) -> Unit
) {
    val context = LocalContext.current
    val defaultSystemMessage = stringResource(R.string.add_lesson_default_system_message)
    val lessonTopic = remember { mutableStateOf("") }
    val systemMessage = remember { mutableStateOf("") }
    val alertMessage = remember { mutableStateOf("") }
    val showAlert = remember { mutableStateOf(false) }

    if (isVisible) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            // called directly: a class that implements a composable function type can't be
            // handed on as one (the Compose compiler gives it no invoke of that shape)
            AddLessonSheetContent(
                context,
                defaultSystemMessage,
                onDidTapSave,
                onDismiss,
                lessonTopic,
                systemMessage,
                alertMessage,
                showAlert
            )(this)
        }
    }
}
