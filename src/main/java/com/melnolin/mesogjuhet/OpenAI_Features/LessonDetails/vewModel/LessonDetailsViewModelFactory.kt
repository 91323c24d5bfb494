package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melnolin.mesogjuhet.Model.Lesson

/**
 * Needed because the lesson chat's view model takes the Application and the lesson it opens.
 */
class LessonDetailsViewModelFactory(
    private val application: Application,
    private val lesson: Lesson
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LessonDetailsViewModel(application, lesson) as T
}
