package app.callbacks

import a3.DefaultLevelHolder
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.melnolin.mesogjuhet.Database.Firebase.ChatAiFirebase
import com.melnolin.mesogjuhet.Subscription.SubscriptionManager
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerAndroid
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerGoogle
import com.melnolin.mesogjuhet.Util.UserDefaultsManager
import kotlinx.coroutines.launch

/**
 * Holds the generated word list, loading flags, level and sheet visibility for the word generator.
 */
class WordGeneratorViewModel(application: Application) : AndroidViewModel(application) {
    private val chatAiFirebase = ChatAiFirebase

    /**
     * Both speech managers are constructed when the view model is created; their instances are not
     * kept.
     */
    init {
        TextToSpeechManagerAndroid(application)
        TextToSpeechManagerGoogle(application)
    }

    /**
     * Starts with the default list so there is content before the first load finishes.
     */
    var words = mutableStateOf<List<String>>(DefaultLevelHolder.defaultList)
        private set

    var isLoading = mutableStateOf(false)
        private set

    var hasActiveSubscription = mutableStateOf(SubscriptionManager.isActiveSubscription(getApplication<Application>().applicationContext))

    var selectedLevel = mutableStateOf(UserDefaultsManager.getUserLevel(application))
        private set

    var isWordsLoading = mutableStateOf(false)
        private set

    var isLevelSheetOpen = mutableStateOf(false)
    var isTopicSheetOpen = mutableStateOf(false)
    var isSaveSheetOpen = mutableStateOf(false)

    /**
     * This init runs after the properties above are set, so loadWords sees an initialised state.
     */
    init {
        loadWords()
    }

    fun getWords(): List<String> = words.value

    fun loadWords() {
        // The coroutine is scoped to the view model and is cancelled when it is cleared.
        viewModelScope.launch(block = DownloadChatListCoroutine(this))
    }

    fun getSelectedLevel(): String = selectedLevel.value
}
