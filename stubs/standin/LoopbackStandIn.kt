// What the stand-in servers of this folder share: each is a loopback server (okhttp's mockwebserver)
// on a free port, started once by start(), which points the app's setting for that address (a system
// property) at it; each accepts the keys that the Functions stand-in hands out (functions.properties).
package standin

import java.net.InetAddress
import java.util.Properties
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockWebServer

abstract class LoopbackStandIn(private val setting: String, private val path: String) : Dispatcher() {
    private val server by lazy {
        MockWebServer().apply {
            dispatcher = this@LoopbackStandIn
            start(InetAddress.getLoopbackAddress(), 0)
            System.setProperty(setting, url(path).toString())
        }
    }

    /** Starts the server once (later calls find it running) and points the app's setting at it. */
    fun start(): MockWebServer = server

    protected val settings = Properties().apply {
        LoopbackStandIn::class.java.getResourceAsStream("/com/google/firebase/functions/functions.properties")!!.reader().use { load(it) }
    }
}
