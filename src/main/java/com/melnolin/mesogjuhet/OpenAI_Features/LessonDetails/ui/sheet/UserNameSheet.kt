/*
 * Shows a modal bottom sheet where the user edits a name that is read from and written back to
 * UserDefaultsManager. The name lives in remembered state, is reloaded from storage each time
 * showSheet turns true, and every non-blank edit is saved at once, so the sheet has no confirm
 * step. Closing is left to the caller through onDismissRequest.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Util.UserDefaultsManager

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserNameSheet(
    showSheet: Boolean,
    onDismissRequest: () -> Unit
) {
    val context = LocalContext.current
    // remember reads storage only once, when this composable first enters composition, so later
    // refreshes depend on the effect below.
    val userName = remember {
        mutableStateOf(UserDefaultsManager.getUserName(context))
    }
    // Keyed on showSheet, so this reruns on every toggle, but only the switch to true reloads,
    // replacing any blank text left from an earlier opening.
    LaunchedEffect(showSheet) {
        if (showSheet) {
            // Get the current username when the sheet is shown
            userName.value = UserDefaultsManager.getUserName(context)
        }
    }
    if (showSheet) {
        // Created inside the if block, so each opening starts with a fresh state;
        // skipPartiallyExpanded = false lets the sheet rest half open.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
        // The sheet does not hide itself here; it stays until the caller sets showSheet to false.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.whats_your_name),
                    color = colorResource(R.color.primaryColor),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                // The field shows userName, so each keystroke has to update that state or the
                // typed text would not appear.
                OutlinedTextField(
                    value = userName.value,
                    onValueChange = { newValue ->
                        userName.value = newValue
                        // Only persist non-blank names
                        if (!newValue.isBlank()) {
                            // Clearing "Ana" one character at a time saves "An", then "A", and the
                            // empty value is skipped, so the next opening shows "A".
                            UserDefaultsManager.saveUserName(context, newValue)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Name") },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = colorResource(R.color.primaryColor),
                        unfocusedBorderColor = colorResource(R.color.onSurface)
                    ),
                    shape = RoundedCornerShape(8.dp),
                )
                // Keeps the field clear of the sheet's bottom edge.
                Spacer(modifier = Modifier.height(60.dp))
            }
        }
    }
}
