/*
 * Shows a modal bottom sheet where the user either types a topic of at most 30 characters or picks
 * one from a list of string resources narrowed by four category checkboxes. The caller owns both
 * the topic text and the sheet's visibility, and every change goes out through the two callbacks.
 * kategoriaActivity pre-ticks at most one box through a LaunchedEffect. The ticked boxes decide
 * which id lists from unnamed.ResourceIdLists make up topicIds, and each id is drawn as a button.
 * Tapping a topic button reports its resolved text and then asks to dismiss, while the checkbox
 * state lives inside the sheet and is lost when it closes.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.Sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TabRowDefaults
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnolin.mesogjuhet.R

/**
 * The typed topic is not stored here: selectedTopic is shown as given and each edit is sent out
 * through onTopicSelected, so the field only changes if the caller saves the new value and passes
 * it back. The sheet reports closing through onDismissRequest but never hides itself; the caller
 * must set visible to false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectTopicSheet(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    selectedTopic: String,
    onTopicSelected: (String) -> Unit,
    kategoriaActivity: String
){

    // Read here because the click lambdas in the topic list are not composable and cannot call
    // stringResource; context.getString resolves the same resource id to the text the button
    // shows.
    val context = LocalContext.current

    // When false nothing below is composed, so the remembered checkbox states are dropped and
    // start unchecked again the next time the sheet opens.
    if (visible){

        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = stringResource(R.string.select_topic_text),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                    ,
                    color = colorResource(id = R.color.LabelBlue)
                )

                Row (
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ){

                    // An edit that would make the text longer than 30 characters is dropped whole,
                    // not cut: pasting 10 characters into a 25-character topic leaves the 25
                    // characters as they were.
                    OutlinedTextField(
                        value = selectedTopic,
                        onValueChange = { newText ->
                            if ( newText.length <= 30 ){
                                onTopicSelected(newText)
                            }
                        },
                        modifier = Modifier
                            .weight(1f),
                        placeholder = { Text(text = stringResource(R.string.select_topic_text)) },
                        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                        singleLine = true
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    // Resends the current text only when it is non-empty, then always dismisses,
                    // so with an empty field the sheet closes without calling onTopicSelected.
                    Button(
                        onClick = {
                            if (selectedTopic.isNotEmpty()) {
                                onTopicSelected(selectedTopic)
                            }
                            onDismissRequest()
                        },
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.LabelBlue),
                            contentColor = Color.White,
                        )
                    ) { Text(text = stringResource(R.string.topic_confirm)) }
                }

                // Each box is a MutableState, so ticking one recomposes the sheet and changes a
                // key of the topicIds remember below; all four start unticked.
                val isPhrasesChecked = remember { mutableStateOf(false) }
                val isWordsChecked = remember { mutableStateOf(false) }
                val isGrammarChecked = remember { mutableStateOf(false) }
                val isConversationChecked = remember { mutableStateOf(false) }

                // Runs on first composition and again whenever kategoriaActivity changes. It only
                // ever sets one box to true and never clears the others, so a change from
                // "gramatika" to "bisedat" while the sheet is open leaves both grammar and
                // conversation ticked. A value matching none of the four leaves every box
                // unticked, and the list then offers all topics. Because the effect runs after
                // composition, the first frame is drawn with no box ticked.
                LaunchedEffect(key1 = kategoriaActivity){
                    when (kategoriaActivity) {
                        "gramatika" -> isGrammarChecked.value = true
                        "bisedat" -> isConversationChecked.value = true
                        "fjali" -> isPhrasesChecked.value = true
                        "alfabeti" -> isWordsChecked.value = true
                        else -> {  }
                    }
                }

                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ){


                    Column (
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top,

                    ){

                        // The user can untick a box the effect pre-ticked; the effect will not
                        // tick it again unless kategoriaActivity changes to a new value.
                        Checkbox(
                            checked = isPhrasesChecked.value,
                            onCheckedChange = { isPhrasesChecked.value = it },
                            colors = CheckboxDefaults.colors(
                                checkedColor = colorResource(id = R.color.LabelBlue)
                            ),

                        )
                        Text(
                            text = stringResource(R.string.phrases),
                            fontSize = 12.sp
                        )
                    }

                    Column (
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ){
                        Checkbox(
                            checked = isWordsChecked.value,
                            onCheckedChange = { isWordsChecked.value = it },
                            colors = CheckboxDefaults.colors(
                                checkedColor = colorResource(id = R.color.LabelBlue)
                            ),
                        )

                        Text(
                            text = stringResource(R.string.words),
                            fontSize = 12.sp
                        )
                    }

                    Column (
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ){
                        Checkbox(
                            checked = isGrammarChecked.value,
                            onCheckedChange = { isGrammarChecked.value = it },
                            colors = CheckboxDefaults.colors(
                                checkedColor = colorResource(id = R.color.LabelBlue)
                            ),
                        )

                        Text(
                            text = stringResource(R.string.grammar),
                            fontSize = 12.sp
                        )
                    }

                    Column (
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ){
                        Checkbox(
                            checked = isConversationChecked.value,
                            onCheckedChange = { isConversationChecked.value = it },
                            colors = CheckboxDefaults.colors(
                                checkedColor = colorResource(id = R.color.LabelBlue)
                            ),
                        )

                        Text(
                            text = stringResource(R.string.conversations),
                            fontSize = 12.sp
                        )
                    }


                }//checkbox mazilli row



                Spacer(modifier = Modifier.height(20.dp))

                // A faint gray line at 10% opacity that separates the category filters from the
                // topic list; it comes from the Material 2 TabRowDefaults rather than Material 3.
                TabRowDefaults.Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    thickness = 1.dp,
                    color = Color.Gray.copy(alpha = 0.1f)
                )

                Spacer(modifier = Modifier.height(8.dp))

                // Recomputed only when one of the four boxes changes. Lists are appended in a
                // fixed order (phrases, words, grammar, conversations) whatever order they were
                // ticked in. For example, ticking grammar then phrases lists phraseTopicIds first,
                // then grammarTopicIds.
                val topicIds : List<Int> = remember(
                    isPhrasesChecked.value,
                    isGrammarChecked.value,
                    isConversationChecked.value,
                    isWordsChecked.value,
                ) {
                    // Built up as a mutable list and handed back read-only by the toList call at
                    // the end of this block.
                    val currentTopics = mutableListOf<Int>()
                    if (isPhrasesChecked.value){
                        currentTopics.addAll(unnamed.ResourceIdLists.phraseTopicIds)
                    }
                    if (isWordsChecked.value){
                        currentTopics.addAll(unnamed.ResourceIdLists.wordTopicIds)
                    }
                    if (isGrammarChecked.value){
                        currentTopics.addAll(unnamed.ResourceIdLists.grammarTopicIds)
                    }
                    if (isConversationChecked.value){
                        currentTopics.addAll(unnamed.ResourceIdLists.conversationTopicIds)
                    }

                    // with no category ticked, every topic is offered
                    if (isPhrasesChecked.value == false && isGrammarChecked.value == false && isConversationChecked.value == false && isWordsChecked.value == false){
                        // Gives the same order as ticking all four boxes, so a sheet with nothing
                        // ticked and one with everything ticked show identical lists.
                        currentTopics.addAll(unnamed.ResourceIdLists.phraseTopicIds + unnamed.ResourceIdLists.wordTopicIds + unnamed.ResourceIdLists.grammarTopicIds + unnamed.ResourceIdLists.conversationTopicIds)
                    }

                    // toList returns a read-only copy, so the remembered value cannot be changed
                    // through currentTopics afterwards.
                    currentTopics.toList()
                }

                // Items are addressed by index from 0 up to topicIds.size minus one, each index
                // picking one string resource id. The list is empty only if every id list selected
                // by the ticked boxes is empty.
                LazyColumn {
                    // A tap sends the resolved topic text to onTopicSelected and then asks to
                    // dismiss. Unlike the confirm button there is no emptiness check here, since
                    // the text always comes from a resource.
                    items(
                        count = topicIds.size,
                        itemContent = {
                            val topic = topicIds[it]
                            Button(
                                onClick = {
                                    onTopicSelected(context.getString(topic))
                                    onDismissRequest()
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 4.dp)
                                    .height(50.dp)
                                ,
                                shape = RoundedCornerShape(10.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = colorResource(id = R.color.topicButton),
                                    contentColor = colorResource(id = R.color.LabelBlue),
                                ),
                                elevation = ButtonDefaults.buttonElevation(
                                    defaultElevation = 1.dp,
                                    pressedElevation = 2.dp
                                )
                            ) {
                                // Long topic names are cut to one line with an ellipsis, but
                                // onTopicSelected still gets the full string. That string can be
                                // longer than 30 characters, because the field's limit only
                                // applies to typed edits.
                                Text(
                                    text = stringResource(id = topic),
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )

                            }
                        }
                    )
                }
            }
        }
    }

}
