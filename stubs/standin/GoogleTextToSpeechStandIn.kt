// Stand-in for Google Cloud Text-to-Speech (POST /v1/text:synthesize?key=...), which can't be had here:
// a loopback server (okhttp's mockwebserver) that refuses a key other than the one the Functions
// stand-in hands out for google_tts_api (400, as the server does), speaks input.text with Debian's
// espeak-ng in the voice's language (a female variant for a FEMALE voice) at the asked speakingRate,
// and answers audioContent, base64, encoded as audioConfig.audioEncoding asks: MP3 through Debian's
// lame, LINEAR16 as WAV. Its address is the setting google.tts.url.
package standin

import java.util.Base64
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

object GoogleTextToSpeechStandIn : LoopbackStandIn("google.tts.url", "/v1/text:synthesize") {
    private val key = settings.getProperty("key.google_tts_api")

    override fun dispatch(request: RecordedRequest): MockResponse {
        if (request.requestUrl?.queryParameter("key") != key) {
            return error("API key not valid. Please pass a valid API key.")
        }
        val body = JSONObject(request.body.readUtf8())
        val voice = body.getJSONObject("voice")
        val config = body.getJSONObject("audioConfig")
        val language = voice.getString("languageCode").substringBefore('-').lowercase()
        val variant = if (voice.optString("ssmlGender") == "FEMALE") "+f3" else ""
        val wordsPerMinute = (175 * config.optDouble("speakingRate", 1.0)).toInt()
        val wav = run("espeak-ng", "-v", language + variant, "-s", "$wordsPerMinute", "--stdout", body.getJSONObject("input").getString("text"))
        val audio = when (config.getString("audioEncoding")) {
            "MP3" -> run("lame", "--quiet", "-", "-", input = wav)
            "LINEAR16" -> wav
            else -> return error("Unsupported audioEncoding ${config.getString("audioEncoding")}.")
        }
        return MockResponse().setHeader("Content-Type", "application/json")
            .setBody(JSONObject().put("audioContent", Base64.getEncoder().encodeToString(audio)).toString())
    }

    private fun error(message: String) = MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
        .setBody(JSONObject().put("error", JSONObject().put("code", 400).put("message", message).put("status", "INVALID_ARGUMENT")).toString())

    /** Runs a command, feeding it [input], and returns what it writes. */
    private fun run(vararg command: String, input: ByteArray = ByteArray(0)): ByteArray {
        val process = ProcessBuilder(*command).redirectError(ProcessBuilder.Redirect.DISCARD).start()
        Thread { process.outputStream.use { it.write(input) } }.start()
        return process.inputStream.use { it.readBytes() }.also { check(process.waitFor() == 0) { "${command[0]} failed" } }
    }
}
