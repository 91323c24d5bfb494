package com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.Activity

import ui.ButtonClickListener
import insets.LessonMatchPredicate
import app.generate.GenerateWordsOrPhraseScreen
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
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.DailyClickManager
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ViewModel.GenerateWordsOrPhraseViewModelFactory
import com.melnolin.mesogjuhet.viewmodel.GenerateWordsOrPhraseViewModel
import content.setContent

class GenerateWordsOrPhraseActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Mundësojmë edge-to-edge dhe kontrollojmë dritaren
        enableEdgeToEdge()
        // Content draws behind the system bars, so insets are left to the Scaffold padding.
        ButtonClickListener.setDecorFitsSystemWindows(window, false)
        val controller = H_2(window.decorView)

        val insetsController: LessonMatchPredicate
        // API 30 and later use the platform window insets controller; earlier versions use the
        // window-based controller.
        if (Build.VERSION.SDK_INT >= 30) {
            val impl = M0_2(window.insetsController, controller)
            insetsController = impl
            impl.c = window
        } else {
            insetsController = L0_2(window, controller)
        }
        // Dark icons on the status and navigation bars suit a light background.
        insetsController.apply {
            setAppearanceLightStatusBars(true)
            setAppearanceLightNavigationBars(true)
        }

        // Marrim kategorinë nga intent-i
        val kategoriaActivity = intent.getStringExtra("kategoriaActivity") ?: "fjali"

        // A new helper is made on every onCreate, including after rotation, while the view model
        // outlives it.
        val dbHelper = MyDatabaseHelper(this)

        // The shared DailyClickManager object is passed in, so the daily limit persists across
        // screens through its preferences.
        val viewModelFactory = GenerateWordsOrPhraseViewModelFactory(application, dbHelper, DailyClickManager)
        // Kept by ViewModelProvider across configuration changes; the factory is only used when no
        // instance exists yet.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(GenerateWordsOrPhraseViewModel::class.java)

        setContent {
            Scaffold(
                modifier = Modifier.fillMaxSize()
            ) { innerPadding: PaddingValues ->
                GenerateWordsOrPhraseScreen(
                    modifier = Modifier.padding(innerPadding),
                    onClose = { finish() },
                    kategoriaActivity = kategoriaActivity,
                    viewModel = viewModel
                )
            }
        }

    }
}
