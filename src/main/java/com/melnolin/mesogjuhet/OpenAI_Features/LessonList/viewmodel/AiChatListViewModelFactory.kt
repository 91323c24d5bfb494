/*
 * Builds a WordGeneratorViewModel with the Application context for ViewModelProvider.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callbacks.WordGeneratorViewModel

class AiChatListViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts WordGeneratorViewModel or any supertype of it; every other class requested
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(WordGeneratorViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WordGeneratorViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
