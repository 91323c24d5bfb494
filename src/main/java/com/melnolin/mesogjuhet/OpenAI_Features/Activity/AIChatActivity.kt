/*
 * Hosts the AI chat feature as a full-screen Compose screen. onCreate lets the window draw behind
 * the system bars with dark bar icons. It then gets an activity-scoped WordGeneratorViewModel
 * through AiChatListViewModelFactory and passes it to AiChatNavHost, whose onFinish callback
 * closes the activity.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.Activity

import app.callbacks.WordGeneratorViewModel
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import com.melnolin.mesogjuhet.OpenAI_Features.LessonList.viewmodel.AiChatListViewModelFactory
import com.melnolin.mesogjuhet.OpenAI_Features.NavHost.AiChatNavHost
import androidx.activity.compose.setContent

class AIChatActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Mundësojmë edge-to-edge dhe kontrollojmë dritaren
        enableEdgeToEdge()
        // Turning off decor fitting lets content lay out under the status and navigation bars, so
        // the Scaffold padding below must keep it clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.apply {
            // Light appearance makes the bar icons dark, suiting a light background.
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }

        // VM
        val factory = AiChatListViewModelFactory(application)
        // Scoping to this activity returns the same view model after rotation, so chat state
        // survives configuration changes.
        val viewModel = ViewModelProvider(this, factory)
            .get(WordGeneratorViewModel::class.java)

        setContent {
            // The Scaffold's inner padding is handed to the nav host as a modifier, so its screens
            // start inside the area the Scaffold reserves.
            Scaffold(
                modifier = Modifier.fillMaxSize()
            ) { innerPadding: PaddingValues ->
                AiChatNavHost(
                    modifier = Modifier.padding(innerPadding),
                    aiChatListViewModel = viewModel,
                    onFinish = { finish() }
                )
            }
        }

    }
}
