/*
 * Shows six fixed feature lines, each read from a string resource and drawn in black. The lines
 * form one left-aligned block, and that block is centred horizontally within the full width.
 */
package com.melnolin.mesogjuhet.Subscription.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melnolin.mesogjuhet.R

@Composable
fun SubscriptionFeatures() {
    // The outer column fills the width and centres its single child. Because of that, the feature
    // block sits in the middle of the screen no matter how long its lines are.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        // The inner column wraps its content, and its start alignment makes all six lines begin at
        // the same x position inside the centred block.
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.title_feature1),
                color = colorResource(R.color.black)
            )
            Text(
                text = stringResource(R.string.title_feature2),
                color =colorResource(R.color.black)
            )
            Text(
                text = stringResource(R.string.title_feature3),
                color = colorResource(R.color.black)
            )
            Text(
                text = stringResource(R.string.title_feature4),
                color = colorResource(R.color.black)
            )
            // The trailing commas here and on the next call have no effect on the output.
            Text(
                text = stringResource(R.string.title_feature5),
                color = colorResource(R.color.black),
            )
            Text(
                text = stringResource(R.string.title_feature6),
                color = colorResource(R.color.black),
            )
        }
    }
}
