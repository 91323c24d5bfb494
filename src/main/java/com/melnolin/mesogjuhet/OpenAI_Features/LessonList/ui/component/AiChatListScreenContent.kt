package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.callbacks.LessonResultCallback
import app.callbacks.WordGeneratorViewModel
import com.melnolin.mesogjuhet.Database.Firebase.ChatAiFirebase
import com.melnolin.mesogjuhet.Model.Lesson
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.component.getLocalizedLevel
import com.melnolin.mesogjuhet.R
import unnamed.SwipeToRevealRow

@Composable
fun AiChatListScreenContent(
    viewModel: WordGeneratorViewModel,
    shouldScrollToBottom: Boolean,
    onLessonSelect: (Lesson) -> Unit,
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()


    // Keyed on the flag, so the scroll runs again only when the flag changes. A true value that
    // stays true does not scroll a second time.
    LaunchedEffect(shouldScrollToBottom) {
        if (shouldScrollToBottom) {
            // The list's rows also include the progress item and the completed-lessons header when
            // they are shown, so each counts one row ahead of the last lesson.
            val words = viewModel.getWords()
            val lastIndex = words.lastIndex + (if (words.any { it.completed }) 1 else 0) +
                (if (words.any { it.isCustomLesson == true }) 1 else 0)
            if (lastIndex >= 0) { // lastIndex is -1 for an empty list
                listState.animateScrollToItem(lastIndex)
            }
        }
    }

    // While the view model is loading, the whole list, including the scroll target, is replaced by
    // a centered spinner.
    if (viewModel.isLoading.value) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = colorResource(R.color.red))
        }
    } else {
        // ** PERFORMANCE OPTIMIZATION 2: Prepare Data Outside the List **
        // Do this heavy work here once per recomposition, not inside the LazyColumn.
        val builtInLessons = viewModel.getWords().filter { it.isCustomLesson != true }
        // The two filters split the list on isCustomLesson, so a null value falls into
        // builtInLessons and every lesson appears in exactly one section.
        val customLessons = viewModel.getWords().filter { it.isCustomLesson == true }
        // completedCount counts the completed flag, which is separate from the isCustomLesson
        // split above. For example, 3 words with 1 completed show progress 1 of 3 even if none are
        // custom.
        val completedCount = viewModel.getWords().count { it.completed }
        val totalLessons = viewModel.getWords().size

        LazyColumn(
            modifier = modifier.fillMaxSize(),
            state = listState,
        ) {
            buildLessonList(completedCount, builtInLessons, customLessons, totalLessons, onLessonSelect, viewModel, this)
        }
    }
}

// The list's content: progress, the built-in lessons, then the user's own under their header.
fun buildLessonList(completedCount: Int, builtInLessons: List<Lesson>, customLessons: List<Lesson>, totalLessons: Int,
                    onLessonSelect: (Lesson) -> Unit, viewModel: WordGeneratorViewModel, scope: LazyListScope) = with(scope) {
            // Progress view at the top
            if (completedCount > 0) {
                item {
                    LessonProgressView(completedLessons = completedCount, totalLessons = totalLessons)
                }
            }


            // Each row is followed by its own divider, so the last builtInLessons row also gets one
            // before the header.
            items(builtInLessons.size) { index ->
                val lesson = builtInLessons[index]
                LessonRowView(lesson = lesson, onLessonSelect = onLessonSelect, viewModel = viewModel)

                TabRowDefaults.Divider(
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
                    thickness = 0.3.dp,
                    color = colorResource(R.color.light_gray)
                )
            }

            // The header and its divider are a single item, so they scroll together with the list.
            if (customLessons.isNotEmpty()) {

                item {

                    Text(
                        stringResource(R.string.completed_lessons, getLocalizedLevel(viewModel.selectedLevel)),
                        style = MaterialTheme.typography.subtitle1,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(R.color.red),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    )

                    TabRowDefaults.Divider(
                        modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
                        thickness = 0.3.dp,
                        color = colorResource(R.color.light_gray)
                    )


                }

                items(customLessons.size) { index ->
                    val lesson = customLessons[index]
                    // Only rows whose isCustomLesson is true can be swiped to delete; the other
                    // rows have no delete action.
                    SwipeToRevealRow(
                        lesson = lesson,
                        content = {
                            LessonRowView(lesson = lesson, onLessonSelect = onLessonSelect, viewModel = viewModel)
                        },
                        revealOffset = 150f,
                        onDeleteClicked = {
                            // A deleted lesson reloads the list, so its row goes away.
                            @Suppress("UNCHECKED_CAST")
                            ChatAiFirebase.deleteLessonFromLocalJSON(
                                context = viewModel.application,
                                lesson = lesson,
                                userLevel = viewModel.selectedLevel,
                                completion = LessonResultCallback(viewModel, { }, 0) as (Boolean) -> Unit
                            )
                        }
                    )

                }
            }
            // Add an empty item to leave some space at the bottom.
            item {
                // The 100 dp spacer keeps the last row from ending flush against the bottom edge.
                Spacer(Modifier.height(100.dp))
            }
}
