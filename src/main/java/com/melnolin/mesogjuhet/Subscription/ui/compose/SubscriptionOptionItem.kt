/*
 * Draws one tappable card for a subscription option. The title and description are derived from
 * the option's productId through getCustomTitleAndDescription, and the price is shown exactly as
 * the option holds it. Tapping the card sends only the productId back through onPurchaseClick, so
 * the caller has to resolve the purchase from that id alone.
 */
package com.melnolin.mesogjuhet.Subscription.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Data.model.SubscriptionOption
import com.melnolin.mesogjuhet.Subscription.getCustomTitleAndDescription

@Composable
fun SubscriptionOptionItem(
    subscriptionOption: SubscriptionOption,
    onPurchaseClick: (String) -> Unit
) {
    // The call's result is destructured into two strings: the first becomes the card title and the
    // second the description.
    val (title, description) = subscriptionOption.productId.getCustomTitleAndDescription()

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp)
            .clickable { onPurchaseClick(subscriptionOption.productId) },
        shape = RoundedCornerShape(16.dp),
        elevation = 4.dp
    ) {
        // SpaceBetween keeps the title and description column at the start edge and pushes the
        // price to the end edge.
        Row(
            modifier = Modifier
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = colorResource(R.color.premium),
                    style = MaterialTheme.typography.h6
                )
                Text(
                    text = description,
                    color = colorResource(R.color.black),
                    style = MaterialTheme.typography.caption
                )
            }
            // The price string is displayed verbatim, with no formatting or currency handling
            // applied here.
            Text(
                text = subscriptionOption.price,
                color = colorResource(R.color.primary_dark),
                fontWeight = FontWeight.W800,
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}
