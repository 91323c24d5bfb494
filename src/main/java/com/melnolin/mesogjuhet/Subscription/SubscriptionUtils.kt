/*
 * Turns a subscription product id into a localized title and description pair taken from string
 * resources; ids other than the three known plans get the error title and description.
 */
package com.melnolin.mesogjuhet.Subscription

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.melnolin.mesogjuhet.R

/**
 * Needs to be composable because stringResource reads from the current composition, so callers
 * must also be composable.
 */
@Composable
fun String.getCustomTitleAndDescription(): Pair<String, String> {
    return when (this) {
        "com_6month" -> Pair(stringResource(R.string.com_6month_title), stringResource(R.string.com_6month_description))
        "com_1month" -> Pair(stringResource(R.string.com_1month_title), stringResource(R.string.com_1month_description))
        "com_1year" -> Pair(stringResource(R.string.com_1year_title), stringResource(R.string.com_1year_description))
        else -> Pair(stringResource(R.string.err_title), stringResource(R.string.err_description))
    }
}
