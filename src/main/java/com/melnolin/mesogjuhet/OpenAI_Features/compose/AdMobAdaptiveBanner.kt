package com.melnolin.mesogjuhet.OpenAI_Features.compose

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.melnolin.mesogjuhet.R

/**
 * The home footer banner, anchored adaptive to the screen width.
 */
@Composable
fun AdMobAdaptiveBanner(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val width = LocalConfiguration.current.screenWidthDp
    val adView = remember {
        AdView(context).apply {
            adUnitId = context.getString(R.string.banner_home_footer)
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width)
            loadAd(AdRequest.Builder().build())
        }
    }
    AndroidView(modifier = modifier, factory = { createAdContainer(adView, it) })
}

/** Wraps the banner in a container of its own, so that it can be placed in any layout. */
fun createAdContainer(adView: AdView, context: Context): View =
    FrameLayout(context).apply { addView(adView) }
