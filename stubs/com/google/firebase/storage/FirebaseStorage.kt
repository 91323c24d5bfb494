// Stand-in for the Firebase Storage client (com.google.firebase:firebase-storage, not served here): it
// serves the objects of its own bucket, the folder firebase-storage-bucket/ of the stand-ins, shipped
// on the class path (or the folder on disk named by the system property firebase.storage.bucket).
// getFile copies an object into a file and getBytes hands its bytes over, failing above the given
// maximum; a missing object fails with "Object does not exist at location.", as the server answers.
// The reads run on one background thread that completes the Tasks; listeners run on the main thread.
package com.google.firebase.storage

import android.app.Activity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseException
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class FirebaseStorage private constructor() {
    val reference: StorageReference = StorageReference("")

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance(): FirebaseStorage = instance

        internal val server: Executor = Executors.newSingleThreadExecutor { Thread(it, "storage-stand-in").apply { isDaemon = true } }

        /** The bytes of the object at path, or null when the bucket holds none there (a folder is no object). */
        internal fun read(path: String): ByteArray? {
            System.getProperty("firebase.storage.bucket")?.let { folder ->
                return File(folder, path).takeIf { it.isFile }?.readBytes()
            }
            val url = FirebaseStorage::class.java.classLoader.getResource("firebase-storage-bucket/$path") ?: return null
            if (url.protocol == "file" && !File(url.toURI()).isFile) return null
            return url.readBytes()
        }
    }
}

class StorageReference internal constructor(private val path: String) {
    fun child(path: String): StorageReference =
        StorageReference((this.path.split("/") + path.split("/")).filter { it.isNotEmpty() }.joinToString("/"))

    fun getFile(destination: File): FileDownloadTask = FileDownloadTask().also { task ->
        download(task.source) { bytes ->
            destination.writeBytes(bytes)
            FileDownloadTask.TaskSnapshot(bytes.size.toLong())
        }
    }

    fun getBytes(maxDownloadSizeBytes: Long): Task<ByteArray> = TaskCompletionSource<ByteArray>().also { source ->
        download(source) { bytes ->
            if (bytes.size > maxDownloadSizeBytes) throw StorageException("the maximum allowed buffer size was exceeded.")
            bytes
        }
    }.task

    private fun <T> download(source: TaskCompletionSource<T>, deliver: (ByteArray) -> T) {
        FirebaseStorage.server.execute {
            try {
                val bytes = FirebaseStorage.read(path) ?: throw StorageException("Object does not exist at location.")
                source.setResult(deliver(bytes))
            } catch (e: Exception) {
                source.setException(e as? StorageException ?: StorageException(e.message ?: "download failed"))
            }
        }
    }
}

/** A play-services Task of a download into a file: every abstract member goes to the Task of its source. */
class FileDownloadTask internal constructor() : Task<FileDownloadTask.TaskSnapshot>() {
    class TaskSnapshot internal constructor(val totalByteCount: Long)

    internal val source = TaskCompletionSource<TaskSnapshot>()
    private val task: Task<TaskSnapshot> get() = source.task

    override fun isComplete(): Boolean = task.isComplete

    override fun isSuccessful(): Boolean = task.isSuccessful

    override fun isCanceled(): Boolean = task.isCanceled

    override fun getResult(): TaskSnapshot = task.result

    override fun <X : Throwable> getResult(exceptionType: Class<X>): TaskSnapshot = task.getResult(exceptionType)

    override fun getException(): Exception? = task.exception

    override fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>): FileDownloadTask =
        apply { task.addOnSuccessListener(listener) }

    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in TaskSnapshot>): FileDownloadTask =
        apply { task.addOnSuccessListener(activity, listener) }

    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in TaskSnapshot>): FileDownloadTask =
        apply { task.addOnSuccessListener(executor, listener) }

    override fun addOnFailureListener(listener: OnFailureListener): FileDownloadTask =
        apply { task.addOnFailureListener(listener) }

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): FileDownloadTask =
        apply { task.addOnFailureListener(activity, listener) }

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): FileDownloadTask =
        apply { task.addOnFailureListener(executor, listener) }
}

class StorageException(message: String) : FirebaseException(message)
