/*
 * Supplies a 24dp translate icon as a RowScope lambda, so it can be passed directly as the content
 * slot of a row-based composable such as a button.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R

internal val translationButtonIcon: @Composable RowScope.() -> Unit = {
    Image(painter = painterResource(id = R.drawable.baseline_translate_24), contentDescription = "Translation", modifier = Modifier.Companion.size(24.dp))
}
