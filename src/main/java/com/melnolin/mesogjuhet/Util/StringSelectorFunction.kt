/*
 * Wraps a one-argument callback that hands its string argument, with two shared counters and the
 * completion callback, to FirebaseFunctionsApiKeyManager.
 */
package com.melnolin.mesogjuhet.Util

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref.IntRef

// Dispatches to one of two handlers in FirebaseFunctionsApiKeyManager depending on the selector
class StringSelectorFunction(val loadedCount: IntRef, val failedCount: IntRef, val onComplete: Function1<Boolean, Unit>, val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // A non-String argument, null included, throws ClassCastException here before any handler
        // runs.
        val key = value as String
        // Only selector 0 picks selectFirst; every other value, negative included, goes to
        // selectOther.
        return when (this.selector) {
            0 -> FirebaseFunctionsApiKeyManager.selectFirst(this.loadedCount, this.failedCount, this.onComplete, key)
            else -> FirebaseFunctionsApiKeyManager.selectOther(this.loadedCount, this.failedCount, this.onComplete, key)
        }
    }
}
