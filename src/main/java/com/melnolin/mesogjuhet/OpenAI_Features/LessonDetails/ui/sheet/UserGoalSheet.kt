/*
 * Shows a bottom sheet listing the learning goals, marks the one saved for the user, and saves a
 * new choice when a row is tapped. The saved goal ID is read into local state on first composition
 * and again each time showSheet turns true, so a change made elsewhere shows up when the sheet
 * reopens. A tap updates that state, saves the ID through UserDefaultsManager and then calls
 * onDismissRequest. The sheet is drawn only while showSheet is true, so the caller must set it
 * false to hide it.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.Model.LearningGoal
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component.GoalRow
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Util.UserDefaultsManager
import unnamed.LearningConstants

@Composable
fun UserGoalSheet(
    showSheet: Boolean,
    onDismissRequest: () -> Unit
) {
    val context = LocalContext.current

    // remember has no keys, so this initial read runs only once per composition lifetime; later
    // reloads rely on the effect below.
    var selectedGoal by remember { mutableStateOf(UserDefaultsManager.getUserGoalID(context)) }

    // Rifresko qëllimin e zgjedhur kur hapet sheet
    LaunchedEffect(showSheet) {
        // The effect reruns whenever showSheet changes, including to false, and this guard skips
        // the reload on close.
        if (showSheet) {
            selectedGoal = UserDefaultsManager.getUserGoalID(context)
        }
    }

    if (showSheet) {
        // The state is created inside the if, so it is dropped while hidden and starts fresh on
        // each opening.
        val sheetState = rememberModalBottomSheetState()

        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 30.dp)
            ) {

                Text(
                    text = stringResource(R.string.chooseAGoal),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(R.color.primaryFont),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)
                )

                LazyColumn {
                    val goals: List<LearningGoal> = LearningConstants.learningGoals

                    items(goals) { goal ->
                        val selected = selectedGoal == goal.id
                        // The state is set before the save and the dismiss, so the tapped row is
                        // marked at once and the stored ID is ready for the next opening.
                        GoalRow(
                            goal = goal,
                            selected = selected,
                            onClick = {
                                selectedGoal = goal.id
                                UserDefaultsManager.saveUserGoal(context, goal.id)
                                onDismissRequest()
                            }
                        )
                    }
                }
            }
        }
    }
}
