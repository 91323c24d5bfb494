/*
 * Shows the screen for a user who holds a subscription. It stacks a centered heading, the card
 * from ActiveSubscriptionView filled from the given SubscriptionOption, and a closing note, with
 * spacers between them.
 */
package com.melnolin.mesogjuhet.Subscription.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.melnolin.mesogjuhet.Data.model.SubscriptionOption
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Subscription.getCustomTitleAndDescription

@Composable
fun PremiumContentScreen(subscription: SubscriptionOption) {
    // The title is looked up by product id, and only the first element of the returned pair is
    // used; the description is discarded.
    val (title, _) = subscription.productId.getCustomTitleAndDescription()

    // Arrangement.Center centers the whole group vertically in the full-size column, so the 16dp
    // and 8dp spacers are the only gaps between the items.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.premium_content_unlocked),
            style = MaterialTheme.typography.h5,
            color = colorResource(id = R.color.mute_white),
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(16.dp))

        // expiryTime goes through unchanged, so a null expiry hides the card's expiry line.
        ActiveSubscriptionView(
            subscriptionTitle = title,
            expirationDate = subscription.expiryTime
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.thank_you_for_your_support_manage_your_subscription_in_settings),
            style = MaterialTheme.typography.caption,
            color = colorResource(id = R.color.mute_subtle_light)
        )
    }
}
