/*
 * Builds the word detail sheet body: a fixed-height box that shows a centered spinner while
 * isLoading is true and otherwise a lazy list. The list's items come from WordDetailListContent,
 * which receives all of the sheet's state holders. Independently of which branch shows, an effect
 * asks the view model to fetch details for the word when the sheet enters composition or when the
 * word changes. The class holds no mutable state of its own; every changing value lives in the
 * holders passed in, so whoever owns them drives what is shown.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

import com.melnolin.mesogjuhet.OpenAI_Features.WordDetail.viewModel.WordDetailViewModel
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerAndroid
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerGoogle

/**
 * Content of the word detail bottom sheet: a loading indicator or the detail list.
 */
class WordDetailSheetContent(
    private val sheetHeight: Dp,
    private val translatedText: MutableState<String>,
    private val animatedScale: State<Float>,
    private val word: String,
    private val isLoading: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val googleTts: TextToSpeechManagerGoogle,
    private val androidTts: TextToSpeechManagerAndroid,
    private val definition: MutableState<String>,
    private val examples: MutableState<String>,
    private val synonyms: MutableState<String>,
    private val antonyms: MutableState<String>,
    private val isSaving: MutableState<Boolean>,
    private val saveStatusMessage: MutableState<String?>,
    private val detailViewModel: WordDetailViewModel,
    private val wordKey: String,
    private val hostActivity: Activity?,
    private val speakScale: MutableState<Float>
) {

    /**
     * Must be called from a ColumnScope. The constructor values are fixed for the life of this
     * object, so a different word or sheet height needs a new WordDetailSheetContent instance.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // requiredHeight imposes sheetHeight whatever the incoming constraints are, so switching
        // between the spinner and the list does not change the box's height. TopStart places the
        // list at the top left, while the spinner overrides this with its own Center alignment.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(sheetHeight)
                .animateContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // isLoading is read during composition, so toggling it swaps the branch. The list and
            // its remembered content are dropped while loading and built again when loading ends.
            if (isLoading.value) {
                CircularProgressIndicator(
                    color = colorResource(R.color.primary_color),
                    modifier = Modifier.align(Alignment.Center)
                )
            } else {
                // The list content lambda is remembered against the listed states and objects, so
                // the LazyColumn receives the same content instance across recompositions and only
                // rebuilds it when one of those keys changes.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    contentPadding = PaddingValues(
                        top = 0.dp,
                        bottom = 16.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = remember(
                        translatedText, animatedScale, word, isLoading, scope, context, googleTts,
                        androidTts, definition, examples, synonyms, antonyms, isSaving,
                        saveStatusMessage, detailViewModel, wordKey, hostActivity, speakScale
                    ) {
                        // All sheet state holders are forwarded, and the word key is passed as the
                        // searchWord argument.
                        WordDetailListContent(
                            scope = scope,
                            context = context,
                            ttsGoogle = googleTts,
                            word = word,
                            ttsAndroid = androidTts,
                            translatedText = translatedText,
                            animatedScale = animatedScale,
                            isLoading = isLoading,
                            speakScale = speakScale,
                            definition = definition,
                            examples = examples,
                            synonyms = synonyms,
                            antonyms = antonyms,
                            wordDetailViewModel = detailViewModel,
                            searchWord = wordKey,
                            hostActivity = hostActivity,
                            isSaving = isSaving,
                            saveStatusMessage = saveStatusMessage,
                        )
                    }
                )
            }

            // Runs regardless of the loading state, restarted when the word changes
            LaunchedEffect(word) {
                // fetchWordDetails receives word, whereas the list receives wordKey as searchWord.
                // When word changes, the previous effect's coroutine is cancelled before the new
                // one starts, and other recompositions do not rerun it.
                detailViewModel.fetchWordDetails(word)
            }
        }
    }
}
