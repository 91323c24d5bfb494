/*
 * Presents fixed help text in a bottom sheet: a centered bold title over a body paragraph, both
 * from string resources.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R

/**
 * Keeps no state: it is shown only while isVisible is true, and any dismiss gesture just calls
 * onDismiss, so the caller has to clear the flag to close it.
 */
@Composable
fun HowToUseSheet(
    isVisible: Boolean,
    onDismiss: () -> Unit
) {
    if (isVisible) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        ) {
            // The 30dp bottom padding keeps the text off the sheet's lower edge.
            Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 30.dp)) {
                Text(
                    text = stringResource(R.string.how_to_use),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                    color = colorResource(R.color.app_primary),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
                // The body takes the theme's default text color, while the title uses the app's
                // primary color.
                Text(text = stringResource(R.string.how_to_use_text), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
