/*
 * Draws a full-width rounded strip holding a warning label, a text button and a close icon, and
 * passes both taps straight to the caller, which also decides whether the strip is shown at all.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R

/**
 * Banner shown while the volume is muted: its button opens the volume sheet, the close icon hides
 * it. Like UserNamePromptView it keeps no state.
 */
@Composable
fun VolumeWarningView(
    onOpenSettings: () -> Unit,
    onDismiss: () -> Unit
) {
    // Modifier order matters: the first padding lies outside the background, insetting the yellow
    // shape 16dp from the screen edges, and the second lies inside it, insetting the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 1.dp, horizontal = 16.dp)
            .background(Color(0xFFFFF3CD), RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the label only the space left after both buttons, so a long message wraps
        // instead of pushing them off the row.
        Text(
            text = stringResource(R.string.volume_is_off),
            color = colorResource(R.color.colorOrange),
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.weight(1f)
        )
        TextButton(onClick = onOpenSettings) { Text(stringResource(R.string.volume)) }
        IconButton(onClick = onDismiss) { Icon(Icons.Default.Close, contentDescription = null) }
    }
}
