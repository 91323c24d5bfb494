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

@Composable
fun RowScope.DetailTopBar(
    onNavigateBack: () -> Unit,
    menuVisible: Boolean,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    onShare: () -> Unit,
    onExport: () -> Unit,
    onFavorite: () -> Unit,
    onRename: () -> Unit,
    onDuplicate: () -> Unit,
    onCopy: () -> Unit,
    onReport: () -> Unit,
    showExtras: Boolean
) {
    // TopStart anchors the menu at the same corner as the back button, so both overlap inside one
    // box rather than sitting side by side.
    Box(contentAlignment = Alignment.TopStart) {
        IconButton(onClick = onNavigateBack, content = navigationIcon)

        // menuVisible alone decides whether the menu shows; showExtras is passed on as
        // showAdminOptions, and every callback is forwarded unchanged.
        DetailedMenu(
            expanded = menuVisible,
            onDismiss = onDelete,
            onShowUserNameSheet = onEdit,
            onShowUserGoalSheet = onShare,
            onShowVoiceSheet = onExport,
            onShowVolumeSheet = onFavorite,
            onShowSpeechSpeedSheet = onRename,
            onShowLessonLengthSheet = onDuplicate,
            onShowHowToUseSheet = onCopy,
            onReportClick = onReport,
            isSubscriptionActive = showExtras
        )
    }
}
