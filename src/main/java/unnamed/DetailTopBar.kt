/*
 * Lays out the leading part of a detail screen's top bar: a back button and DetailedMenu stacked
 * in one Box. The caller owns all state. It passes menuVisible with a dismiss callback, one
 * callback per menu action and the subscription flag, and this function only wires them through.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component.DetailedMenu

/**
 * The RowScope receiver only limits where this can be called, inside a Row; the body never uses
 * it.
 */
@Composable
fun RowScope.DetailTopBar(
    onNavigateBack: () -> Unit,
    menuVisible: Boolean,
    onDismiss: () -> Unit,
    onShowUserNameSheet: () -> Unit,
    onShowUserGoalSheet: () -> Unit,
    onShowVoiceSheet: () -> Unit,
    onShowVolumeSheet: () -> Unit,
    onShowSpeechSpeedSheet: () -> Unit,
    onShowLessonLengthSheet: () -> Unit,
    onShowHowToUseSheet: () -> Unit,
    onReportClick: () -> Unit,
    isSubscriptionActive: Boolean
) {
    // TopStart alignment places both children at the top-left corner, so the menu is anchored to
    // the back button's position.
    Box(contentAlignment = Alignment.TopStart) {
        // A tap calls onNavigateBack directly. The arrow comes from the shared navigationIcon
        // lambda in TopNavigationBar.kt.
        IconButton(onClick = onNavigateBack, content = navigationIcon)

        // menuVisible alone decides whether the menu shows; every other argument is forwarded
        // unchanged.
        DetailedMenu(
            expanded = menuVisible,
            onDismiss = onDismiss,
            onShowUserNameSheet = onShowUserNameSheet,
            onShowUserGoalSheet = onShowUserGoalSheet,
            onShowVoiceSheet = onShowVoiceSheet,
            onShowVolumeSheet = onShowVolumeSheet,
            onShowSpeechSpeedSheet = onShowSpeechSpeedSheet,
            onShowLessonLengthSheet = onShowLessonLengthSheet,
            onShowHowToUseSheet = onShowHowToUseSheet,
            onReportClick = onReportClick,
            isSubscriptionActive = isSubscriptionActive
        )
    }
}
