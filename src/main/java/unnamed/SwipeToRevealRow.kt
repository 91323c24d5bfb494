/*
 * Lays a foreground row over a delete icon and lets the user drag the row sideways to uncover the
 * icon. Drag deltas go to OffsetClampUpdater, which is built over the shared offset state. The
 * foreground box reads that state each layout to shift itself. When the drag stops, animateFloat
 * moves the same state to either -revealOffset (open) or 0 (closed).
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.Model.Lesson
import com.melnolin.mesogjuhet.R
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * revealOffset is a positive pixel distance, because the open position is -revealOffset, with the
 * row moved left. With revealOffset = 200, a release at -120 opens the row and one at -80 closes
 * it.
 */
@Composable
fun SwipeToRevealRow(
    lesson: Lesson,
    modifier: Modifier = Modifier,
    revealOffset: Float,
    onDeleteClicked: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Horizontal shift of the foreground in pixels: 0 is closed and negative values expose the
    // icon on the right. It is remembered without a key, so it survives recomposition.
    val offset = remember {
        mutableStateOf(0f)
    }
    // Keyed on revealOffset, so a changed reveal distance builds a new updater bound to the same
    // offset state.
    val onDelta = remember(revealOffset) {
        OffsetClampUpdater(offset, revealOffset)
    }
    // Each horizontal drag delta is handed to OffsetClampUpdater, which updates offset.
    val swipeState = rememberDraggableState(onDelta = onDelta)
    val scope = rememberCoroutineScope()
    // Box children stack in order, so the icon box is drawn first and the content box covers it
    // until the offset moves the content aside.
    Box(modifier =modifier) {
        // Delete action that is revealed behind the row when it is swiped
        Box(
            modifier = Modifier.matchParentSize().padding(end = 10.dp),
            contentAlignment = Alignment.CenterEnd

        ) {
            // Only the icon takes the tap, inset by its own 16dp end padding plus the parent's
            // 10dp.
            Icon(
                modifier = Modifier
                    .padding(end = 16.dp).clickable { onDeleteClicked() },
                imageVector = Icons.Default.Delete,
                contentDescription = "Delete",
                tint = colorResource(id = R.color.normal)
            )
        }
        // offset is read inside the lambda form of offset, so changes move the row during layout
        // without recomposing content.
        Box(
            modifier =Modifier
                .offset { IntOffset(offset.value.roundToInt(), 0) }
                .fillMaxWidth()
                .draggable(
                    state = swipeState,
                    orientation = Orientation.Horizontal,
                    // Settles open past the midpoint, otherwise closed; the tween runs in scope, as in
                    // OffsetAnimationCoroutine.java, the compiled form of this lambda.
                    onDragStopped = {
                        if (offset.value < -revealOffset / 2) {
                            // Past halfway: with revealOffset 200, a release at -150 animates on
                            // to -200.
                            scope.launch { animateFloat(offset, -revealOffset) }
                        } else {
                            // A release at or right of the midpoint, including any positive
                            // offset, springs back to closed.
                            scope.launch { animateFloat(offset, 0f) }
                        }
                    }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}
