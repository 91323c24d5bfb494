/*
 * A stateless dropdown row; icon must be a drawable resource id, since painterResource loads it by
 * that id.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** One row of DetailedMenu: the icon, then the text; a tap calls onClick. */
@Composable
fun DetailedMenuItem(text: String, icon: Int, onClick: () -> Unit) {
    DropdownMenuItem(onClick = onClick) {
        // With a null contentDescription the icon is decorative, so screen readers announce only
        // the label.
        Icon(painter = painterResource(id = icon), contentDescription = null)
        // Fixed 8dp gap between the icon and the label.
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text)
    }
}
