/*
 * Sets up a two-screen navigation flow: a lesson list backed by the shared WordGeneratorViewModel,
 * and a details screen opened through a route argument. One TimerManager is created above the
 * NavHost and passed to both screens, so they share the same timer. The details route finds its
 * lesson by comparing the route's lessonId with lessonNumber in getWords(). If the words are not
 * loaded, that lookup fails and the details screen is closed. onFinish leaves the flow from the
 * list screen.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.NavHost

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.callbacks.WordGeneratorViewModel
import com.melnolin.mesogjuhet.Model.Lesson
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view.LessonDetailsScreen
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel.LessonDetailsViewModel
import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel.LessonDetailsViewModelFactory
import com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.AiChatListScreen
import com.melnolin.mesogjuhet.Util.TimerManager

@Composable
fun AiChatNavHost(
    modifier: Modifier = Modifier,
    aiChatListViewModel: WordGeneratorViewModel,
    onFinish: () -> Unit
) {
    val navController = rememberNavController()
    // Requested outside NavHost, so it is scoped to the surrounding owner rather than to a
    // destination, and its state survives moves between routes.
    val timerManager = viewModel<TimerManager>()


    NavHost(navController = navController, startDestination = "aiChatList", modifier = modifier) {
        buildNavGraph(aiChatListViewModel, timerManager, onFinish, navController)
    }
}

fun NavGraphBuilder.buildNavGraph(
    aiChatListViewModel: WordGeneratorViewModel,
    timerManager: TimerManager,
    onFinish: () -> Unit,
    navController: NavHostController
) {
    composable("aiChatList") {
        // Ngarko të dhënat kur shfaqet ekrani
        LaunchedEffect(Unit) {
            // The key Unit runs this once each time the destination enters composition, including
            // a return from details.
            aiChatListViewModel.loadWords()
        }

        // The lesson number is embedded in the route path as text and read back as a string
        // argument.
        AiChatListScreen(
            viewModel = aiChatListViewModel,
            timerManager = timerManager,
            onBack = { onFinish() },
            onNavigateToLessonDetails = { selectedLesson: Lesson ->
                navController.navigate("lessonDetails/${selectedLesson.lessonNumber}")
            }
        )
    }

    composable("lessonDetails/{lessonId}") { backStackEntry ->
        val lessonId = backStackEntry.arguments?.getString("lessonId")
        // String equality is used. If several lessons share a number, the first match is chosen.
        val selectedLesson = aiChatListViewModel.getWords().find { it.lessonNumber == lessonId }

        // Sigurohuni që modeli ekziston para se të vazhdojmë
        if (selectedLesson == null) {
            // Returning right away means nothing below runs with a null lesson.
            navController.popBackStack()
            return@composable
        }

        // The ViewModel is scoped to this back stack entry, so the factory's lesson only matters
        // on first creation.
        val context = LocalContext.current

        // ViewModel me ViewModelProvider.Factory
        val lessonDetailsViewModel: LessonDetailsViewModel = viewModel(
            factory = LessonDetailsViewModelFactory(
                context.applicationContext as Application,
                selectedLesson
            )
        )

        // Thirr komponentin tënd me të dhënat dhe navigimin e mbrapsshëm
        LessonDetailsScreen(
            viewModel = lessonDetailsViewModel,
            timerManager = timerManager,
            onBack = { navController.popBackStack() }
        )

    }
}
