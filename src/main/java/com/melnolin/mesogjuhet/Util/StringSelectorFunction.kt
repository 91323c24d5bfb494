package com.melnolin.mesogjuhet.Util

import kotlin.jvm.internal.C_2

import m3.BooleanChangeHandler

// Dispatches to one of two handlers in FirebaseFunctionsApiKeyManager depending on the selector
class StringSelectorFunction(val firstArg: C_2, val secondArg: C_2, val nextFunction: BooleanChangeHandler, val selector: Int) : BooleanChangeHandler {
    /**
     * The cast throws ClassCastException if the value is anything other than a String, including
     * null.
     */
    override fun invoke(value: Any?): Any? {
        val firstArgString = value as String
        // Selector 0 picks selectFirst and every other value picks selectOther, so unknown
        // selectors never fail.
        return when (this.selector) {
            0 -> FirebaseFunctionsApiKeyManager.selectFirst(this.firstArg, this.secondArg, this.nextFunction, firstArgString)
            else -> FirebaseFunctionsApiKeyManager.selectOther(this.firstArg, this.secondArg, this.nextFunction, firstArgString)
        }
    }
}
