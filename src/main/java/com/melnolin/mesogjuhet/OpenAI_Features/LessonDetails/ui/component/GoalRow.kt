/*
 * Renders one learning goal as a full-width tappable row whose look follows the selected flag. The
 * label comes from the goal's string resource. When selected, the text turns yellow and bold and a
 * yellow check icon is added. Tapping only calls onClick, so the caller owns the selection and
 * must pass the new state back in.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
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
import androidx.compose.ui.unit.sp
import com.melnolin.mesogjuhet.Model.LearningGoal
import com.melnolin.mesogjuhet.R

@Composable
fun GoalRow(
    goal: LearningGoal,
    selected: Boolean,
    onClick: () -> Unit
) {
    val label = stringResource(goal.labelRes)

    // Padding placed before clickable keeps the 4dp vertical gap outside the touch area. The 8dp
    // padding placed after it lies inside the touch area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .clickable(onClick = onClick)
            .background(Color.Transparent)
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val textColor = if (selected) colorResource(id = R.color.yellow) else Color.Gray
            val fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal

            // weight(1f) gives the label all the width the icon leaves, so a long label wraps
            // instead of pushing the icon off the row.
            Text(
                label,
                modifier = Modifier.weight(1f),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = fontWeight
            )

            // With no selection, nothing is placed here and the label fills the whole row.
            if (selected) {
                val icon = painterResource(id = R.drawable.ic_selected)
                Icon(icon, contentDescription = "Selected", tint = colorResource(id = R.color.yellow))
            }
        }
    }
}
