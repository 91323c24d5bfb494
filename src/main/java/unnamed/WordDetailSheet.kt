package unnamed

import android.app.Activity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melnolin.mesogjuhet.OpenAI_Features.WordDetail.ui.compose.removeSpacesAndFilterWords
import com.melnolin.mesogjuhet.OpenAI_Features.WordDetail.viewModel.WordDetailViewModel
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerAndroid
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerGoogle

/**
 * Bottom sheet with the details of one Italian word (translation, definition, examples, synonyms,
 * antonyms), loaded from the chat model, with buttons to speak it, save it and open the saved list.
 */
@Composable
fun WordDetailSheet(
    isVisible: Boolean,
    word: String,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val viewModel: WordDetailViewModel = viewModel()
    val cleanedWord = removeSpacesAndFilterWords(word)
    val coroutineScope = rememberCoroutineScope()
    val googleTts = remember { TextToSpeechManagerGoogle(context) }
    val androidTts = remember { TextToSpeechManagerAndroid(context) }
    // The speak button sets the target scale of the word; the item reads the animated value.
    val speakScale = remember { mutableStateOf(1f) }
    val animatedScale = animateFloatAsState(targetValue = speakScale.value, label = "speakScale")
    // The sheet content is fixed at 80% of the screen height.
    val sheetHeight = LocalConfiguration.current.screenHeightDp.dp * 0.8f

    if (isVisible) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        ) {
            WordDetailSheetContent(
                sheetHeight,
                viewModel.translatedText,
                animatedScale,
                cleanedWord,
                viewModel.isLoading,
                coroutineScope,
                context,
                googleTts,
                androidTts,
                viewModel.definition,
                viewModel.examples,
                viewModel.synonyms,
                viewModel.antonyms,
                viewModel.isSaving,
                viewModel.saveStatusMessage,
                viewModel,
                cleanedWord,
                context as? Activity,
                speakScale
            ).apply { invoke() }
        }
    }
}
