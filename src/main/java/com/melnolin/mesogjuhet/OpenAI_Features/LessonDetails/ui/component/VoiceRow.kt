/*
 * Draws one selectable entry in a voice list: a gender icon, the voice's teacherName and, when
 * selected, a check mark, with colors and weight all driven by the selected flag. The row holds no
 * state; the caller owns the selection and learns of taps through onClick, which covers the whole
 * row.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.Model.VoiceModel
import com.melnolin.mesogjuhet.R

@Composable
fun VoiceRow(
    voice: VoiceModel,
    selected: Boolean,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the 16dp padding lies inside the touch area and the full
    // row responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the exact string "FEMALE" selects the woman icon. Any other value, including a
        // different case or an empty string, falls back to the man icon.
        Icon(
            painter = painterResource(
                id = if (voice.ssmlGender == "FEMALE")
                    R.drawable.woman_icon
                else
                    R.drawable.man_icon
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = if (selected) colorResource(R.color.primaryBlue) else Color.Gray
        )
        Spacer(modifier = Modifier.width(20.dp))
        Text(
            text = voice.teacherName,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            color = if (selected) colorResource(R.color.primaryBlue) else Color.Gray
        )
        // The weighted Spacer takes up the remaining width and pushes the check mark to the far
        // right edge.
        Spacer(modifier = Modifier.weight(1f))
        // The check mark is added only for the selected row, so unselected rows end in empty
        // space.
        if (selected) {
            Icon(
                painter = painterResource(id = R.drawable.white_check),
                contentDescription = "Selected",
                tint = colorResource(R.color.primaryBlue)
            )
        }
    }
}
