/*
 * Reads and writes per-user settings in the private "user_prefs" SharedPreferences file: name,
 * learning goal, level, chosen voice, two speech speeds and lesson length. Each getter returns a
 * default when its key is absent. Each setter uses apply(), so the value is visible in memory at
 * once and reaches disk asynchronously. The voice is stored as four separate keys and is read back
 * as a VoiceModel only when all four exist.
 */
package com.melnolin.mesogjuhet.Util

import android.content.Context

import com.melnolin.mesogjuhet.Model.VoiceModel

import unnamed.LearningConstants

object UserDefaultsManager {
    fun saveUserName(context: Context, name: String) {
        val sharedPreferences = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        sharedPreferences.edit().putString("KEY_USER_NAME", name).apply()
    }

    fun getUserName(context: Context): String {
        val sharedPreferences = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        // The elvis turns the platform String into a non-null one; with no stored name the empty
        // default comes back.
        return sharedPreferences.getString("KEY_USER_NAME", "") ?: "" // Safe fallback
    }

    fun getUserGoalName(context: Context): String {
        val goalId = getUserGoalID(context)
        // Looks up the stored id in LearningConstants.learningGoals; the first goal with a
        // matching id is used.
        val goal = LearningConstants.learningGoals.find { it.id == goalId }
        // With no matching goal, or a match whose labelRes is null, the raw id is returned, e.g.
        // an unlisted id "Custom" comes back as "Custom".
        return goal?.labelRes?.let { context.getString(it) } ?: goalId
    }

    fun getUserGoalID(context: Context): String {
        val sharedPreferences = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        return sharedPreferences.getString("KEY_USER_GOAL", "Expand Vocabulary") ?: "Expand Vocabulary"
    }

    fun saveUserGoal(context: Context, goal: String) {
        val sharedPreferences = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        sharedPreferences.edit().putString("KEY_USER_GOAL", goal).apply()
    }

    fun getUserLevel(context: Context): String {
        val sharedPreferences = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        // Holds a level key rather than display text; GenerateWordsOrPhraseViewModel turns it into
        // a localized label with getLocalizedLevel.
        return sharedPreferences.getString("user_level", "level_beginner") ?: "level_beginner"
    }

    fun setUserLevel(context: Context, levelKey: String) {
        val sharedPreferences = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        sharedPreferences.edit().putString("user_level", levelKey).apply()
    }


    fun getSavedVoiceModel(context: Context): VoiceModel? {
        val sharedPref = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        val languageCode = sharedPref.getString("KEY_LANGUAGE_CODE", null)
        val ssmlGender = sharedPref.getString("KEY_SSML_GENDER", null)
        val voiceName = sharedPref.getString("KEY_VOICE_NAME", null)
        val teacherName = sharedPref.getString("KEY_TEACHER_NAME", null)

        // If any one of the four keys is missing, the result is null rather than a VoiceModel with
        // gaps.
        return if (languageCode != null && ssmlGender != null && voiceName != null && teacherName != null) {
            // Arguments follow VoiceModel's constructor order: teacher name first, then language
            // code, gender and voice name.
            VoiceModel(teacherName, languageCode, ssmlGender, voiceName)
        } else {
            null
        }
    }

    fun saveSelectedVoiceModel(context: Context, voiceModel: VoiceModel) {
        val sharedPref = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        // All four keys go through one editor and one apply(), so they are committed together.
        with(sharedPref.edit()) {
            putString("KEY_LANGUAGE_CODE", voiceModel.languageCode)
            putString("KEY_SSML_GENDER", voiceModel.ssmlGender)
            putString("KEY_VOICE_NAME", voiceModel.name)
            putString("KEY_TEACHER_NAME", voiceModel.teacherName)
            apply()
        }
    }

    fun saveGoogleSpeechSpeed(context: Context, speed: Float) {
        val sharedPref = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        sharedPref.edit().putFloat("KEY_GOOGLE_SPEECH_SPEED", speed).apply()
    }

    /**
     * Uses its own key, separate from getSpeechSpeed, so saving one speed leaves the other
     * untouched.
     */
    fun getGoogleSpeechSpeed(context: Context): Float {
        val sharedPref = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        return sharedPref.getFloat("KEY_GOOGLE_SPEECH_SPEED", 1.0f) // default to 1.0f
    }

    fun saveSpeechSpeed(context: Context, speed: Float) {
        val sharedPref = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        sharedPref.edit().putFloat("KEY_SPEECH_SPEED", speed).apply()
    }

    fun getSpeechSpeed(context: Context): Float {
        val sharedPref = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        return sharedPref.getFloat("KEY_SPEECH_SPEED", 1.0f)
    }

    /**
     * The key "lessonLength" must match the one in saveLessonLength exactly.
     */
    fun getLessonLength(context: Context): Int {
        val sharedPreferences = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        return sharedPreferences.getInt("lessonLength", 15) // Default to 15
    }

    fun saveLessonLength(context: Context, length: Int) {
        val sharedPreferences = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
        sharedPreferences.edit().putInt("lessonLength", length).apply()
    }
}
