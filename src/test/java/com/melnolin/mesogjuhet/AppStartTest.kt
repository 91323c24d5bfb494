/*
 * Checks the application's start under Robolectric. onCreate sets the Firebase project id at once
 * and then fills the key cache in the background, so the test turns the main looper until the
 * cache reports it is initialized. The second test expects a key name with no value to be answered
 * with null and not stored. tearDown clears Firebase's instances so the next test's start can
 * initialize it again.
 */
package com.melnolin.mesogjuhet

import com.google.firebase.FirebaseApp
import com.melnolin.mesogjuhet.Util.FirebaseFunctionsApiKeyManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() = FirebaseApp.clearInstancesForTest()

    @Test
    fun startInitializesFirebaseAndPreloadsBothKeys() {
        val app = RuntimeEnvironment.getApplication() as MesoApplication
        // the cache is shared by every test of this JVM: start once more on an empty one
        FirebaseFunctionsApiKeyManager.clearCache()
        // onCreate is called directly on an emptied cache, so the keys checked below come only
        // from this start's preload.
        app.onCreate()
        assertEquals("mesogjuhet", FirebaseFunctionsApiKeyManager.getCurrentFirebaseProjectId())

        idleMainUntil { FirebaseFunctionsApiKeyManager.isInitialized() }
        assertEquals("stand-in-openai-key", FirebaseFunctionsApiKeyManager.getOpenAIKeySync())
        assertEquals("stand-in-google-tts-key", FirebaseFunctionsApiKeyManager.getGoogleTTSKeySync())
    }

    @Test
    fun unknownKeyNameGivesNullAndIsNotCached() {
        var answered = false
        // Starts as a non-null value, so an answer of null can be told apart from no answer at
        // all; answered is the wait condition because key alone can't show it.
        var key: String? = "unset"
        FirebaseFunctionsApiKeyManager.getApiKey("no_such_key") { key = it; answered = true }

        idleMainUntil { answered }
        assertNull(key)
        assertFalse(FirebaseFunctionsApiKeyManager.isCached("no_such_key"))
    }
}
