/*
 * Composes the lesson header in a Material TopAppBar's row. DetailTopBar comes first and takes the
 * back action, the menu visibility and every settings callback. A weighted column with the topic
 * and the goal follows, and the overflow icon comes last.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.melnolin.mesogjuhet.R
import unnamed.DetailTopBar

/**
 * Lesson top bar: back button with the settings menu anchored under it, the lesson topic over the
 * user's goal, and the button that toggles the menu.
 */
@Composable
fun LessonDetailsContent(
    lessonTopic: String,
    userGoal: String,
    isSubscribed: Boolean,
    onBackClick: () -> Unit,
    toggleMenu: () -> Unit,
    showMenu: Boolean,
    closeMenu: () -> Unit,
    changeUserName: () -> Unit,
    changeUserGoal: () -> Unit,
    changeVoice: () -> Unit,
    changeVolume: () -> Unit,
    changeSpeechSpeed: () -> Unit,
    changeLessonLength: () -> Unit,
    viewNotice: () -> Unit,
    reportContent: () -> Unit
) {
    TopAppBar {
        // The caller holds the menu state: showMenu is passed in, while toggleMenu and closeMenu
        // only report, so this composable keeps no state of its own.
        DetailTopBar(onBackClick, showMenu, closeMenu, changeUserName, changeUserGoal, changeVoice, changeVolume,
            changeSpeechSpeed, changeLessonLength, viewNotice, reportContent, isSubscribed)
        // weight(1f) gives the text column all the width left after the fixed-size items, keeping
        // the icon at the end; long text is cut to one line with an ellipsis.
        Column(modifier = Modifier.weight(1f)) {
            Text(lessonTopic, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(userGoal, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.caption)
        }
        // The settings string serves as the icon's content description for accessibility services.
        IconButton(onClick = toggleMenu) { Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.settings)) }
    }
}
