/*
 * Tests MyDatabaseHelper and FireBaseStorage's reset under Robolectric, with the storage bucket
 * replaceable through the firebase.storage.bucket system property. Each reset test first waits for
 * the start's own table load to finish, so a reset does not run alongside it. reset() adapts the
 * Method callback to a Boolean. The tests cover user-list slots, the refill after a reset, a reset
 * that fails when the bucket lacks files, and insertPhrase's outcome reported through Insert.
 */
package com.melnolin.mesogjuhet.Database

import com.google.firebase.FirebaseApp
import com.melnolin.mesogjuhet.Database.Firebase.FireBaseStorage
import com.melnolin.mesogjuhet.Interfaces.Insert
import com.melnolin.mesogjuhet.Interfaces.Method
import com.melnolin.mesogjuhet.Model.PhrasesJSON
import com.melnolin.mesogjuhet.idleMainUntil
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalDataTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = MyDatabaseHelper(context)

    @After
    fun tearDown() {
        System.clearProperty("firebase.storage.bucket")
        FirebaseApp.clearInstancesForTest()
    }

    /** The first start's own load of the tables ends with the last table. */
    private fun afterFirstStart() = idleMainUntil { database.tableHasData("biseda_argumentime") }

    /**
     * Maps onMethodComplete to true and onMethodFailed to false; null means still pending, which
     * is what the wait checks.
     */
    private fun reset(): Boolean {
        var result: Boolean? = null
        FireBaseStorage(context).deleteAllTableAndResetDatabase(object : Method {
            override fun onMethodComplete() { result = true }
            override fun onMethodFailed() { result = false }
        })
        idleMainUntil { result != null }
        return result!!
    }

    @Test
    fun resetDropsUserListsAndRefillsTheTables() {
        afterFirstStart()
        database.insertUserList("bisedat", 1, "Ushqime", ignored)
        // With one user list in slot 1, the next free slot reported is 2.
        assertEquals(2, database.numberOfFreeTableOnline("bisedat"))
        (2..6).forEach { database.insertUserList("bisedat", it, "Lista $it", ignored) }
        // So there are six slots, and 100 is the answer once none is free.
        assertEquals(100, database.numberOfFreeTableOnline("bisedat")) // all six taken
        assertTrue(reset())

        assertEquals(36, database.alfabetiList.size)
        assertEquals("Buongiorno!", database.getPhrasesList("biseda_te_perditshme").first().foreignW)
        assertTrue(database.tableHasData("biseda_argumentime"))
        // The reset drops user tables such as bisedat_1_online, which is why slot 1 is reported
        // free again below.
        assertFalse(database.tableExists("bisedat_1_online"))
        assertEquals(1, database.numberOfFreeTableOnline("bisedat"))
    }

    @Test
    fun resetFailsWhenAFileIsMissing() {
        afterFirstStart()
        // A bucket that holds only alfabeti.json, copied from the test resources; the other files
        // the reset needs are absent, so it must report failure.
        val bucket = Files.createTempDirectory("bucket").toFile()
        File(bucket, "Database").mkdirs()
        File(javaClass.classLoader!!.getResource("firebase-storage-bucket/Database/alfabeti.json")!!.toURI())
            .copyTo(File(bucket, "Database/alfabeti.json"))
        System.setProperty("firebase.storage.bucket", bucket.path)

        assertFalse(reset())
    }

    @Test
    fun insertPhraseReportsThroughInsert() {
        val outcomes = mutableListOf<String>()
        val insert = object : Insert {
            override fun onInsertComplete() { outcomes += "complete" }
            override fun onInsertFailed() { outcomes += "failed" }
        }
        val phrase = PhrasesJSON().apply { nativeW = "Ujë"; foreignW = "Acqua" }

        database.insertPhrase(phrase, "biseda_ne_restaurant", insert)
        // A missing table reports onInsertFailed instead of throwing. outcomes keeps call order,
        // so the expected list shows which call gave which result.
        database.insertPhrase(phrase, "no_such_table", insert)

        assertEquals(listOf("complete", "failed"), outcomes)
        assertTrue(database.getPhrasesList("biseda_ne_restaurant").any { it.foreignW == "Acqua" })
    }

    /**
     * Callbacks for inserts whose outcome these tests don't check. The field is initialized when
     * the instance is built, before any test method runs.
     */
    private val ignored = object : Insert {
        override fun onInsertComplete() {}
        override fun onInsertFailed() {}
    }
}
