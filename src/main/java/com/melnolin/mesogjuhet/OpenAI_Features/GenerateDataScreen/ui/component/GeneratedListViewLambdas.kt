package com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Item content for a lazy list that only draws a 1 dp spacer, usable as a thin gap between
 * generated entries.
 */
val thinSpacerItem: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.height(1.dp))
}

/** Room under the last generated item, so that it scrolls clear of the floating button. */
@Composable
fun BottomPaddingForFloatingButton() = Spacer(modifier = Modifier.height(88.dp))
