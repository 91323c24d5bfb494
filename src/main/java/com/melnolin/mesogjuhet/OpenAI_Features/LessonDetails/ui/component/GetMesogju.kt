/*
 * Stateless loading row: a small spinner beside a localized notice, filling the width with 16dp
 * padding on every side.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R

/** Header of the chat list while the lesson's first message is loading. */
@Composable
fun GetMesogju() {
    // Vertical centering keeps the spinner level with the text.
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 4dp end padding is taken out of the 20dp box, so the spinner draws narrower and that
        // strip becomes the gap before the text.
        CircularProgressIndicator(modifier = Modifier.size(20.dp).padding(end = 4.dp))
        Text(stringResource(R.string.lesson_preparing), style = MaterialTheme.typography.bodyMedium)
    }
}
