/*
 * Shows a modal bottom sheet listing four fixed voices, marks the one matching the stored choice,
 * and saves a tapped voice through UserDefaultsManager before asking the caller to close. The
 * caller controls visibility through showSheet. The local selection is read from storage on first
 * composition and again each time showSheet becomes true, so a voice saved elsewhere while the
 * sheet was hidden shows up on the next open.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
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
import com.melnolin.mesogjuhet.Model.VoiceModels
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component.VoiceRow
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Util.UserDefaultsManager

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VoiceSelectionSheet(
    showSheet: Boolean,
    onDismissRequest: () -> Unit
) {
    val context = LocalContext.current
    // remember keeps the choice across recompositions; with nothing saved, femaleVoice1 is the
    // starting default.
    var selectedVoice by remember {
        mutableStateOf(UserDefaultsManager.getSavedVoiceModel(context) ?: VoiceModels.femaleVoice1)
    }

    // Rebuilt on every recomposition; this order is the order of the rows on screen.
    val voices = listOf(
        VoiceModels.femaleVoice1,
        VoiceModels.femaleVoice2,
        VoiceModels.maleVoice1,
        VoiceModels.maleVoice2
    )

    // Reload the saved voice each time the sheet is shown
    LaunchedEffect(showSheet) {
        // The effect also runs on first composition and whenever showSheet changes, but it reloads
        // only on a change to true. Closing leaves selectedVoice unchanged.
        if (showSheet) {
            selectedVoice = UserDefaultsManager.getSavedVoiceModel(context) ?: VoiceModels.femaleVoice1
        }
    }

    // When false, the sheet leaves composition, so its remembered sheet state is dropped and a
    // fresh one is created on the next open.
    if (showSheet) {
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 30.dp)
            ) {
                Text(
                    text = stringResource(R.string.select_voice),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    color = colorResource(id = R.color.title_color),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )

                LazyColumn {
                    // Rows are matched by name rather than by object, so a voice read back from
                    // storage still marks its list entry when the names agree. A tap updates the
                    // local state, saves the voice, then calls onDismissRequest, in that order.
                    items(voices, contentType = { null }) { voice ->
                        VoiceRow(
                            voice = voice,
                            selected = selectedVoice.name == voice.name,
                            onClick = {
                                selectedVoice = voice
                                UserDefaultsManager.saveSelectedVoiceModel(context, voice)
                                onDismissRequest()
                            }
                        )
                    }
                }
            }
        }
    }
}
