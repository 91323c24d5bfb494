/*
 * Renders one lazy list item: a 40 dp vertical gap, then the save and open buttons. The buttons'
 * saving flag and status text come from shared state holders, so they reflect updates made by
 * whoever owns those holders.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melnolin.mesogjuhet.OpenAI_Features.WordDetail.ui.compose.SaveAndOpenButtons
import com.melnolin.mesogjuhet.OpenAI_Features.WordDetail.viewModel.WordDetailViewModel

/**
 * Displays the save/open action buttons with spacing.
 */
class SaveAndOpenButtonsItem(
    private val viewModel: WordDetailViewModel,
    private val word: String,
    private val translatedText: MutableState<String>,
    private val activity: Activity?,
    private val isSaving: MutableState<Boolean>,
    private val saveStatusMessage: MutableState<String?>
) {
    /**
     * Reading isSaving.value and saveStatusMessage.value here subscribes this item to both states,
     * so a change to either one recomposes it. The click handlers are remembered per key, so
     * recomposition keeps the same handler objects until a key changes.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(modifier = Modifier.height(40.dp))
        SaveAndOpenButtons(
            isSaving = isSaving.value,
            text = saveStatusMessage.value,
            onSaveClick = remember(viewModel, word, translatedText) { WordSaveAction(viewModel, word, translatedText) },
            onOpenClick = remember(viewModel, activity) { MultiActionLambda(2, viewModel, activity) }
        )
    }
}
