/*
 * Shows the phrases held by GenerateWordsOrPhraseViewModel as a scrolling list, or a centered
 * message when there are none. GeneratedListView reads generatedList and isLoading straight from
 * the view model and hands list building to fillGeneratedList. That function adds one row per
 * phrase, whose checkbox writes back through updatePhraseSaved, and then one extra trailing item.
 * When loading finishes, the list scrolls to that trailing item.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.Data.model.Phrase
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.viewmodel.GenerateWordsOrPhraseViewModel

@Composable
fun GeneratedListView(viewModel: GenerateWordsOrPhraseViewModel) {
    // Remembered so the scroll position survives recomposition; the same state drives both the
    // LazyColumn and the scroll in the LaunchedEffect below.
    val state = rememberLazyListState()

    Column (
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Divider(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp),
            color = Color.Gray.copy(alpha = 0.1f),
            thickness = 1.dp
        )

        // When the list is empty, neither the LazyColumn nor the scroll effect is composed, so
        // only the placeholder text is shown.
        if (viewModel.generatedList.isEmpty()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    stringResource(R.string.generated_list_empty),
                    modifier = Modifier.padding(16.dp),
                    color = Color.Gray,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        } else{
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth(),
                state = state,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
            ){
                fillGeneratedList(viewModel, this)
            }

            // Keyed on isLoading, so the effect restarts on every change of the flag, but it
            // scrolls only when the flag becomes false. The target index equals
            // generatedList.size. For example, with 5 phrases the rows sit at 0 to 4 and index 5
            // is the trailing item, so the list scrolls past the last phrase.
            LaunchedEffect(viewModel.isLoading) {
                if (!viewModel.isLoading){
                    state.animateScrollToItem(viewModel.generatedList.size)
                }
            }
        }
    }
    
}

/**
 * The phrase id is the lazy-list key, so rows keep their identity when items are added or
 * reordered; a null id falls back to one fixed key.
 */
private fun phraseKey(phrase: Phrase): Any = phrase.id ?: ""

/**
 * Called from inside the LazyColumn content lambda with its scope. It adds every phrase first and
 * then exactly one extra item, and GeneratedListView's scroll index relies on that order.
 */
private fun fillGeneratedList(model: GenerateWordsOrPhraseViewModel, scope: LazyListScope) {
    scope.items(model.generatedList, key = { phrase -> phraseKey(phrase) }) { phrase ->
        Row ( 
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ){
            // The weight takes the width left after the checkbox, keeping the checkbox at the
            // right edge. The foreign text is clipped to one ellipsized line.
            Column (
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ){
                Text(
                    text = phrase.nativeW ?: "Unknown", // ?: -> Elvis operator, catch if it's null
                    color = colorResource(R.color.albanian),
                    style = MaterialTheme.typography.bodyMedium
                )
                Text(
                    text = phrase.foreignW ?: "Unknown",
                    color = colorResource(R.color.albanian),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The checkbox shows phrase.savedW. A toggle reaches the view model only when the
            // phrase has an id, so for a phrase without one the tap is dropped.
            Spacer(modifier = Modifier.width(8.dp))
            //saved phrase to box
            Checkbox(
                checked = phrase.savedW,
                onCheckedChange = { checked ->
                    phrase.id?.let { model.updatePhraseSaved(it, checked) }
                },
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(R.color.albanian)
                )
            )
        }
    }
    // Appended after all phrases, this item sits at index generatedList.size, which is the index
    // the end-of-loading scroll targets.
    scope.item {
        BottomPaddingForFloatingButton()
    }
}
