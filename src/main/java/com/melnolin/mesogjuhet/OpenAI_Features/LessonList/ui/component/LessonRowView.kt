/*
 * Renders one lesson as a clickable rounded row that opens the lesson, and can show a translation
 * of the lesson title on demand. The row has three weighted columns. The first shows a large first
 * letter. The middle one shows the cleaned title, an optional translation line and a numbered
 * subtitle. The last holds a translate button and a completed or locked icon. Translation state is
 * local to each row: a button tap starts a TranslationService call, and its callback writes the
 * result into remembered state, which recomposes the row with the extra text line.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnolin.mesogjuhet.Model.Lesson
import com.melnolin.mesogjuhet.R
import app.callbacks.WordGeneratorViewModel
import unnamed.TranslationService

/**
 * Taps anywhere on the row report the same lesson back through onLessonSelect. viewModel is used
 * only to get the application context for translation.
 */
@Composable
fun LessonRowView(
    lesson: Lesson,
    onLessonSelect: (Lesson) -> Unit,
    modifier: Modifier = Modifier,
    viewModel:WordGeneratorViewModel
) {

    // True from the translate tap until the service callback runs. TranslationButton receives it,
    // presumably to show progress. Being remembered, it survives recomposition but resets when the
    // row leaves composition.
    var isTranslating by remember { mutableStateOf(false) }
    // Stays null, hiding the translation line, until a translation arrives.
    var translatedText by remember { mutableStateOf<String?>(null) }  // Store translation
// Drop leading non-letter characters from the title and trim it
    val cleanedTitle = lesson.lessonTopic.dropWhile { !it.isLetter() }.trim()
// First character of the topic, or "?" when the topic is empty
    val firstLetter = if (lesson.lessonTopic.isNotEmpty()) {
        // offsetByCodePoints returns the end index of the first code point, so a character stored
        // as a surrogate pair stays whole. This uses the raw topic, not cleanedTitle. For example,
        // "1. Colors" shows "1" here while the title reads "Colors".
        lesson.lessonTopic.substring(0, lesson.lessonTopic.offsetByCodePoints(0, 1))
    } else {
        "?"
    }

// Wrap the row inside a rounded Surface
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 10.dp)  // Adjust padding for spacing
            .clickable {
                // The whole padded surface area selects the lesson.
                onLessonSelect(lesson)
            },
        shape = RoundedCornerShape(10.dp),  // Apply the rounded corners
        color = if (lesson.completed) MaterialTheme.colors.surface else colorResource(id = R.color.lightGray),
        elevation = if (lesson.completed) 0.dp else 2.dp  // No elevation once the lesson is completed
    ) {
        // Clipping to the same 10dp shape keeps the inner clickable's press indication inside the
        // rounded corners. The inner clickable also calls onLessonSelect, so taps on the content
        // behave the same as taps on the surface.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))  // Clip the children to respect rounded corners
                .clickable {
                    onLessonSelect(lesson)  // Handle click event
                }
        ) {
            Row(
                modifier = Modifier
                    .padding(14.dp)  // Inner padding for nice spacing
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // First letter of the lesson (15% width)
                Box(
                    modifier = Modifier.weight(0.15f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Blue and 30sp regardless of completion state.
                    Text(
                        firstLetter,
                        color = Color.Blue,
                        fontSize = 30.sp
                    )
                }

                // Title text (70% width)
                Box(
                    modifier = Modifier.weight(0.7f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Children are stacked with 4dp gaps. Missing optional lines leave no gap.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = cleanedTitle,
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colors.onSurface,
                            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.SemiBold)
                        )

                        // Rendered only once the callback has stored a non-null result.
                        translatedText?.let {
                            Text(
                                text = it,
                                color = colorResource(id = R.color.darkGray),
                                fontSize = 12.sp
                            )
                        }

                        // Comparing with true means a null isCustomLesson counts as a regular
                        // lesson, so the subtitle appears for both null and false. lessonNumber is
                        // formatted into the lesson_subtitle string resource.
                        if(lesson.isCustomLesson != true) {
                            Text(
                                stringResource(R.string.lesson_subtitle, lesson.lessonNumber),
                                color = colorResource(id = R.color.darkGray),
                                fontSize = 12.sp
                            )
                        }
                    }
                }

                // Translation button and status icon (15% width)
                Row(
                    modifier = Modifier.weight(0.15f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // cleanedTitle is sent, so leading digits or symbols are not translated. The
                    // language names are passed as plain strings in this order.
                    TranslationButton(
                        isTranslating = isTranslating,
                        onTranslateClick = {
                            isTranslating = true
                            TranslationService.translate(
                                viewModel.getApplication(),
                                cleanedTitle,
                                "English",
                                "Albanian",
                                { translation ->
                                    isTranslating = false
                                    // Updating both states in the callback triggers recomposition.
                                    // The flag clears and the translated line appears together.
                                    // Tapping again repeats the call and replaces the previous
                                    // text.
                                    translatedText = translation
                                }
                            )
                        },
                        modifier =
                            Modifier
                            .weight(1f)
                    )

                    // The completed flag drives three things: this icon, the surface colour and
                    // the elevation.
                    if (lesson.completed) {
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = "Completed",
                            tint = colorResource(id = R.color.secondaryColor)
                        )
                    } else {
                        // The lock icon is shrunk to 16dp, while the check icon keeps its default
                        // size.
                        Icon(
                            imageVector = Icons.Default.Lock,
                            contentDescription = "Locked",
                            modifier = Modifier.size(16.dp),
                            tint = colorResource(id = R.color.secondaryColor)
                        )
                    }
                }
            }
        }
    }
}
