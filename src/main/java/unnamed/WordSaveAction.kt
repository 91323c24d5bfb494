package unnamed

import androidx.compose.runtime.MutableState
import com.melnolin.mesogjuhet.OpenAI_Features.WordDetail.viewModel.WordDetailViewModel

/**
 * Click handler of the save button: saves the word with the translation it holds at click time.
 */
class WordSaveAction(
    private val viewModel: WordDetailViewModel,
    private val word: String,
    private val translation: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        viewModel.handleSaveClick(word, translation.value)
    }
}
