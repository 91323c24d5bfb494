/*
 * Keeps Compose-observable state for a screen that lists lessons: the lesson list, loading flags,
 * subscription status, the selected level and which sheets are open. Construction creates both
 * text-to-speech managers, reads the level and the subscription status once, and then starts a
 * load. getWords returns the list currently held.
 */
package app.callbacks

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melnolin.mesogjuhet.Database.Firebase.ChatAiFirebase
import com.melnolin.mesogjuhet.Model.Lesson
import com.melnolin.mesogjuhet.Subscription.SubscriptionManager
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerAndroid
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerGoogle
import com.melnolin.mesogjuhet.Util.UserDefaultsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the lesson list of the selected level, loading flags and sheet visibility for the AI
 * lesson list.
 */
class WordGeneratorViewModel(@JvmField val application: Application) : AndroidViewModel(application) {
    @JvmField
    val chatAiFirebase = ChatAiFirebase

    init {
        TextToSpeechManagerAndroid(application)
        TextToSpeechManagerGoogle(application)
    }

    /**
     * Starts empty; the first load fills it.
     */
    @JvmField
    val lessons = mutableStateOf<List<Lesson>>(emptyList())

    @JvmField
    val isLoading = mutableStateOf(false)

    /**
     * Read once from the application context at construction. Nothing in this class refreshes it
     * later.
     */
    var hasActiveSubscription = mutableStateOf(SubscriptionManager.isActiveSubscription(getApplication<Application>().applicationContext))

    /**
     * Read once from the stored user defaults when the ViewModel is built. Later changes to that
     * store are not picked up here.
     */
    var selectedLevel: String = UserDefaultsManager.getUserLevel(application)

    var isWordsLoading = mutableStateOf(false)
        /**
         * The private setter only stops other classes from replacing the state object. They can
         * still write its value.
         */
        private set

    var isLevelSheetOpen = mutableStateOf(false)
    var shouldScrollToBottom = mutableStateOf(false)
    var isSaveSheetOpen = mutableStateOf(false)
    var isSubscriptionSheetOpen = mutableStateOf(false)

    /**
     * Kotlin runs property initializers and init blocks in declaration order. Placing this block
     * after every state field means the load starts only once all of them are set.
     */
    init {
        loadWords()
    }

    fun getWords(): List<Lesson> = lessons.value

    fun loadWords() {
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // Each call launches a new coroutine.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = DownloadChatListCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
