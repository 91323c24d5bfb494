/*
 * Renders a sheet body with two text fields, a save button and an error dialog, all driven by
 * MutableState holders passed in by the caller, so the caller owns the values and they survive
 * recomposition. Typing writes straight into lessonTopic and systemMessage through the companion
 * helpers. Pressing save goes through submitClicked, which either sets alertMessage and showAlert
 * to raise the dialog or calls onSave and then onDismissRequest. The dialog shows whenever
 * showAlert is true, and both ways of closing it reset that flag.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.sheet

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R

/**
 * Implements the composable function type that takes a ColumnScope, so an instance can be passed
 * where sheet content is expected; every value that changes lives in the constructor's
 * MutableState arguments, not in the class.
 */
class AddLessonSheetContent (
    private val context: Context,
    private val defaultSystemMessage: String,
    private val onSave: (String, String) -> Unit,
    private val onDismissRequest: () -> Unit,
    private val lessonTopic: MutableState<String>,
    private val systemMessage: MutableState<String>,
    private val alertMessage: MutableState<String>,
    private val showAlert: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(receiver: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.add_lesson_title),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                color = colorResource(R.color.lighter_dark_slate),
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(Modifier.height(16.dp))

            // Reading lessonTopic.value here subscribes this field to that state, so writes from
            // onValueChange or from the caller recompose it.
            OutlinedTextField(
                value = lessonTopic.value,
                onValueChange = { onLessonTopicChange(lessonTopic, it) },
                singleLine = false,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = colorResource(R.color.lighter_dark_slate),
                    unfocusedBorderColor = colorResource(R.color.other_gray)
                ),
                label = { Text("Type your lesson topic*") }
            )

            Spacer(Modifier.height(16.dp))

            OutlinedTextField(
                value = systemMessage.value,
                onValueChange = { onSystemMessageChange(systemMessage, it) },
                singleLine = false,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = colorResource(R.color.lighter_dark_slate),
                    unfocusedBorderColor = colorResource(R.color.other_gray)
                ),
                label = { Text("Type your lesson info") }
            )

            Spacer(Modifier.height(36.dp))

            // The click hands every holder to the static submitClicked; the arguments are
            // positional, and in that parameter list alertMessage and showAlert come before
            // systemMessage.
            Button(
                onClick = { submitClicked(context, defaultSystemMessage, onSave, onDismissRequest, lessonTopic, alertMessage, showAlert, systemMessage) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 50.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                shape = RoundedCornerShape(10.dp),
                elevation = ButtonDefaults.elevation(defaultElevation = 2.dp, pressedElevation = 6.dp),
            ) {
                Text(stringResource(R.string.save_lesson_button))
            }
        }

        // Sits outside the Column, so the dialog is not part of the form layout; it leaves the
        // screen on the first recomposition after showAlert turns false.
        if (showAlert.value) {
            AlertDialog(
                onDismissRequest = { alertDismissed(showAlert) },
                confirmButton = {
                    TextButton(onClick = { showAlert.value = false }) {
                        Text("OK")
                    }
                },
                title = { Text("Error") },
                text = { Text(alertMessage.value) }
            )
        }
    }

    companion object {
        // Validates both fields; on success saves the lesson and closes the sheet
        private fun submitClicked(
            context: Context,
            defaultSystemMessage: String,
            onSave: (String, String) -> Unit,
            onDismissRequest: () -> Unit,
            lessonTopic: MutableState<String>,
            alertMessage: MutableState<String>,
            showAlert: MutableState<Boolean>,
            systemMessage: MutableState<String>
        ) {
            // The topic is checked first, so when both fields are blank only the topic error
            // appears; isBlank treats whitespace-only input as empty.
            if(lessonTopic.value.isBlank()) {
                alertMessage.value = context.getString(R.string.error_enter_lesson_topic)
                showAlert.value = true
            } else if(systemMessage.value.isBlank()) {
                alertMessage.value = context.getString(R.string.error_enter_extra_info)
                showAlert.value = true
            } else {
                // The caller's default text comes first, joined by a newline, so a default of "Be
                // brief" and info of "Grammar" gives "Be brief\nGrammar"; the user's text is not
                // trimmed.
                val fullSystemMessage = defaultSystemMessage + "\n" + systemMessage.value
                // The topic is saved with a fixed prefix and a space in front. onSave runs before
                // onDismissRequest, so the values are handed over before the sheet closes, and the
                // fields are not cleared here.
                onSave("\uD83D\uDCD8 " + lessonTopic.value, fullSystemMessage)
                onDismissRequest()
            }
        }

        /**
         * Public so the field lambdas can call it; it stores the raw text with no trimming or
         * length limit.
         */
        fun onLessonTopicChange(lessonTopic: MutableState<String>, text: String) {
            lessonTopic.value = text
        }

        fun onSystemMessageChange(systemMessage: MutableState<String>, text: String) {
            systemMessage.value = text
        }

        /**
         * Called when the dialog is dismissed from outside its button; alertMessage keeps its old
         * text until the next failed save overwrites it.
         */
        fun alertDismissed(showAlert: MutableState<Boolean>) {
            showAlert.value = false
        }
    }
}
