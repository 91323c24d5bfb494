/*
 * Turns a level key into display text by comparing it with the rawValue of four UserLevelPath
 * entries. Any other key, including an empty one, falls back to the general string. One overload
 * reads strings through stringResource inside composition, and the other through a Context, so
 * both lists of cases must be changed together.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.component

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.melnolin.mesogjuhet.Model.UserLevelPath
import com.melnolin.mesogjuhet.R

@Composable
fun getLocalizedLevel(levelKey: String): String {
    return when (levelKey) {
        UserLevelPath.BEGINNER.rawValue -> stringResource(R.string.beginner)
        UserLevelPath.ELEMENTARY.rawValue -> stringResource(R.string.elementary)
        UserLevelPath.INTERMEDIATE.rawValue -> stringResource(R.string.intermediate)
        UserLevelPath.ADVANCED.rawValue -> stringResource(R.string.advanced)
        else -> stringResource(R.string.general)
    }
}

/**
 * Context overload, for callers outside composition where stringResource cannot be called.
 */
fun getLocalizedLevel(context: Context, levelKey: String): String {
    return when (levelKey) {
        UserLevelPath.BEGINNER.rawValue -> context.getString(R.string.beginner)
        UserLevelPath.ELEMENTARY.rawValue -> context.getString(R.string.elementary)
        UserLevelPath.INTERMEDIATE.rawValue -> context.getString(R.string.intermediate)
        UserLevelPath.ADVANCED.rawValue -> context.getString(R.string.advanced)
        else -> context.getString(R.string.general)
    }
}
