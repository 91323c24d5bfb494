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
    private val saveState: MutableState<String>,
    private val activity: Activity?,
    private val isSaved: MutableState<Boolean>,
    private val translation: MutableState<String?>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(modifier = Modifier.height(40.dp))
        // Both click handlers are remembered against the objects they capture, so the same lambda
        // instance is reused across recompositions until one of those keys changes.
        SaveAndOpenButtons(
            isSaving = isSaved.value,
            text = translation.value,
            onSaveClick = remember(viewModel, word, saveState) { WordSaveAction(viewModel, word, saveState) },
            onOpenClick = remember(viewModel, activity) { MultiActionLambda(2, viewModel, activity) }
        )
    }
}
