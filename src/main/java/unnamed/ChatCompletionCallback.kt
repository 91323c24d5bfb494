package unnamed

import android.content.SharedPreferences
import com.melnolin.mesogjuhet.Data.model.WordDetailsResult
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Reply handler for a chat-completions request; kind 1 is the word detail reply, whose content
 * (choices[0].message.content) holds, one per line, the translation, the definition, the synonyms,
 * the example sentences and the antonyms. Built with a generated list and preferences, it handles
 * generated pairs of lines instead (see the second constructor).
 */
class ChatCompletionCallback(
    private val onResult: (WordDetailsResult) -> Unit,
    private val kind: Int
) : Callback {
    private var onGenerated: Function2<Nothing, Nothing, Unit>? = null
    private var generated: MutableList<String> = mutableListOf()
    private var preferences: SharedPreferences? = null

    /**
     * Generated pairs (the source line, then its translation): kind 0 hands one pair to
     * (String?, String?) -> Unit, nulls on failure; kind 1 hands all of them as two lists to
     * (List<String>, List<String>) -> Unit, empty on failure. The new source lines join
     * [generated], the list to avoid next time, kept in [preferences].
     */
    constructor(
        onGenerated: (Nothing, Nothing) -> Unit,
        generated: MutableList<String>,
        preferences: SharedPreferences,
        kind: Int
    ) : this({}, kind) {
        this.onGenerated = onGenerated
        this.generated = generated
        this.preferences = preferences
    }

    @Suppress("UNCHECKED_CAST")
    private fun generatedPairs(content: String?) {
        val lines = content.orEmpty().lines().map { it.trim() }.filter { it.isNotEmpty() }
        val sources = lines.filterIndexed { i, _ -> i % 2 == 0 }.take(lines.size / 2)
        val translations = lines.filterIndexed { i, _ -> i % 2 == 1 }
        generated.addAll(sources)
        val key = if (kind == 0) "SharePreferenceGeneratedWord" else "SharePreferenceGeneratedWordList"
        preferences?.edit()?.putStringSet(key, LinkedHashSet(generated))?.apply()
        if (kind == 0) (onGenerated as (String?, String?) -> Unit)(sources.firstOrNull(), translations.firstOrNull())
        else (onGenerated as (List<String>, List<String>) -> Unit)(sources, translations)
    }

    override fun onFailure(call: Call, e: IOException) {
        if (onGenerated != null) return generatedPairs(null)
        onResult(WordDetailsResult(success = false, error = e.message))
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string() ?: ""
        if (onGenerated != null) {
            return generatedPairs(runCatching {
                JSONObject(body).getJSONArray("choices").getJSONObject(0).getJSONObject("message").getString("content")
            }.getOrNull().takeIf { response.isSuccessful })
        }
        if (!response.isSuccessful) {
            onResult(WordDetailsResult(success = false, error = "HTTP ${response.code}: $body"))
            return
        }
        val result = try {
            val content = JSONObject(body).getJSONArray("choices")
                .getJSONObject(0)
                .getJSONObject("message")
                .getString("content")
            val lines = content.lines().map { it.trim() }.filter { it.isNotEmpty() }
            // Translation, definition and synonyms come first and the antonyms last; every line in
            // between is an example sentence.
            if (lines.size < 5) {
                WordDetailsResult(success = false, error = "Unexpected reply: $content")
            } else {
                WordDetailsResult(
                    success = true,
                    translation = lines[0],
                    definition = lines[1],
                    synonyms = lines[2],
                    examples = lines.subList(3, lines.size - 1).joinToString("\n"),
                    antonyms = lines.last()
                )
            }
        } catch (e: Exception) {
            WordDetailsResult(success = false, error = e.message)
        }
        onResult(result)
    }
}
