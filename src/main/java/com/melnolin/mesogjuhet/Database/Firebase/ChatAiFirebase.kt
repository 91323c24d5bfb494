/*
 * Keeps one lesson catalogue, Chat_AI.json, in the app's external files directory and edits it in
 * place. The catalogue is fetched from Firebase Storage once, and later calls read the local file
 * instead. Each edit reads the whole JSON into a LessonData with Gson and changes one of its four
 * level lists. The list is picked by matching the level string against UserLevelPath raw values,
 * and then the whole file is rewritten. Results go to a completion callback rather than a return
 * value, with false or null standing for any failure, so callers get no exceptions.
 */
package com.melnolin.mesogjuhet.Database.Firebase

import com.google.gson.Gson

import android.content.Context
import android.util.Log

import com.melnolin.mesogjuhet.Model.Lesson
import com.melnolin.mesogjuhet.Model.LessonData
import com.melnolin.mesogjuhet.Model.UserLevelPath
import com.google.firebase.storage.FirebaseStorage

import java.io.File
import java.io.IOException

object ChatAiFirebase {

    private val storage: FirebaseStorage = FirebaseStorage.getInstance()
    private val gson = Gson()

    /**
     * getExternalFilesDir(null) is the app-specific external directory; the returned File is only
     * a path and may not exist yet.
     */
    fun getLocalFile(context: Context, fileName: String): File {
        val directory = context.getExternalFilesDir(null)
        return File(directory, fileName)
    }

    /**
     * Returns null when the file is missing or unreadable or its JSON does not parse, printing the
     * stack trace instead of throwing.
     */
    fun readAIChatListFile(file: File): LessonData? {
        return try {
            val jsonString = file.readText()
            gson.fromJson(jsonString, LessonData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Marks the first lesson in the chosen level list with the same lessonNumber as completed and
     * copies the given lesson's userChat into it. If no lesson matches, the data is written back
     * unchanged and completion still receives true. An unknown level string gives false without
     * writing. This never downloads, so a missing file makes readText throw, which ends in
     * completion(false).
     */
    fun completeAndUpdateLessonInLocalJSON(context: Context, lesson: Lesson, userLevel: String, completion: (Boolean) -> Unit) {
        val file = getLocalFile(context, "Chat_AI.json")
        try {
            val jsonString = file.readText()
            val lessonData = gson.fromJson(jsonString, LessonData::class.java)

            var index = -1
            when (userLevel) {
                UserLevelPath.BEGINNER.rawValue -> {
                    index = lessonData.beginner.indexOfFirst { it.lessonNumber == lesson.lessonNumber }
                    if (index >= 0) {
                        lessonData.beginner[index].completed = true
                        lessonData.beginner[index].userChat = lesson.userChat
                    }
                }
                UserLevelPath.ELEMENTARY.rawValue -> {
                    index = lessonData.elementary.indexOfFirst { it.lessonNumber == lesson.lessonNumber }
                    if (index >= 0) {
                        lessonData.elementary[index].completed = true
                        lessonData.elementary[index].userChat = lesson.userChat
                    }
                }
                UserLevelPath.INTERMEDIATE.rawValue -> {
                    index = lessonData.intermediate.indexOfFirst { it.lessonNumber == lesson.lessonNumber }
                    if (index >= 0) {
                        lessonData.intermediate[index].completed = true
                        lessonData.intermediate[index].userChat = lesson.userChat
                    }
                }
                UserLevelPath.ADVANCED.rawValue -> {
                    index = lessonData.advanced.indexOfFirst { it.lessonNumber == lesson.lessonNumber }
                    if (index >= 0) {
                        lessonData.advanced[index].completed = true
                        lessonData.advanced[index].userChat = lesson.userChat
                    }
                }
                else -> {
                    completion(false)
                    return
                }
            }

            // Rewriting the file whole keeps the other three level lists exactly as they were
            // read.
            val updatedJsonString = gson.toJson(lessonData)
            file.writeText(updatedJsonString)
            completion(true)
        } catch (e: Exception) {
            e.printStackTrace()
            completion(false)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun deleteAIChatListFile(context: Context, fileName: String = "Chat_AI.json") {
        val file = File(context.getExternalFilesDir(null), fileName)
        Log.d("FileDebug", "Attempting to delete file: ${file.absolutePath}")

        // The outcome is only logged; callers get no result, so a failed delete goes unnoticed by
        // them.
        if (file.exists()) {
            if (file.delete()) {
                Log.d("FileDelete", "AI Chat list file deleted successfully.")
            } else {
                Log.d("FileDelete", "Failed to delete AI Chat list file.")
            }
        } else {
            Log.d("FileDebug", "AI Chat list file does not exist at path: ${file.absolutePath}")
        }
    }

    fun downloadAIChatList(context: Context, userLevel: String, completion: (LessonData?) -> Unit) {
        // Check if we have the local copy already
        if (isAIChatListDownloaded(context, "Chat_AI.json")) {
            val localFile = getLocalFile(context, "Chat_AI.json")
            val localLessonData = readAIChatListFile(localFile)
            completion(localLessonData)  // Use the local file if it exists
        } else {
            // If not, download it from Firebase Storage
            val storageRef = storage.reference.child("Category/Chat_AI.json")
            val localFile = getLocalFile(context, "Chat_AI.json")
            try {
                // Creates an empty target for getFile; from this point isAIChatListDownloaded
                // already reports true for this path until the download either fills the file or
                // fails and deletes it.
                localFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // The listeners run after the download finishes, so on this path completion is called
            // later, while on the local path it is called before this method returns.
            storageRef.getFile(localFile).addOnSuccessListener {
                val lessonData = readAIChatListFile(localFile)
                completion(lessonData)  // Use the downloaded file after download success
            }.addOnFailureListener {
                localFile.delete()  // no empty copy is left to be read as downloaded
                completion(null)  // Handle failure case
            }
        }
    }

    /**
     * Appends the lesson to its level list after going through downloadAIChatList, so it also
     * works before any catalogue exists locally. No existing lessonNumber is checked, so saving
     * the same lesson twice stores two entries.
     */
    fun saveLessonToLocalJSON(context: Context, lesson: Lesson, userLevel: String, completion: (Boolean) -> Unit) {
        val file = getLocalFile(context, "Chat_AI.json")
        Log.d("FileDebug", "AI Chat list file saved at: ${file.absolutePath}")

        downloadAIChatList(context, userLevel) { lessonData -> onLessonDataReceived(completion, userLevel, lesson, file, lessonData) }
    }

    // Adds the lesson to its level in the fetched list and writes the file.
    fun onLessonDataReceived(completion: (Boolean) -> Unit, userLevel: String, lesson: Lesson, file: File, lessonData: LessonData?) {
            // Null covers both a failed download and a local file that could not be parsed.
            if (lessonData == null) {
                completion(false)
                return
            }

            when (userLevel) {
                UserLevelPath.BEGINNER.rawValue -> lessonData.beginner.add(lesson)
                UserLevelPath.ELEMENTARY.rawValue -> lessonData.elementary.add(lesson)
                UserLevelPath.INTERMEDIATE.rawValue -> lessonData.intermediate.add(lesson)
                UserLevelPath.ADVANCED.rawValue -> lessonData.advanced.add(lesson)
                else -> {
                    Log.d("ChatAiFirebase", "No matching userLevel branch. Failing.")
                    completion(false)
                    return
                }
            }

            // Update the file with the new lesson
            try {
                val jsonData = gson.toJson(lessonData)
                file.writeText(jsonData)
                Log.d("ChatAiFirebase", "Lesson saved to local JSON.")
                completion(true)
            } catch (e: Exception) {
                e.printStackTrace()
                completion(false)
            }
    }

    /**
     * Removes every entry in the level list whose lessonNumber matches and whose isCustomLesson is
     * true, so a built-in lesson with the same number stays. Completion gets true even when
     * nothing was removed; only a read, parse or write error or an unknown level gives false.
     */
    fun deleteLessonFromLocalJSON(context: Context, lesson: Lesson, userLevel: String, completion: (Boolean) -> Unit) {
        val file = getLocalFile(context, "Chat_AI.json")
        try {
            val jsonString = file.readText()
            val lessonData = gson.fromJson(jsonString, LessonData::class.java)

            when (userLevel) {
                UserLevelPath.BEGINNER.rawValue -> lessonData.beginner.removeAll {
                    it.lessonNumber == lesson.lessonNumber && it.isCustomLesson == true }
                UserLevelPath.ELEMENTARY.rawValue -> lessonData.elementary.removeAll {
                    it.lessonNumber == lesson.lessonNumber && it.isCustomLesson == true }
                UserLevelPath.INTERMEDIATE.rawValue -> lessonData.intermediate.removeAll {
                    it.lessonNumber == lesson.lessonNumber && it.isCustomLesson == true }
                UserLevelPath.ADVANCED.rawValue -> lessonData.advanced.removeAll {
                    it.lessonNumber == lesson.lessonNumber && it.isCustomLesson == true }
                else -> {
                    completion(false)
                    return
                }
            }

            val updatedJsonString = gson.toJson(lessonData)
            file.writeText(updatedJsonString)
            completion(true)
        } catch (e: Exception) {
            e.printStackTrace()
            completion(false)
        }
    }

    /**
     * Checks existence only: an empty or partly written file still counts as downloaded, and
     * readAIChatListFile then returns null for it.
     */
    fun isAIChatListDownloaded(context: Context, fileName: String): Boolean {
        val outputFile = getLocalFile(context, fileName)
        return outputFile.exists()
    }

}
