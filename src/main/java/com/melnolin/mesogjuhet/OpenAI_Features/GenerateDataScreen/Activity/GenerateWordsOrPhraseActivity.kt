/*
 * Opens the screen that generates words or sentences for a category given by the caller. onCreate
 * reads the category from the "kategoriaActivity" extra and uses "fjali" when it is missing. It
 * builds the view model from a database helper and the shared DailyClickManager object, then shows
 * GenerateWordsOrPhraseScreen, where going back finishes the activity.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.Activity

import app.generate.GenerateWordsOrPhraseScreen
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
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.DailyClickManager
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ViewModel.GenerateWordsOrPhraseViewModelFactory
import com.melnolin.mesogjuhet.viewmodel.GenerateWordsOrPhraseViewModel
import androidx.activity.compose.setContent

class GenerateWordsOrPhraseActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Mundësojmë edge-to-edge dhe kontrollojmë dritaren
        enableEdgeToEdge()
        // Drawing under the system bars relies on the Scaffold padding below to keep content
        // visible.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }

        // Marrim kategorinë nga intent-i
        val kategoriaActivity = intent.getStringExtra("kategoriaActivity") ?: "fjali"

        // A new helper is made on every onCreate, including after rotation, while the view model
        // outlives it: it holds the application, not this activity.
        val dbHelper = MyDatabaseHelper(applicationContext)

        // DailyClickManager is passed as the singleton object itself, so this view model reads and
        // updates the same stored daily counter as any other caller.
        val viewModelFactory = GenerateWordsOrPhraseViewModelFactory(application, dbHelper, DailyClickManager)
        // ViewModelProvider calls the factory only when no view model is stored for this activity
        // yet, so after rotation the existing instance keeps the helper it was first built with.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(GenerateWordsOrPhraseViewModel::class.java)

        setContent {
            Scaffold(
                modifier = Modifier.fillMaxSize()
            ) { innerPadding: PaddingValues ->
                GenerateWordsOrPhraseScreen(
                    modifier = Modifier.padding(innerPadding),
                    onBack = { finish() },
                    kategoriaActivity = kategoriaActivity,
                    viewModel = viewModel
                )
            }
        }

    }
}
