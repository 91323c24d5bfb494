@file:JvmName("PoolingContainerUtil")

package ui.pooling

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.i_2
import androidx.core.view.allViews

/** View tag under which a view's [PoolingListenerHolder] is stored. */
@JvmField
val poolingContainerListenerHolderTag: Int = R.id.pooling_container_listener_holder_tag

/** View tag that marks a view as a pooling container. */
@JvmField
val isPoolingContainerTag: Int = R.id.is_pooling_container_tag

/**
 * Releases the compositions registered on this view and on all of its descendants,
 * going through each view's listeners from last to first.
 */
fun View.releasePoolingContainer() {
    // allViews yields this view itself as well as every descendant, so the root's own listeners
    // are released too.
    for (child in allViews) {
        // Using getOrCreateHolder means a view with no listeners gets an empty holder stored on
        // it, and its loop then runs zero times.
        val listeners = child.getOrCreateHolder().listeners
        // Walking from the end keeps the indices valid if a release removes its listener from the
        // list.
        for (i in listeners.lastIndex downTo 0) {
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool.a((listeners[i] as i_2).a)
        }
    }
}

/**
 * Returns the listener holder stored in this view's tag,
 * creating and storing a new one if there is none yet.
 */
fun View.getOrCreateHolder(): PoolingListenerHolder {
    // The cast to a nullable type yields null when the tag is unset; a tag holding some other type
    // throws.
    var listenerHolder = getTag(poolingContainerListenerHolderTag) as PoolingListenerHolder?
    if (listenerHolder == null) {
        listenerHolder = PoolingListenerHolder()
        setTag(poolingContainerListenerHolderTag, listenerHolder)
    }
    return listenerHolder
}
