package app.generate

import android.app.Activity
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.melnolin.mesogjuhet.InterstitialAdManager
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.Sheet.SaveListSheet
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.Sheet.SelectLevelSheet
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.Sheet.SelectTopicSheet
import com.melnolin.mesogjuhet.Subscription.ui.view.SubscriptionBottomSheet
import com.melnolin.mesogjuhet.viewmodel.GenerateWordsOrPhraseViewModel
import unnamed.LearningConstants

/**
 * Screen for generating words or phrases; sheet visibility lives here while topic, level and save
 * state live in the view model.
 */
@Composable
fun GenerateWordsOrPhraseScreen(
    modifier: Modifier,
    onBack: () -> Unit,
    kategoriaActivity: String,
    viewModel: GenerateWordsOrPhraseViewModel
) {
    val context = LocalContext.current
    // The context may not be an Activity, in which case no ad manager exists and navigation skips
    // the ad.
    val activity = context as? Activity
    // Keyed on the activity so a new ad manager is built only when the activity changes.
    val adManager = remember(activity) {
        activity?.let { InterstitialAdManager(it) }
    }

    // Sheet states
    val isLevelSheetOpen = remember { mutableStateOf(false) }
    val isTopicSheetOpen = remember { mutableStateOf(false) }
    val isSaveSheetOpen = remember { mutableStateOf(false) }

    // Runs once per composition entry; reloads only when the passed category differs from the
    // current topic, so returning to the screen does not refetch.
    LaunchedEffect(Unit) {
        if (kategoriaActivity != viewModel.wordsTopic) {
            viewModel.updateTopicAndReload(kategoriaActivity)
        }
    }

    // Restarts whenever the navigateBack flag changes; the flag is reset after leaving so the
    // effect does not fire again.
    LaunchedEffect(viewModel.navigateBack) {
        if (viewModel.navigateBack) {
            // With an ad manager, leaving waits until the ad is dismissed.
            if (adManager != null) {
                adManager.showAd(
                    onAdDismissed = {
                        onBack()
                        viewModel.resetNavigation()
                    }
                )
            } else {
                onBack()
                viewModel.resetNavigation()
            }
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            WordsScreenContent(
                adManager = adManager,
                onBack = onBack
            )
        },
        bottomBar = {
            FloatingActionContent(
                viewModel = viewModel,
                isSaveSheetOpen = isSaveSheetOpen
            )
        },
    ) {
        ScreenBodyContent(viewModel, isLevelSheetOpen, isTopicSheetOpen)
    }

    // The subscription sheet is shown only while the view model flag is set; dismissing clears it.
    if (viewModel.showSubscriptionSheet) {
        SubscriptionBottomSheet(
            onDismissRequest = { viewModel.showSubscriptionSheet = false }
        )
    }

    SelectLevelSheet(
        isOpen = isLevelSheetOpen.value,
        onDismiss = { isLevelSheetOpen.value = false },
        levels = LearningConstants.levelKeys,
        onLevelSelected = {
            viewModel.changeLevelAndReload(it)
        }
    )

    SelectTopicSheet(
        isOpen = isTopicSheetOpen.value,
        onDismiss = { isTopicSheetOpen.value = false },
        selectedTopic = viewModel.selectedTopic,
        onTopicSelected = { newTopic ->
            viewModel.updateTopicAndReload(newTopic)
        },
        kategoriaActivity = viewModel.kategoriaActivity,
    )

    SaveListSheet(
        isOpen = isSaveSheetOpen.value,
        onDismiss = { isSaveSheetOpen.value = false },
        selectedTopic = viewModel.selectedTopic,
        onSave = { title ->
            viewModel.saveToFirebase(title) { message ->
                viewModel.saveMessage = message
                viewModel.showSaveAlert = true
            }
        },
        onShowSubscriptionSheet = {
            viewModel.showSubscriptionSheet = true
        }
    )
}
