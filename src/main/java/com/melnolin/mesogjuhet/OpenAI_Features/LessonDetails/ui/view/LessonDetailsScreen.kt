/*
 * Ties a lesson screen's countdown timer, back navigation and microphone recording to
 * LessonDetailsViewModel and TimerManager. The timer runs only for users without an active
 * subscription. It starts on first composition and on ON_RESUME, and it pauses on pause, stop or
 * destroy, on leaving the composition, on navigate-back and at zero. The microphone button goes
 * through onMicrophoneClick, which stops recording, starts it or launches the RECORD_AUDIO
 * request, and the request's result returns to the view model through
 * onMicrophonePermissionResult.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel.LessonDetailsViewModel
import com.melnolin.mesogjuhet.Util.TimerManager

// Shell composable: wiring and lifecycle only.
// Layout lives in LessonDetailsTopBar / BottomBar / Content.
@Composable
fun LessonDetailsScreen(
    viewModel: LessonDetailsViewModel,
    timerManager: TimerManager = viewModel(),
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // The safe cast yields null when the context is not a ComponentActivity, and the nullable
    // value is passed on to the permission handling and the body.
    val activity = context as? ComponentActivity

    val navigateBack by viewModel.navigateBack.observeAsState()
    val remainingTimeState = timerManager.remainingTime.collectAsState()
    val timeRemaining by remainingTimeState
    val isVipUser = viewModel.isSubscriptionActive
    // The flag is remembered so it survives recomposition, and the MutableState object itself is
    // handed to LessonDetailsBody rather than its current value.
    val isTimedOut = remember { mutableStateOf(false) }

    // This is a hard cast, so the host context must be a LifecycleOwner or composition throws.
    val lifecycleOwner by rememberUpdatedState(LocalContext.current as LifecycleOwner)

    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        onMicrophonePermissionResult(viewModel, activity, isGranted)
    }

    // Declaring this as a local function lets ::onRequestPermission be passed as a reference to
    // onMicrophoneClick.
    fun onRequestPermission() {
        requestPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    // The observer captures isVipUser when it is created, and because the effect is keyed only on
    // lifecycleOwner it does not see later subscription changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            handleLifecycleEvent(timerManager, isVipUser, event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose or on an owner change stops a stale observer from
        // starting or pausing the timer.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    LaunchedEffect(navigateBack) {
        // navigateBack is a nullable LiveData value, so both null and false do nothing. The timer
        // is paused before onBack.
        if (navigateBack == true) {
            timerManager.pauseTimer()
            onBack()
        }
    }

    LaunchedEffect(Unit) {
        if (!isVipUser) {
            timerManager.startTimer()
        }
    }

    DisposableEffect(Unit) {
        // onDispose returns the DisposableEffectResult that DisposableEffect requires.
        pauseTimerOnDispose(timerManager, this)
    }

    // Reaching 0 pauses the timer and sets isTimedOut, which is handed to LessonDetailsBody.
    // Because this effect is keyed on the value, it runs again only when the remaining time
    // changes.
    LaunchedEffect(timeRemaining) {
        if (timeRemaining == 0) {
            timerManager.pauseTimer()
            isTimedOut.value = true
        }
    }

    // Each LessonDetails* call returns a composable lambda that is invoked at once, and the body's
    // lambda is given the Scaffold padding.
    Scaffold(
        topBar = {
            LessonDetailsTopBar(
                viewModel = viewModel,
                isSubscribed = isVipUser,
                timerManager = timerManager,
                onBack = onBack,
                context = context,
                remainingTime = remainingTimeState
            )()
        },
        bottomBar = {
            LessonDetailsBottomBar(
                viewModel = viewModel,
                toggleRecording = { onMicrophoneClick(viewModel, ::onRequestPermission) }
            )()
        }
    ) { padding ->
        LessonDetailsBody(
            viewModel = viewModel,
            activity = activity,
            isSubscribed = isVipUser,
            showTimeOutDialog = isTimedOut,
            timerManager = timerManager,
            onBack = onBack
        )(padding)
    }
}

fun onMicrophoneClick(model: LessonDetailsViewModel, onRequestPermission: () -> Unit) {
    when {
        // The branches are checked in order. For example, with isRecording false and
        // recognizedText "hi", stopRecording runs instead of a new start. The permission request
        // is reached only when not recording, the text is empty and permission is missing.
        !model.isRecording && model.recognizedText.isNotEmpty() -> model.stopRecording()
        model.isRecording -> model.stopRecording()
        model.hasMicrophonePermission() -> model.startRecordingSafely()
        else -> onRequestPermission()
    }
}

fun onMicrophonePermissionResult(
    model: LessonDetailsViewModel,
    activity: ComponentActivity?,
    granted: Boolean
) {
    model.handleMicrophonePermissionResult(activity, granted)
}

fun pauseTimerOnDispose(
    manager: TimerManager,
    effect: DisposableEffectScope
) = effect.onDispose { manager.pauseTimer() }

private fun handleLifecycleEvent(
    manager: TimerManager,
    isVipUser: Boolean,
    event: Lifecycle.Event
) {
    // Only ON_RESUME restarts the timer, and only for non-VIP users. ON_CREATE, ON_START and
    // ON_ANY are ignored.
    when (event) {
        Lifecycle.Event.ON_PAUSE,
        Lifecycle.Event.ON_STOP,
        Lifecycle.Event.ON_DESTROY -> manager.pauseTimer()

        Lifecycle.Event.ON_RESUME -> {
            if (!isVipUser) {
                manager.startTimer()
            }
        }

        else -> Unit
    }
}
