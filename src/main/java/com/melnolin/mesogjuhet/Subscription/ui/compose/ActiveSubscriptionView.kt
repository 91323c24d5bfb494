/*
 * Draws a rounded, lightly tinted card for the current subscription. The card holds a fixed
 * heading, the given title in bold, and an expiry line in year-month-day form. The expiry line
 * appears only when an expiry timestamp is supplied.
 */
package com.melnolin.mesogjuhet.Subscription.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melnolin.mesogjuhet.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun ActiveSubscriptionView(
    subscriptionTitle: String,
    expirationDate: Long? = null
) {
    // The formatter is built once and keeps the default locale from that moment. SimpleDateFormat
    // formats in the default time zone, so the date shown is the day on the device's local
    // calendar.
    val dateFormat = remember { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) }
    // The Long is read as milliseconds since the epoch, so 86,400,000 is exactly one day later
    // than 0. A null expiry leaves this null, and the third Text is then dropped entirely.
    val formattedExpiration = expirationDate?.let { dateFormat.format(Date(it)) }

    // The order of the modifiers matters. The first 16dp of padding sits outside the tinted
    // background and insets the card from its parent. The 30dp applied after the background sits
    // inside it and insets the text from the card's edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color.Gray.copy(alpha = 0.2f), RoundedCornerShape(10.dp))
            .padding(30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.you_are_subscribed_to),
            style = MaterialTheme.typography.body2,
            color = colorResource(id = R.color.mute_white),
            textAlign = TextAlign.Center
        )

        Text(
            text = subscriptionTitle,
            style = MaterialTheme.typography.h5,
            color = colorResource(id = R.color.mute_primary),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        formattedExpiration?.let {
            Text(
                text = "${stringResource(R.string.expires_on)} $it",
                style = MaterialTheme.typography.caption,
                color = colorResource(id = R.color.mute_subtle_light),
                textAlign = TextAlign.Center
            )
        }
    }
}
