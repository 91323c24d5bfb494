/*
 * Shows a two-button Material dialog asking for microphone access; neither button changes the
 * caller's showDialog flag, so the dialog stays on screen until the caller sets it to false.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.alert

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.melnolin.mesogjuhet.R

@Composable
fun MicrophonePermissionAlert(
    showDialog: Boolean,
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit
) {
    // When showDialog is false nothing is composed, so the caller opens and closes the dialog only
    // by toggling this flag.
    if (showDialog) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                TextButton(onClick = onConfirm) {
                    // onConfirm only reports the tap; this composable requests no permission
                    // itself.
                    Text(
                        stringResource(R.string.grant_permission),
                        color = colorResource(R.color.textPrimary)
                    )
                }
            },
            dismissButton = {
                TextButton(onClick = onDismissRequest) {
                    // Cancel shares onDismissRequest with outside taps and back presses, so the
                    // caller cannot tell these apart.
                    Text(stringResource(R.string.cancel), color = colorResource(R.color.textPrimary))
                }
            },
            title = {
                Text(
                    stringResource(R.string.ensure_microphone_access),
                    color = colorResource(R.color.black),
                    fontWeight = FontWeight.Bold
                )
            },
            text = {
                Text(
                    stringResource(R.string.microphone_access),
                    color = colorResource(R.color.textPrimary),
                    fontWeight = FontWeight.Bold
                )
            }
        )
    }
}
