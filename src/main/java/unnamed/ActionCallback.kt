/*
 * Bundles three unrelated callbacks into one function object: the branch number picks the case,
 * and payload and callback hold that case's captured values, cast to their real types only when
 * invoke runs. Branch 0 starts a billing flow. Branch 1 turns a downloaded file into parsed chat
 * data. Any other number hands a Firebase callable result to the key manager.
 */
package unnamed

import android.app.Activity
import com.melnolin.mesogjuhet.Database.Firebase.ChatAiFirebase
import com.melnolin.mesogjuhet.Util.FirebaseFunctionsApiKeyManager
import com.google.firebase.functions.HttpsCallableResult
import com.google.firebase.storage.FileDownloadTask
import java.io.File

class ActionCallback(
    val branch: Int,
    val payload: Any,
    val callback: Any
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // If p1, payload or callback has the wrong type for the chosen branch, the cast throws
        // ClassCastException.
        when (branch) {
            0 -> {
                val productId = p1 as String
                val viewModel = payload as SubscriptionViewModel
                val activity = callback as Activity
                viewModel.billingHelper.launchBillingFlow(activity, productId)
            }

            1 -> {
                val snapshot = p1 as FileDownloadTask.TaskSnapshot
                val localFile = payload as File
                val onComplete = callback as (Any?) -> Any?
                return onComplete(ChatAiFirebase.readAIChatListFile(localFile))
            }

            else -> {
                val task = p1 as HttpsCallableResult
                val key = payload as String
                val onComplete = callback as (String?) -> Unit
                return FirebaseFunctionsApiKeyManager.handleCallResult(key, onComplete, task)
            }
        }
        // Only branch 0 reaches this line, so a billing launch always reports Unit to the caller.
        return Unit
    }
}
