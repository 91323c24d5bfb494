/*
 * Shows a row of two labelled checkboxes for choosing words or phrases. Each box reads its checked
 * flag from GenerateWordsOrPhraseViewModel and passes every change back through the model's toggle
 * methods, so the model owns the state. Checking either box also asks the model to clear the other
 * one. Unchecking a box touches only that box, so both can end up unchecked.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.View

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.viewmodel.GenerateWordsOrPhraseViewModel

@Composable
fun ToggleSection(model:GenerateWordsOrPhraseViewModel) {
    // The 50dp side padding narrows the row, and SpaceEvenly then spaces the two
    // checkbox-and-label pairs within that width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 50.dp,vertical = 0.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Words Toggle
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The new value is applied before the other flag is cleared. Ticking Words while
            // Phrases is set calls toggleWords(true) and then togglePhrases(false). Unticking
            // Words calls only toggleWords(false).
            Checkbox(
                checked = model.isWordsChecked,
                onCheckedChange = {
                    model.toggleWords(it)
                    if (it) model.togglePhrases(false)
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(R.color.primaryColor),
                    uncheckedColor = Color.Gray,
                    checkmarkColor = Color.White
                )
            )
            Text(text = stringResource(R.string.words))
        }

        // Phrases Toggle
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Mirrors the Words box: ticking Phrases calls togglePhrases(true) and then
            // toggleWords(false).
            Checkbox(
                checked = model.isPhrasesChecked,
                onCheckedChange = {
                    model.togglePhrases(it)
                    if (it) model.toggleWords(false)
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(R.color.primaryColor),
                    uncheckedColor = Color.Gray,
                    checkmarkColor = Color.White
                )
            )
            Text(text = stringResource(R.string.phrases))
        }
    }
}
