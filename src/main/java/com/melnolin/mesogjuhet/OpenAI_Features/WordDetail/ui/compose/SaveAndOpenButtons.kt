/*
 * Draws a full-width column with an optional gray caption above two equally styled buttons, one to
 * save and one to open. The composable holds no state of its own. The caller passes isSaving and
 * the caption text, and receives clicks through onSaveClick and onOpenClick. The caller must flip
 * isSaving to true and back around its save work, because that flag alone disables the save button
 * and swaps its label for a spinner.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.WordDetail.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R

@Composable
fun SaveAndOpenButtons(
    isSaving: Boolean,
    text: String?,
    onSaveClick: () -> Unit,
    onOpenClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The caption is composed only when text is neither null nor empty, so the save button
        // moves up with no gap when there is nothing to show.
        if (!text.isNullOrEmpty()) {
            Text(
                text = text,
                style = MaterialTheme.typography.bodySmall,
                color = Color.Gray,
                modifier = Modifier.padding(bottom = 5.dp)
            )
        }

        // Disabled while saving; shows a progress indicator instead of the label
        Button(
            onClick = onSaveClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            enabled = !isSaving,
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.background_default),
                contentColor = colorResource(id = R.color.primary_default)
            ),
            elevation = ButtonDefaults.buttonElevation(1.dp)
        ) {
            // The 24dp spinner fits inside the 40dp button height, so the button keeps its size
            // while saving.
            if (isSaving) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = colorResource(id = R.color.primary_default)
                )
            } else {
                Text(
                    text = stringResource(id = R.string.save_to_archive),
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // This 16dp gap is the only space between the two buttons, since the column uses
        // Arrangement.Top.
        Spacer(modifier = Modifier.height(16.dp))

        // Unlike the save button, this one has no enabled flag, so it stays clickable while a save
        // is in progress.
        Button(
            onClick = onOpenClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.background_default),
                contentColor = colorResource(id = R.color.primary_default)
            ),
            elevation = ButtonDefaults.buttonElevation(1.dp)
        ) {
            // The icon is the button's only content, so its contentDescription is what
            // accessibility services announce.
            Icon(
                painter = painterResource(id = R.drawable.baseline_open_in_new_24),
                contentDescription = "Open OpenAI",
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
