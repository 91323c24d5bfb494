package com.melnolin.mesogjuhet.Util

import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

/** The short animations that the screens play on a tapped button or a spoken text. */
object AnimationHelper {
    /** A press: the view shrinks a little and comes back. */
    @JvmStatic
    fun scaleAnimation(context: Context): Animation =
        ScaleAnimation(1f, 0.85f, 1f, 0.85f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 100
            repeatCount = 1
            repeatMode = Animation.REVERSE
        }

    /** A spoken text fades in. */
    @JvmStatic
    fun textViewAnimation(context: Context): Animation = AlphaAnimation(0.3f, 1f).apply { duration = 400 }
}
