/*
 * Builds the word detail list. Constructing it gathers the shared state holders and helpers, and
 * invoking it with a LazyListScope adds seven items in a fixed order: header and meaning, then the
 * four text sections, then the save and open buttons.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melnolin.mesogjuhet.OpenAI_Features.WordDetail.viewModel.WordDetailViewModel
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerAndroid
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerGoogle
import kotlinx.coroutines.CoroutineScope

/**
 * Because it is a (LazyListScope) -> Unit, an instance can be passed directly as LazyColumn
 * content.
 */
class WordDetailListContent(
    val scope: CoroutineScope,
    val context: Context,
    val ttsGoogle: TextToSpeechManagerGoogle,
    val word: String,
    val ttsAndroid: TextToSpeechManagerAndroid,
    val translatedText: MutableState<String>,
    val animatedScale: State<Float>,
    val isLoading: MutableState<Boolean>,
    val speakScale: MutableState<Float>,
    val definition: MutableState<String>,
    val examples: MutableState<String>,
    val synonyms: MutableState<String>,
    val antonyms: MutableState<String>,
    val wordDetailViewModel: WordDetailViewModel,
    val searchWord: String,
    val hostActivity: Activity?,
    val isSaving: MutableState<Boolean>,
    val saveStatusMessage: MutableState<String?>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { WordDetailHeaderItem() }
        lazyColumn.item {
            // The same translatedText holder also goes to SaveAndOpenButtonsItem below, so both
            // items share one value.
            WordDetailMeaningItem(scope, context, ttsGoogle, word, ttsAndroid, translatedText, animatedScale, isLoading, speakScale).apply { invoke() }
        }
        // Each item object is created anew whenever its slot composes, and apply { invoke() }
        // renders it at once.
        lazyColumn.item { WordDetailDefinitionItem(definition).apply { invoke() } }
        lazyColumn.item { WordDetailHighlightItem(examples, word).apply { invoke() } }
        lazyColumn.item { WordDetailContextItem(synonyms).apply { invoke() } }
        lazyColumn.item { WordDetailExampleItem(antonyms).apply { invoke() } }
        lazyColumn.item {
            SaveAndOpenButtonsItem(wordDetailViewModel, searchWord, translatedText, hostActivity, isSaving, saveStatusMessage).apply { invoke() }
        }
    }
}
