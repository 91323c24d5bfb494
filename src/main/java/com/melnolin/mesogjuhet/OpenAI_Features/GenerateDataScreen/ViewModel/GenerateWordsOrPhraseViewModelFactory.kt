package com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ViewModel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melnolin.mesogjuhet.Database.MyDatabaseHelper
import com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.DailyClickManager
import com.melnolin.mesogjuhet.viewmodel.GenerateWordsOrPhraseViewModel

/**
 * Needed because the generate view model takes the Application, the database helper and the daily
 * click limit.
 */
class GenerateWordsOrPhraseViewModelFactory(
    private val application: Application,
    private val dbHelper: MyDatabaseHelper,
    private val dailyClickManager: DailyClickManager
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        GenerateWordsOrPhraseViewModel(application, dbHelper, dailyClickManager) as T
}
