/*
 * Exercises ChatAiFirebase's lesson list: downloading it for a level, keeping a local Chat_AI.json
 * copy, and saving and deleting lessons in that copy. lessons() and answer() turn callback APIs
 * into plain return values by turning the main looper until the callback has run. The last test
 * points the storage bucket property at an empty directory so the first download fails, then
 * checks that WordGeneratorViewModel stops loading and can load again once the property is
 * cleared.
 */
package com.melnolin.mesogjuhet.Database.Firebase

import app.callbacks.WordGeneratorViewModel
import com.google.firebase.FirebaseApp
import com.melnolin.mesogjuhet.Model.Lesson
import com.melnolin.mesogjuhet.Model.LessonData
import com.melnolin.mesogjuhet.Model.UserLevelPath
import com.melnolin.mesogjuhet.idleMainUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class ChatAiFirebaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private val beginner = UserLevelPath.BEGINNER.rawValue

    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    /**
     * Returns the LessonData the callback receives for the beginner level; the !! can't fail,
     * because the wait ends only once data is set and otherwise throws after 30 s.
     */
    private fun lessons(): LessonData {
        var data: LessonData? = null
        ChatAiFirebase.downloadAIChatList(context, beginner) { data = it }
        idleMainUntil { data != null }
        return data!!
    }

    /**
     * call is handed a lambda that stores the single callback value. An answer of null looks the
     * same as no answer here, so a callback that answers null would time out.
     */
    private fun <T> answer(call: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        call { result = it }
        idleMainUntil { result != null }
        return result!!
    }

    @Test
    fun listComesFromStorageOnceThenFromTheLocalCopy() {
        assertEquals(3, lessons().beginner.size)
        assertTrue(ChatAiFirebase.isAIChatListDownloaded(context, "Chat_AI.json"))

        // Replacing the local copy with empty levels proves the next read comes from this file: a
        // new download would give 3 lessons, not 0.
        ChatAiFirebase.getLocalFile(context, "Chat_AI.json").writeText(
            """{"beginner":[],"elementary":[],"intermediate":[],"advanced":[]}""")
        assertEquals(0, lessons().beginner.size)
    }

    @Test
    fun customLessonsAreSavedAndOnlyTheyAreDeleted() {
        val builtIn = lessons().beginner.first()
        // The last argument, true, marks the lesson as custom; the filter below relies on
        // isCustomLesson.
        val custom = Lesson("custom-1", "Në treg", emptyList(), emptyList(), false, true)
        assertTrue(answer { ChatAiFirebase.saveLessonToLocalJSON(context, custom, beginner, it) })
        assertEquals(listOf("custom-1"), lessons().beginner.filter { it.isCustomLesson == true }.map { it.lessonNumber })

        assertTrue(answer { ChatAiFirebase.deleteLessonFromLocalJSON(context, custom, beginner, it) })
        // Deleting the built-in lesson still reports true, yet the count below stays 3, so only
        // custom lessons are removed from the file.
        assertTrue(answer { ChatAiFirebase.deleteLessonFromLocalJSON(context, builtIn, beginner, it) })
        assertEquals(3, lessons().beginner.size)
        assertTrue(lessons().beginner.none { it.isCustomLesson == true })
    }

    @Test
    fun aFailedFirstDownloadEndsTheLoadingAndIsTriedAgain() {
        // Set before the view model is built, because building it starts the first download;
        // cleared in finally so loadWords and later tests use the normal bucket.
        System.setProperty("firebase.storage.bucket", Files.createTempDirectory("empty-bucket").toString())
        val model = try {
            WordGeneratorViewModel(context).also { model ->
                assertTrue(model.isLoading.value)
                idleMainUntil { !model.isLoading.value }
            }
        } finally {
            System.clearProperty("firebase.storage.bucket")
        }
        assertFalse(ChatAiFirebase.isAIChatListDownloaded(context, "Chat_AI.json"))

        // With the property cleared and no local copy written by the failed download, this call
        // must download again to fill the words.
        model.loadWords()
        idleMainUntil { model.getWords().isNotEmpty() }
    }
}
