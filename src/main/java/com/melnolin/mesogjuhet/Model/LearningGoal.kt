package com.melnolin.mesogjuhet.Model

import androidx.annotation.StringRes

/** A learning goal the user can pick: its stored id and the string that names it. */
data class LearningGoal(val id: String, @StringRes val labelRes: Int)
