/*
 * Shows SubscriptionScreen inside a modal bottom sheet that opens straight to full expansion with
 * content 90% of the screen tall. Dismissing the sheet and pressing back inside the screen both
 * call the same onDismissRequest.
 */
package com.melnolin.mesogjuhet.Subscription.ui.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import unnamed.SubscriptionScreen

@Composable
fun SubscriptionBottomSheet(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit
) {
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // For example, an 800dp-tall screen gives 720dp of content.
    val targetHeight = screenHeight * 0.9f
    // With partial expansion skipped, show() moves the sheet directly to its fully expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The Unit key makes this run once, when the sheet first enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        sheetState.show()
    }

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(targetHeight),
            contentAlignment = Alignment.TopStart
        ) {
            SubscriptionScreen(
                onBack = onDismissRequest
            )
        }
    }
}
