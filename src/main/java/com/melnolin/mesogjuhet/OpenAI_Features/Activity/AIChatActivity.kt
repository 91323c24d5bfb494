package com.melnolin.mesogjuhet.OpenAI_Features.Activity

import ui.ButtonClickListener
import insets.LessonMatchPredicate
import app.callbacks.WordGeneratorViewModel
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.core.view.H_2
import androidx.core.view.L0_2
import androidx.core.view.M0_2
import androidx.lifecycle.ViewModelProvider
import com.melnolin.mesogjuhet.OpenAI_Features.LessonList.viewmodel.AiChatListViewModelFactory
import com.melnolin.mesogjuhet.OpenAI_Features.NavHost.AiChatNavHost
import content.setContent

class AIChatActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Mundësojmë edge-to-edge dhe kontrollojmë dritaren
        enableEdgeToEdge()
        // Drawing under the system bars means the layout must apply insets itself; the Scaffold's
        // innerPadding below does that.
        ButtonClickListener.setDecorFitsSystemWindows(window, false)
        val controller = H_2(window.decorView)

        val insetsController: LessonMatchPredicate
        // On API 30 and later the platform window insets controller drives bar appearance; older
        // versions go through the window itself.
        if (Build.VERSION.SDK_INT >= 30) {
            val impl = M0_2(window.insetsController, controller)
            insetsController = impl
            // The window is kept on the controller only in the API 30+ branch.
            impl.c = window
        } else {
            insetsController = L0_2(window, controller)
        }
        // Light bar appearance means dark status and navigation icons, so they stay readable over
        // a light background.
        insetsController.apply {
            setAppearanceLightStatusBars(true)
            setAppearanceLightNavigationBars(true)
        }

        // VM
        val factory = AiChatListViewModelFactory(application)
        // Scoped to this activity, so the same view model survives configuration changes instead
        // of being rebuilt in every onCreate.
        val viewModel = ViewModelProvider(this, factory)
            .get(WordGeneratorViewModel::class.java)

        // innerPadding keeps the nav host clear of the bars, which the window no longer avoids.
        setContent {
            Scaffold(
                modifier = Modifier.fillMaxSize()
            ) { innerPadding: PaddingValues ->
                AiChatNavHost(
                    modifier = Modifier.padding(innerPadding),
                    viewModel = viewModel,
                    onClose = { finish() }
                )
            }
        }

    }
}
