/*
 * Shows the lesson list screen for AI chat lessons, with buttons to pick a level, add a custom
 * lesson and open the saved words list. All screen state lives in flags on WordGeneratorViewModel,
 * such as the level, save and subscription sheet flags and the subscription status. Buttons set
 * those flags, and the sheets at the end of AiChatListScreen read them to show or hide themselves.
 * A lesson tap goes through onLessonClicked, which checks the subscription and remaining timer,
 * may show an interstitial ad first, then calls the navigation callback.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import app.callbacks.LessonResultCallback
import app.callbacks.WordGeneratorViewModel
import unnamed.TopNavigationBar
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Database.Firebase.ChatAiFirebase
import com.melnolin.mesogjuhet.InterstitialAdManager
import com.melnolin.mesogjuhet.Model.Lesson
import com.melnolin.mesogjuhet.Model.MessageForAI
import com.melnolin.mesogjuhet.Model.UserRoleOpenAI
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.Sheet.SelectLevelSheet
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.component.getLocalizedLevel
import com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.component.AiChatListScreenContent
import com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.sheet.AddLessonSheet
import com.melnolin.mesogjuhet.OpenAI_Features.compose.AdMobAdaptiveBanner
import com.melnolin.mesogjuhet.Phrases.Fjalite.ListaFjalive
import com.melnolin.mesogjuhet.Subscription.SubscriptionManager
import com.melnolin.mesogjuhet.Subscription.ui.view.SubscriptionBottomSheet
import com.melnolin.mesogjuhet.Util.TimerManager
import com.melnolin.mesogjuhet.Util.UserDefaultsManager
import unnamed.LearningConstants
import unnamed.AddLessonButton
import unnamed.IconWordDetailsButton
import unnamed.SelectLevelButton

import java.util.UUID

/**
 * The three sheets sit outside the Scaffold and show only while their view model flags are true,
 * so each close path must reset its own flag.
 */
@Composable
fun AiChatListScreen(viewModel: WordGeneratorViewModel, timerManager: TimerManager = viewModel(),
                     onBack: () -> Unit,
                     onNavigateToLessonDetails: (Lesson) -> Unit

) {
    val context = LocalContext.current
    // If the context is not an Activity, activity and adManager are both null, and lesson taps
    // navigate without an ad.
    val activity = context as? Activity
    // Keyed on activity, so the ad manager is built once per activity instead of on each
    // recomposition.
    val adManager = remember(activity) {
        activity?.let { InterstitialAdManager(it ) }
    }
    // Collected as state, so every timer change recomposes the hint text and passes the newest
    // value to onLessonClicked.
    val remainingTime by timerManager.remainingTime.collectAsState()

    val tabTitle = stringResource(R.string.tab_topic)


    Scaffold(topBar = { TopNavigationBar(tabTitle, onBack) },
        bottomBar = { if (!viewModel.hasActiveSubscription.value) AdMobAdaptiveBanner(Modifier.fillMaxWidth()) }
        ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top action row with two weighted buttons and an icon button
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The stored level is a key and is shown through getLocalizedLevel; the tap opens
                // SelectLevelSheet below.
                SelectLevelButton(
                    selectedLevel = getLocalizedLevel(viewModel.selectedLevel),
                    onClick = { viewModel.isLevelSheetOpen.value = true },
                    modifier = Modifier.weight(1f)
                )

                AddLessonButton(
                    onClick = { viewModel.isSaveSheetOpen.value = true },
                    modifier = Modifier.weight(1f)
                )

                IconWordDetailsButton(
                    onClick = { openWordList(viewModel) },
                    modifier = Modifier.size(40.dp)
                )
            }

            // Timer hint for non-subscribed users
            if (!viewModel.hasActiveSubscription.value) {
                // remainingTime is split into minutes and zero-padded seconds; for example, 125
                // gives 125 / 60 = 2 and 125 % 60 = 5, shown as "2:05".
                Text(
                    text = stringResource(R.string.lessonGen_info, String.format("%d:%02d", remainingTime / 60, remainingTime % 60)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 5.dp),
                    color = colorResource(id = R.color.darkRed),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.caption
                )
            }

            Divider()

            // shouldScrollToBottom is set true by the save handler below once a new lesson has
            // been stored.
            AiChatListScreenContent(viewModel,

                viewModel.shouldScrollToBottom.value,
                onLessonSelect = { selectedLesson ->
                    onLessonClicked(viewModel, adManager, onNavigateToLessonDetails, remainingTime, selectedLesson)
                })
        }
    }

    SelectLevelSheet(
        viewModel.isLevelSheetOpen.value,
        onDismiss = { viewModel.isLevelSheetOpen.value = false },
        levels = LearningConstants.levelKeys,
        onLevelSelected = { selectedLevelKey -> onLevelSelected(viewModel, selectedLevelKey) }
    )

    AddLessonSheet(
        viewModel.isSaveSheetOpen.value,
        onDismiss = { viewModel.isSaveSheetOpen.value = false },
        onDidTapSave = { topic, systemMessage ->
            saveLesson(topic, systemMessage, viewModel) { success ->
                if (success) viewModel.shouldScrollToBottom.value = true
            }
        }
    )

    // onLessonClicked opens this sheet when a non-subscriber's time has run out; dismissing it
    // re-reads the subscription status, so the banner and timer hint update.
    if(viewModel.isSubscriptionSheetOpen.value) {
        SubscriptionBottomSheet(
            onDismissRequest = {
                // Refresh subscription state and close sheet
                viewModel.isSubscriptionSheetOpen.value = false
                viewModel.hasActiveSubscription.value = SubscriptionManager.isActiveSubscription(viewModel.application.applicationContext)
            }
        )
    }
}

// Opens the user's saved words list
fun openWordList(viewModel: WordGeneratorViewModel) {
    // Starting an activity from the application context rather than an Activity needs
    // FLAG_ACTIVITY_NEW_TASK, which is added below.
    val application: Context = viewModel.application
    val intent = Intent(application, ListaFjalive::class.java)
    intent.putExtra("titleName", application.getString(2131886721))
    intent.putExtra("tableName", "DetailedScreenSaved")
    intent.putExtra("isUserList", true)
    intent.putExtra("categoryActivity", "wordDetails")
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    application.startActivity(intent)
}

/**
 * Checks run in a fixed order. With no subscription and remainingTime 0 or less, only the
 * subscription sheet opens and nothing navigates. Otherwise, for example with a subscription and
 * time 0, a ready ad is shown first. If the ad is not ready or there is no ad manager, navigation
 * happens at once.
 */
fun onLessonClicked(viewModel: WordGeneratorViewModel, adManager: InterstitialAdManager?, onNavigateToLessonDetails: (Lesson) -> Unit, remainingTime: Int, selectedLesson: Lesson) {
    if (!viewModel.hasActiveSubscription.value && remainingTime <= 0) {
        viewModel.isSubscriptionSheetOpen.value = true
    } else if (adManager != null && adManager.isReadyToShow()) {
        // Navigation runs inside the ad callback, so the lesson opens only after the ad manager
        // calls back.
        adManager.showAdIfAvailable {
            onNavigateToLessonDetails(selectedLesson)
        }
    } else {
        onNavigateToLessonDetails(selectedLesson)
    }
}

/**
 * selectedLevel is updated in memory, then saved for later sessions, and only after both steps is
 * loadWords called.
 */
fun onLevelSelected(viewModel: WordGeneratorViewModel, selectedLevelKey: String) {
    viewModel.selectedLevel =  selectedLevelKey
    UserDefaultsManager.setUserLevel(viewModel.application, selectedLevelKey)
    viewModel.loadWords()
}

/**
 * Each custom lesson gets a random UUID as its lessonNumber, so saving the same topic twice makes
 * two separate lessons. Its system chat holds a single system-role message with the user's text.
 * It is tagged with the level selected at save time.
 */
private fun saveLesson(topic: String, systemMessage: String, viewModel: WordGeneratorViewModel, onComplete: (Boolean) -> Unit) {
    ChatAiFirebase.saveLessonToLocalJSON(viewModel.application,
        lesson = Lesson(lessonNumber = UUID.randomUUID().toString(),
            lessonTopic = topic, systemChat = listOf(
                MessageForAI(
                    role = UserRoleOpenAI.SYSTEM.rawValue,
                    content = systemMessage
                )),
            emptyList(), completed = false, isCustomLesson = true
        ), userLevel = viewModel.selectedLevel,
        // the save result's handler reloads the list on success, then hands the result on
        completion = LessonResultCallback(viewModel, onComplete, 1) as (Boolean) -> Unit)
}
