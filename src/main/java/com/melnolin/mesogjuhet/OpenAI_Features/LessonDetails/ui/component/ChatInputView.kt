package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnolin.mesogjuhet.R

/**
 * Renders one of two layouts. When isFinished is true, it shows the restart and finish actions.
 * Otherwise it shows the recording or typing controls. All state comes in as parameters and every
 * action goes out through a callback, so this view keeps no state of its own.
 */
@Composable
fun ChatInputView(
    userInput: String,
    onUserInputChange: (String) -> Unit,
    isRecording: Boolean,
    recognizedText: String,
    showInputField: Boolean,
    onToggleInputField: () -> Unit,
    toggleRecording: () -> Unit,
    sendMessage: () -> Unit,
    cleanMessage: () -> Unit,
    correctMessage: () -> Unit,
    chatMessageCount: Int,
    onRestartClick: () -> Unit,
    onCompleteClick: () -> Unit,
    isLoading: Boolean,
    isFinished: Boolean,
    correctionLoading: Boolean
    ) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Show the restart and finish buttons when the lesson is finished
        if (isFinished) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This text is not weighted, so it keeps its natural width. The two weighted
                // buttons split whatever width is left equally.
                Text(text = recognizedText, style = MaterialTheme.typography.h6)

                // Both buttons are disabled while isLoading is true, so restart or finish cannot
                // be triggered again until the pending work ends. The finish button repeats the
                // same check inline.
                val enabled = !isLoading
                // Restart Lesson Button
                Button(
                    onClick = onRestartClick,
                    modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                    enabled = enabled,
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 2.dp,
                        pressedElevation = 6.dp
                    ),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.restartLesson_button),
                        fontSize = 9.sp
                    )
                }

                Button(
                    onClick = onCompleteClick,
                    modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                    enabled = !isLoading,
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 2.dp,
                        pressedElevation = 6.dp
                    ),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                    )
                ) {

                    Text(
                        text = stringResource(id = R.string.finishLesson_button),
                        fontSize = 9.sp
                    )

                }
                // Show loading indicator if processing
                if (isLoading) {
                    // The spinner is also unweighted. While it is visible it takes its own width,
                    // and the two buttons shrink to make room.
                    CircularProgressIndicator(
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }
        }
        else{
            // Show the input field section if it's not finished
            Box(
                modifier = Modifier
                    .fillMaxWidth(), // Ensures the Box takes up the full width of the parent's size
                contentAlignment = Alignment.Center // Centers its children
            ) {
                // The blocks below are siblings in one Box, so they overlap instead of stacking.
                // The edit toggle sits at the start, the correct and clean actions at the end, and
                // the mic column in the centre. Later blocks are drawn above earlier ones.
                if(!showInputField){
                    Row(
                        modifier = Modifier
                            .fillMaxWidth() // Takes up full width to occupy the space of the box
                            .padding(horizontal = 16.dp)
                            .align(Alignment.Center), // Align to the center of the Box
                        horizontalArrangement = Arrangement.Start, // Align items to start
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconButton(
                            onClick = onToggleInputField
                        ) {
                            // Inside this branch showInputField is always false, so this always
                            // shows the Edit icon.
                            Icon(
                                imageVector = if (showInputField) Icons.Default.Close else Icons.Default.Edit,
                                contentDescription = "Toggle Input Field",
                                tint = colorResource(id = R.color.orange_main)
                            )
                        }

                        // Add a Spacer or Empty Box if needed to fill the space for alignment
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }




                // Correct and clean are offered only once there is recognized text and recording
                // has stopped. With empty text or an active recording, this row is hidden.
                if (!showInputField && !isRecording && recognizedText.isNotEmpty()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth() // Takes up full width to occupy the space of the box
                            .padding(horizontal = 16.dp)
                            .align(Alignment.CenterEnd), // Align to the center end of the Box
                        horizontalArrangement = Arrangement.End, // Align items to end
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Correct the message
                        RotatingIconButton(
                            correctionLoading,
                            { correctMessage() }
                        )
                        // Clean the message
                        IconButton(
                            onClick = { cleanMessage() }
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.hoover),
                                contentDescription = "Clean Message",
                                tint = colorResource(id = R.color.orange_main)
                            )

                        }

                    }
                }

                if (!showInputField) {
                    // The mic column appears whenever the typing field is hidden. Its two flags
                    // follow from isRecording and recognizedText. While recording, both are
                    // true. When idle with empty text, neither is true. When idle with text
                    // present, only the second is true.
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center), // Center the column in the Box

                        verticalArrangement = Arrangement.spacedBy(8.dp), // Add some space between the icon and the text
                        horizontalAlignment = Alignment.CenterHorizontally // Center items horizontally
                    ) {
                        // Add the bouncing mic icon button
                        BouncingIconButton(
                            isRecording,
                            isRecording || recognizedText.isNotEmpty(),
                            toggleRecording
                        )

                        // Add a label under the icon
                        if(isRecording && recognizedText.isEmpty()){
                            // The hint shows only while recording and before any text has been
                            // recognized. It disappears as soon as recognizedText has content.
                            Text(
                                text = stringResource(id = R.string.record_statement_label),
                                color = colorResource(id = R.color.black),
                                style = MaterialTheme.typography.caption.copy(fontSize = 10.sp)
                            )
                        }
                    }

                }
                // If showInputField is true, show the Row with IconButton and TextField
                if (showInputField) {
                    // Typing mode replaces all three overlaid blocks with this single row. The
                    // field takes all width not used by the icons. Pressing Done on the keyboard
                    // calls sendMessage, just like the send button.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 4.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Close input field and show mic button again
                        IconButton(
                            onClick = onToggleInputField
                        ) {
                            // Inside this branch showInputField is always true, so this always
                            // shows the Close icon. Pressing it hands control back to
                            // onToggleInputField.
                            Icon(
                                imageVector = if (showInputField) Icons.Default.Close else Icons.Default.Edit,
                                contentDescription = "Toggle Input Field",
                                tint = colorResource(id = R.color.orange_main)
                            )
                        }

                        // TextField
                        TextField(
                            value = userInput,
                            onValueChange = onUserInputChange,
                            modifier = Modifier
                                .weight(1f),
                            placeholder = { Text("Type a message") },
                            keyboardOptions = KeyboardOptions.Default.copy(
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = { sendMessage() }
                            ),
                            colors = TextFieldDefaults.textFieldColors(
                                textColor = colorResource(id = R.color.orange_main),
                                backgroundColor = Color.Transparent,
                                cursorColor = colorResource(id = R.color.orange_main),
                                focusedIndicatorColor = colorResource(id = R.color.orange_main),
                                unfocusedIndicatorColor = colorResource(id = R.color.orange_main)
                            )
                        )

                        // Correct the message
                        RotatingIconButton(
                            correctionLoading,
                            { correctMessage() }
                        )
                        // Send the message
                        IconButton(
                            onClick = { sendMessage() }
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.send),
                                contentDescription = "Send",
                                tint = colorResource(id = R.color.orange_main)
                            )
                        }

                    }

                }
            }
        }
    }
}
