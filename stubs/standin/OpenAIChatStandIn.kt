// Stand-in for OpenAI's chat completions server (POST /v1/chat/completions), which can't be had here.
// It is no language model: a loopback server (okhttp's mockwebserver) whose answer is worked out from
// each request by plain rules, in the shape that the app's requests parse. It refuses a Bearer key
// other than the one the Functions stand-in hands out for openai_api (401, as the server does), and
// tells the app's requests apart by their prompts: a correction of the text given, an idea from the
// last tutor message, the word details (one per line) of the word asked, generated word pairs drawn
// from the glossary in functions.properties (skipping the ones to avoid), else the tutor's lesson
// reply, which takes up the lesson's topic and the learner's last words.
// Its address is the setting openai.url.
package standin

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

object OpenAIChatStandIn : LoopbackStandIn("openai.url", "/v1/chat/completions") {
    /** Albanian and Italian word pairs of the glossary, in a fixed order. */
    private val glossary = settings.stringPropertyNames().filter { it.startsWith("it.") }.sorted()
        .map { it.removePrefix("it.") to settings.getProperty(it) }

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.getHeader("Authorization") != "Bearer ${settings.getProperty("key.openai_api")}") {
            return MockResponse().setResponseCode(401)
                .setBody("""{"error":{"message":"Incorrect API key provided.","type":"invalid_request_error","code":"invalid_api_key"}}""")
        }
        val messages = JSONObject(request.body.readUtf8()).getJSONArray("messages")
        val all = (0 until messages.length()).map { messages.getJSONObject(it) }
        val prompt = all.first().getString("content")
        val content = when {
            "Text to be corrected:" in prompt -> correct(prompt.substringAfter("Text to be corrected:").trim())
            "Based on this text:" in prompt -> idea(prompt.substringAfter("Based on this text:").split(Regex(",\\s*provide a natural"))[0])
            "Provide the following details for the Italian word" in prompt -> wordDetails(prompt.substringAfter('"').substringBefore('"'))
            "You are a professional translator." in prompt -> generate(prompt)
            else -> lessonReply(all)
        }
        val message = JSONObject().put("role", "assistant").put("content", content)
        val reply = JSONObject().put("object", "chat.completion")
            .put("choices", JSONArray().put(JSONObject().put("index", 0).put("message", message).put("finish_reason", "stop")))
        return MockResponse().setHeader("Content-Type", "application/json").setBody(reply.toString())
    }

    /** Single spaces, none before punctuation and one after, a capital first letter and a closing full stop. */
    private fun correct(text: String): String {
        val spaced = text.replace(Regex("\\s+"), " ").replace(Regex(" ([,.!?;:])"), "$1").replace(Regex("([,;:])(?=\\S)"), "$1 ")
        val capital = spaced.replaceFirstChar { it.uppercaseChar() }
        return if (capital.last() in ".!?") capital else "$capital."
    }

    /** An answer to the last question of the tutor's message, or to its last sentence. */
    private fun idea(text: String): String {
        val sentences = text.trim().split(Regex("(?<=[.!?])\\s+")).filter { it.isNotBlank() }
        val question = sentences.lastOrNull { it.endsWith("?") }
        return if (question != null) "Sì, grazie! Alla domanda «$question» rispondo volentieri."
        else "Capisco: «${sentences.last()}» Puoi dirmi di più?"
    }

    /** Translation (from the glossary), definition, synonyms, three examples and antonyms, a line each. */
    private fun wordDetails(word: String): String {
        val key = word.lowercase()
        val translation = settings.getProperty("sq.$key") ?: glossary.firstOrNull { it.second == key }?.first ?: word
        return listOf(
            translation,
            "Fjala italiane «$word», me ${word.length} shkronja.",
            glossary.map { it.second }.filter { it != key && it.first() == key.first() }.take(3).joinToString(", ").ifEmpty { word },
            "Oggi dico «$word».", "La parola «$word» è italiana.", "Come si usa «$word»?",
            "non $word"
        ).joinToString("\n")
    }

    /** Pairs of lines from the glossary, the asked source language first, skipping the ones to avoid. */
    private fun generate(prompt: String): String {
        val count = Regex("Generate (\\d+) ").find(prompt)?.groupValues?.get(1)?.toInt() ?: 1
        val avoid = Regex("Avoid generating the following[^:]*:(.*)").find(prompt)?.groupValues?.get(1).orEmpty()
            .trimEnd('.').split(",").map { it.trim().lowercase() }.toSet()
        val italianFirst = Regex(" in Italian\\. Translate it into").containsMatchIn(prompt)
        return glossary.filter { it.first !in avoid && it.second !in avoid }.take(count)
            .joinToString("\n") { (albanian, italian) -> if (italianFirst) "$italian\n$albanian" else "$albanian\n$italian" }
    }

    /** The tutor's reply, to the learner by name when known: a greeting on the topic first, then their last words taken up. */
    private fun lessonReply(messages: List<JSONObject>): String {
        val system = messages.first().getString("content")
        val topic = Regex("about (.+?)[.:]").find(system)?.groupValues?.get(1)
            ?: Regex("on the topic of (.+?),").find(messages.last().getString("content"))?.groupValues?.get(1) ?: "la lezione"
        val name = Regex("The user’s name is (.+?)\\.").find(system)?.groupValues?.get(1)
        val said = messages.lastOrNull { it.getString("role") == "user" }?.getString("content")
        return when {
            messages.last().getString("content").contains("Say the lesson is complete.") ->
                "La lezione è completa, brava!\nHai scritto: «$said».\nRipassa ancora: $topic."
            said == null -> "Ciao${name?.let { " $it" } ?: ""}! Sono la Prof. Anna.\nOggi parliamo di: $topic.\nSei pronto?"
            else -> "${name?.let { "$it, h" } ?: "H"}ai scritto: «$said».\nBene, continuiamo con: $topic.\nCosa vuoi dire adesso?"
        }
    }
}
