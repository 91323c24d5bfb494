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
 * Acts as the content lambda of a LazyColumn; each state object is shared with the caller, so
 * changes made here show in the caller.
 */
class LessonListContent(
    val scope: CoroutineScope,
    val context: Context,
    val ttsGoogle: TextToSpeechManagerGoogle,
    val languageCode: String,
    val ttsAndroid: TextToSpeechManagerAndroid,
    val levelState: MutableState<String>,
    val uiState: State<Float>,
    val savedState: MutableState<Boolean>,
    val lessonState: MutableState<Float>,
    val wordState: MutableState<String>,
    val meaningState: MutableState<String>,
    val exampleState: MutableState<String>,
    val audioState: MutableState<String>,
    val wordDetailViewModel: WordDetailViewModel,
    val searchWord: String,
    val hostActivity: Activity?,
    val favoriteState: MutableState<Boolean>,
    val progressState: MutableState<String?>
) : (LazyListScope) -> Unit {

    /**
     * Items are emitted in a fixed order: header, meaning, word, highlight, example label,
     * example, then the actions. Reordering these calls changes the screen layout.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // Each item has no key, so its position in this list is its identity within the
        // LazyColumn.
        lazyColumn.item { WordDetailHeaderItem() }
        lazyColumn.item {
            WordDetailMeaningItem(scope, context, ttsGoogle, languageCode, ttsAndroid, levelState, uiState, savedState, lessonState).apply { invoke() }
        }
        lazyColumn.item { WordDetailSectionOne(wordState).apply { invoke() } }
        lazyColumn.item { WordDetailHighlightItem(meaningState, languageCode).apply { invoke() } }
        lazyColumn.item { WordDetailSectionTwo(exampleState).apply { invoke() } }
        lazyColumn.item { WordDetailExampleItem(audioState).apply { invoke() } }
        lazyColumn.item {
            SaveAndOpenButtonsItem(wordDetailViewModel, searchWord, levelState, hostActivity, favoriteState, progressState).apply { invoke() }
        }
    }
}
