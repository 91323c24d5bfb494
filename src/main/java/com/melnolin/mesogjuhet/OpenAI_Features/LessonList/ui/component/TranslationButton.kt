/*
 * Renders a small translate button that, when clicked, runs a suspending translate callback in a
 * coroutine scope tied to this composable. While the caller reports isTranslating as true, an
 * orange progress spinner replaces the button. The caller owns the translating state and must flip
 * it for the view to switch back.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TranslationButton(
    isTranslating: Boolean,
    onTranslateClick: suspend () -> Unit,
    modifier: Modifier = Modifier
) {
    // This scope is cancelled when TranslationButton leaves composition, which also cancels any
    // translation still running from a click.
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only one control shows at a time, so while isTranslating is true there is nothing to
        // click.
        if (!isTranslating) {
            Button(
                onClick = { launchTranslation(coroutineScope, isTranslating, onTranslateClick)},
                modifier = Modifier.size(25.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = colorResource(id = R.color.orange)
                ),
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 2.dp,
                    pressedElevation = 4.dp
                ),
                contentPadding = PaddingValues(5.dp),
            ) { translationButtonIcon() }
        } else {
            // At 18dp the spinner is a little smaller than the 25dp button it replaces.
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = colorResource(id = R.color.orange),
                strokeWidth = 2.dp
            )
        }
    }
}

/**
 * The isTranslating check runs inside the coroutine but uses the value passed in when the click
 * happened, not a live one.
 */
fun launchTranslation(scope: CoroutineScope, isTranslating: Boolean, onTranslateClick: suspend () -> Unit) {
    scope.launch {
        if (!isTranslating) onTranslateClick()
    }
}
