/*
 * Shows a modal bottom sheet where the user types a list name and confirms saving it. The sheet
 * keeps no state of its own. The caller owns the visibility flag and the typed name, receives each
 * accepted edit through onListNameChange, and gets the final name through onSave. Because the
 * sheet is drawn only while showSheet is true, hiding it depends on the caller clearing that flag
 * in onDismissRequest.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.Sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SaveListSheet(
    showSheet: Boolean,
    onDismissRequest: () -> Unit,
    enteredListName: String,
    onListNameChange: (String) -> Unit,
    onSave: (String) -> Unit
) {
    // When showSheet is false nothing is composed, so the sheet and its contents leave the
    // composition until the flag turns true again.
    if (showSheet) {
        // Swiping the sheet down or tapping outside it calls the same onDismissRequest that the
        // save button calls after saving.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 16.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.sheet_save_list_title),
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    color = colorResource(id = R.color.colorTextPrimary),
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    textAlign = TextAlign.Center
                )
                // The three weighted spacers share the column's leftover height in a 0.1 : 0.1 : 1
                // ratio, so most of the free space ends up below the button.
                Spacer(modifier = Modifier.weight(0.1f))

                OutlinedTextField(
                    value = enteredListName,
                    onValueChange = { newText ->
                        // List names are limited to 30 characters
                        if (newText.length <= 30) onListNameChange(newText)
                    },
                    label = { Text(stringResource(R.string.label_list_name)) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp),
                    singleLine = true
                )

                Text(
                    text = stringResource(R.string.hint_list_name),
                    modifier = Modifier.padding(horizontal = 30.dp, vertical = 8.dp),
                    color = colorResource(id = R.color.colorGray),
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
                )

                Spacer(modifier = Modifier.weight(0.1f))

                // onSave gets the name exactly as the caller holds it, untrimmed. Because the
                // check is isNotEmpty, a name made only of spaces still enables the button.
                Button(
                    onClick = {
                        onSave(enteredListName)
                        onDismissRequest()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp),
                    enabled = enteredListName.isNotEmpty(),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White
                    ),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 2.dp,
                        pressedElevation = 6.dp
                    ),
                    shape = RoundedCornerShape(10.dp)
                ) {
                    Text(
                        text = stringResource(R.string.button_save_list),
                        modifier = Modifier.padding(4.dp)
                    )
                }

                // This spacer takes the largest share of free height and keeps the button up away
                // from the sheet's bottom edge.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
