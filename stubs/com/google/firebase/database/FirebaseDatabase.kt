// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database, not served
// here): an in-process tree kept as JSON in a file of the app's files folder, with real reads and
// writes. ServerValue.TIMESTAMP is filled in with the time of the write; the server runs on this
// machine's clock, so ".info/serverTimeOffset" is 0. Events are delivered on the main thread.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import java.io.File
import org.json.JSONObject

class FirebaseDatabase private constructor(private val file: File) {
    fun getReference(path: String): DatabaseReference = DatabaseReference(this, segments(path))

    internal fun read(path: List<String>): Any? = synchronized(lock) {
        if (path == listOf(".info", "serverTimeOffset")) return 0L
        var node: Any? = load()
        for (key in path) node = (node as? JSONObject)?.opt(key)
        return node
    }

    internal fun write(path: List<String>, value: Any?) = synchronized(lock) {
        val root = load()
        var parent = root
        for (key in path.dropLast(1)) {
            parent = parent.optJSONObject(key) ?: JSONObject().also { parent.put(key, it) }
        }
        val json = toJson(value, System.currentTimeMillis())
        if (json == null) parent.remove(path.last()) else parent.put(path.last(), json)
        file.writeText(root.toString())
    }

    private fun load(): JSONObject = if (file.exists()) JSONObject(file.readText()) else JSONObject()

    private fun toJson(value: Any?, now: Long): Any? = when {
        value == ServerValue.TIMESTAMP -> now
        value is Map<*, *> -> JSONObject().apply {
            value.forEach { (key, child) -> toJson(child, now)?.let { put(key.toString(), it) } }
        }
        else -> value
    }

    companion object {
        private val lock = Any()

        /** The tree of the default app: its file lies in that app's files folder. */
        @JvmStatic
        fun getInstance(): FirebaseDatabase =
            FirebaseDatabase(File(FirebaseApp.getInstance().applicationContext.filesDir, "firebase-database.json"))

        internal fun segments(path: String) = path.split("/").filter { it.isNotEmpty() }
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: List<String>) {
    fun child(path: String): DatabaseReference = DatabaseReference(database, this.path + FirebaseDatabase.segments(path))

    /**
     * Writes on the calling thread, so the Task is complete on return; the real client completes
     * it only once the server accepts the write.
     */
    fun setValue(value: Any?): Task<Void> {
        val source = TaskCompletionSource<Void>()
        try {
            database.write(path, value)
            source.setResult(null)
        } catch (e: Exception) {
            source.setException(DatabaseException(e.message ?: "write failed"))
        }
        return source.task
    }

    fun removeValue(): Task<Void> = setValue(null)

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        val main = Handler(Looper.getMainLooper())
        try {
            val snapshot = DataSnapshot(database.read(path))
            main.post { listener.onDataChange(snapshot) }
        } catch (e: Exception) {
            main.post { listener.onCancelled(DatabaseError(e.message ?: "read failed")) }
        }
    }
}

class DataSnapshot internal constructor(private val value: Any?) {
    fun exists(): Boolean = value != null

    fun child(path: String): DataSnapshot {
        var node = value
        for (key in FirebaseDatabase.segments(path)) node = (node as? JSONObject)?.opt(key)
        return DataSnapshot(node)
    }

    /**
     * Only numbers as Long and booleans are converted; other types go through Class.cast, so a
     * subtree asked for as a Map or a class throws ClassCastException, whereas the real snapshot
     * converts it.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(valueType: Class<T>): T? = when (valueType) {
        java.lang.Long.TYPE, java.lang.Long::class.java -> (value as? Number)?.toLong()
        java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> value as? Boolean
        else -> valueType.cast(value)
    } as T?
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)

    fun onCancelled(error: DatabaseError)
}

class DatabaseError internal constructor(val message: String) {
    fun toException(): DatabaseException = DatabaseException(message)
}

class DatabaseException(message: String) : RuntimeException(message)

object ServerValue {
    @JvmField
    val TIMESTAMP: Map<String, String> = mapOf(".sv" to "timestamp")
}
