package unnamed

import com.melnolin.mesogjuhet.Data.model.WordDetailsResult
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Reply handler for a chat-completions request; kind 1 is the word detail reply, whose content
 * (choices[0].message.content) holds, one per line, the translation, the definition, the synonyms,
 * the example sentences and the antonyms.
 */
class ChatCompletionCallback(
    private val onResult: (WordDetailsResult) -> Unit,
    private val kind: Int
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        onResult(WordDetailsResult(success = false, error = e.message))
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body?.string() ?: ""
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
