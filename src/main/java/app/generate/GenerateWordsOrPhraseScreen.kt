/*
 * Composes the screen for generating words or phrases: a top bar, a body with the toggle, topic
 * and level buttons and the generated list, and bottom actions for save and generate. Whether the
 * level, topic and save sheets are open is kept in remembered local state. Topic, level, loading
 * and the subscription sheet come from the view model. On entry the screen syncs the view model's
 * category with the one passed in. When the view model raises its navigate-back flag, the screen
 * leaves, showing an interstitial first if one is ready.
 */
package app.generate

import android.app.Activity
import androidx.compose.material.Scaffold
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.InterstitialAdManager
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.View.ToggleSection
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.component.GeneratedListView
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.component.getLocalizedLevel
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.Sheet.SaveListSheet
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.Sheet.SelectLevelSheet
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.Sheet.SelectTopicSheet
import com.melnolin.mesogjuhet.Subscription.ui.view.SubscriptionBottomSheet
import com.melnolin.mesogjuhet.viewmodel.GenerateWordsOrPhraseViewModel
import unnamed.GenerateButton
import unnamed.LearningConstants
import unnamed.MultiActionLambda
import unnamed.SaveListButton
import unnamed.SelectLevelButton
import unnamed.SelectTopicButton
import unnamed.SubscriptionSheetDismiss
import unnamed.TopNavigationBar

@Composable
fun GenerateWordsOrPhraseScreen(
    modifier: Modifier,
    onBack: () -> Unit,
    kategoriaActivity: String,
    viewModel: GenerateWordsOrPhraseViewModel
) {
    val context = LocalContext.current
    // The context is cast rather than required. A context that is not an Activity leaves adManager
    // null, so back and save-then-leave skip the ad.
    val activity = context as? Activity
    // Keying on the activity means the manager is built once per activity and survives
    // recompositions.
    val adManager = remember(activity) {
        activity?.let { InterstitialAdManager(it) }
    }

    // Sheet states
    val isLevelSheetOpen = remember { mutableStateOf(false) }
    // These flags, like the level one above, use plain remember. They are reset on a configuration
    // change, so an open sheet closes.
    val isTopicSheetOpen = remember { mutableStateOf(false) }
    val isSaveSheetOpen = remember { mutableStateOf(false) }

    // Keyed on Unit, this effect runs once when the screen enters composition. The comparison
    // skips updateKategoriaActivity when the view model already holds the same category.
    LaunchedEffect(Unit) {
        if (kategoriaActivity != viewModel.kategoriaActivity) {
            viewModel.updateKategoriaActivity(kategoriaActivity)
        }
    }

    // Restarts whenever the navigateBack flag changes (a saved list sets it).
    LaunchedEffect(viewModel.getNavigateBack()) {
        if (viewModel.getNavigateBack()) {
            // With an ad ready, leaving waits until the ad is dismissed.
            if (adManager != null && adManager.isReadyToShow()) {
                adManager.showAdIfAvailable(onBack)
            } else {
                onBack()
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

    // Visibility lives in the view model, so dismissing goes through closeSubscriptionSheet rather
    // than a local flag.
    if (viewModel.showSubscriptionSheet) {
        SubscriptionBottomSheet(
            onDismissRequest = { viewModel.closeSubscriptionSheet() }
        )
    }

    // The sheet is always composed and shown through visible. A chosen level goes straight to
    // updateUserLevel, and closing is left to onDismiss.
    SelectLevelSheet(
        visible = isLevelSheetOpen.value,
        onDismiss = { isLevelSheetOpen.value = false },
        levels = LearningConstants.levelKeys,
        onLevelSelected = {
            viewModel.updateUserLevel(it)
        }
    )

    // This category is read from the view model, which the first effect syncs with
    // kategoriaActivity once on entry.
    SelectTopicSheet(
        visible = isTopicSheetOpen.value,
        onDismissRequest = { isTopicSheetOpen.value = false },
        selectedTopic = viewModel.selectedTopic,
        onTopicSelected = { newTopic ->
            viewModel.updateSelectedTopic(newTopic)
        },
        kategoriaActivity = viewModel.kategoriaActivity,
    )

    // onSave only calls saveList. Leaving the screen afterwards is handled by the navigate-back
    // effect above, not by this sheet.
    SaveListSheet(
        showSheet = isSaveSheetOpen.value,
        onDismissRequest = { isSaveSheetOpen.value = false },
        // The list is saved under the topic's name, which the sheet lets the user change.
        enteredListName = viewModel.selectedTopic,
        onListNameChange = { viewModel.updateSelectedTopic(it) },
        onSave = { viewModel.saveList() }
    )
}

/** Top bar: the title, and back, which shows an interstitial first when one is ready. */
@Composable
fun WordsScreenContent(adManager: InterstitialAdManager?, onBack: () -> Unit) =
    TopNavigationBar(stringResource(R.string.action_next), MultiActionLambda(1, adManager, onBack))

/** Save (once a result is ticked) and generate, under the list. */
@Composable
fun FloatingActionContent(viewModel: GenerateWordsOrPhraseViewModel, isSaveSheetOpen: MutableState<Boolean>) {
    // The save button appears only while hasSelectedPhrase is true. Otherwise the column holds
    // just the generate button.
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (viewModel.hasSelectedPhrase) SaveListButton(onClick = { isSaveSheetOpen.value = true })
        // Both the button text and the loading state come from the view model. The click is
        // handled by SubscriptionSheetDismiss, which is built around this view model.
        GenerateButton(viewModel.getGeneratedButtonText(), viewModel.isLoading, SubscriptionSheetDismiss(viewModel, 2))
    }
}

/** Words or phrases, the topic and level buttons, and the generated list. */
@Composable
fun ScreenBodyContent(
    viewModel: GenerateWordsOrPhraseViewModel,
    isLevelSheetOpen: MutableState<Boolean>,
    isTopicSheetOpen: MutableState<Boolean>
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ToggleSection(viewModel)
        SelectTopicButton(viewModel.selectedTopic, onClick = { isTopicSheetOpen.value = true })
        // The stored level is passed through getLocalizedLevel for display. Tapping only opens the
        // level sheet, whose choice reaches updateUserLevel.
        SelectLevelButton(getLocalizedLevel(viewModel.selectedLevel), { isLevelSheetOpen.value = true }, Modifier.fillMaxWidth())
        GeneratedListView(viewModel)
    }
}
