/*
 * Wraps Material buttons that share a 10dp rounded shape and an elevation that rises when pressed.
 * Each hands its inner content to a separate RowScope lambda or composable, so label styling lives
 * apart from the button frame. Five are white with 2dp/6dp elevation; GenerateButton uses la_blue
 * with 4dp/8dp.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R

/**
 * White button with a fixed label from AddLessonButtonContent; the caller's modifier sets size and
 * placement, and no text is passed in.
 */
@Composable
fun AddLessonButton(onClick: () -> Unit, modifier: Modifier) {
    // Color.White only sets the background; the la_blue label color is set by
    // AddLessonButtonContent itself.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
        elevation = ButtonDefaults.elevation(defaultElevation = 2.dp, pressedElevation = 6.dp),
        shape = RoundedCornerShape(10.dp),
        content = AddLessonButtonContent
    )
}

/**
 * Full-width button that is disabled while loading is true, so repeated taps cannot fire onClick
 * again until the caller clears loading.
 */
@Composable
fun GenerateButton(
    buttonText: String,
    loading: Boolean,
    onClick: () -> Unit
) {
    // Unlike the other buttons, content here is the result of calling GenerateButtonContent with
    // the current text and loading flag.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.la_blue)),
        enabled = !loading,
        elevation = ButtonDefaults.elevation(defaultElevation = 4.dp, pressedElevation = 8.dp),
        shape = RoundedCornerShape(10.dp),
        content = GenerateButtonContent(buttonText, loading)
    )
}

@Composable
fun IconWordDetailsButton(onClick: () -> Unit, modifier: Modifier) {
    // A contentPadding of 12dp replaces the Button default, so the 40dp icon from
    // IconWordDetailsButtonContent keeps an even margin.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
        elevation = ButtonDefaults.elevation(defaultElevation = 2.dp, pressedElevation = 6.dp),
        shape = RoundedCornerShape(10.dp),
        contentPadding = PaddingValues(12.dp),
        content = IconWordDetailsButtonContent
    )
}

/**
 * Spans the full width; the label text comes only from SaveListButtonContent, never from a
 * parameter.
 */
@Composable
fun SaveListButton(onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
        elevation = ButtonDefaults.elevation(defaultElevation = 2.dp, pressedElevation = 6.dp),
        shape = RoundedCornerShape(10.dp),
        content = SaveListButtonContent
    )
}

@Composable
fun SelectLevelButton(selectedLevel: String, onClick: () -> Unit, modifier: Modifier) {
    // The lambda wrapper is needed because SelectLevelButtonContent takes selectedLevel, so the
    // current value is read each time the button content composes.
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
        elevation = ButtonDefaults.elevation(defaultElevation = 2.dp, pressedElevation = 6.dp),
        shape = RoundedCornerShape(10.dp),
        content = { SelectLevelButtonContent(selectedLevel) }
    )
}

/**
 * Works the same as SelectLevelButton but always fills the width instead of taking a caller
 * modifier.
 */
@Composable
fun SelectTopicButton(selectedTopic: String, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
        elevation = ButtonDefaults.elevation(defaultElevation = 2.dp, pressedElevation = 6.dp),
        shape = RoundedCornerShape(10.dp),
        content = { SelectTopicButtonContent(selectedTopic) }
    )
}
