package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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
        IconButton(onClick = onNavigateBack, content = IconLambdas.iconButtonContent)

        // menuVisible alone decides whether the menu shows; showExtras is passed on as
        // showAdminOptions, and every callback is forwarded unchanged.
        DetailedMenu(
            showMenu = menuVisible,
            onDelete = onDelete,
            onEdit = onEdit,
            onShare = onShare,
            onExport = onExport,
            onFavorite = onFavorite,
            onRename = onRename,
            onDuplicate = onDuplicate,
            onCopy = onCopy,
            onReport = onReport,
            showAdminOptions = showExtras
        )
    }
}
