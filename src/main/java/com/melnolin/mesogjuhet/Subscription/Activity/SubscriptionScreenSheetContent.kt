package com.melnolin.mesogjuhet.Subscription.Activity

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.melnolin.mesogjuhet.Subscription.ui.view.SubscriptionBottomSheet

/**
 * The subscription sheet while showSheet holds; dismissing it closes the hosting activity.
 */
@Composable
fun SubscriptionScreenSheetContent(activity: Activity, showSheet: MutableState<Boolean>) {
    if (showSheet.value) {
        SubscriptionBottomSheet(onDismissRequest = {
            showSheet.value = false
            activity.finish()
        })
    }
}
