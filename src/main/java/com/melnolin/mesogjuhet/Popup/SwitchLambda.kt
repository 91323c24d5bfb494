/*
 * Implements one (Any?) -> Any? function whose behavior is picked by an integer id. Ids 0 and 1
 * pass the text input, with the stored button, popup and edit text, to AddNewPhrasePopup's two
 * text-result handlers and return whatever they return. Any other id treats the input as a
 * LazyListScope and fills it with content, then returns Unit.
 */
package com.melnolin.mesogjuhet.Popup

import android.widget.EditText

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaKt

import com.google.android.material.button.MaterialButton

import lazylist.ListContentType

import kotlin.jvm.functions.Function0

import unnamed.PurchaseButtonItem
import unnamed.SubscriptionListItems
import unnamed.SubscriptionOptionItems

// Function body shared by several callbacks; the id selects which one runs
class SwitchLambda(
    private val value: Any?,
    private val handler: Any?,
    private val extra: Any?,
    private val id: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (id) {
            0 -> return AddNewPhrasePopup.onTextResult(
                value as MaterialButton,
                handler as AddNewPhrasePopup,
                extra as EditText,
                input as String
            )
            1 -> return AddNewPhrasePopup.onTextResultUpdate(
                value as MaterialButton,
                handler as AddNewPhrasePopup,
                extra as EditText,
                input as String
            )
            else -> {
                // Items are added in order, so the list shows a header, the options, a footer and
                // then the purchase button.
                val listScope = input as LazyListScope
                listScope.item(
                    null as Any?,
                    null as Any?,
                    SubscriptionListItems.headerItem
                )
                val options = value as List<*>
                // Adds one row per entry of value; SubscriptionOptionItems receives the same list
                // and the handler, which here must be a one-argument function.
                listScope.items(
                    options.size,
                    null,
                    ListContentType(options, 1),
                    ComposableLambdaKt.composableLambdaInstance(
                        -632812321, true,
                        SubscriptionOptionItems(options, handler as (Any?) -> Any?)
                    )
                )
                listScope.item(
                    null as Any?,
                    null as Any?,
                    SubscriptionListItems.footerItem
                )
                // Here extra must be a no-argument function, which is handed to
                // PurchaseButtonItem.
                listScope.item(
                    null as Any?,
                    null as Any?,
                    ComposableLambdaKt.composableLambdaInstance(
                        -1647201266, true,
                        PurchaseButtonItem(extra as Function0<*>)
                    )
                )
                return Unit
            }
        }
    }
}
