package unnamed

import android.content.Context
import com.melnolin.mesogjuhet.Util.FirebaseFunctionsApiKeyManager

/**
 * Translates text into the target language through the app's makeSecureApiCall function; the
 * callback gets null when the translation fails.
 */
object TranslationService {
    fun translate(context: Context, text: String, sourceLanguage: String, targetLanguage: String, onTranslated: (String?) -> Unit) {
        FirebaseFunctionsApiKeyManager.makeSecureTranslation(text, targetLanguage, onTranslated)
    }
}
