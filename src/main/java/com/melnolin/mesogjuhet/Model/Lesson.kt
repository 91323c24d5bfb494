package com.melnolin.mesogjuhet.Model

/**
 * One AI lesson: its number within its level, its topic, the system prompt that starts the chat,
 * the chat so far, whether it was completed and whether the user added it.
 */
data class Lesson(
    val lessonNumber: String,
    val lessonTopic: String,
    val systemChat: List<MessageForAI>,
    var userChat: List<MessageChat>,
    var completed: Boolean,
    val isCustomLesson: Boolean?
)

/** The lessons of Chat_AI.json by level. */
data class LessonData(
    val beginner: MutableList<Lesson>,
    val elementary: MutableList<Lesson>,
    val intermediate: MutableList<Lesson>,
    val advanced: MutableList<Lesson>
)

/** A message as the OpenAI chat API takes it. */
data class MessageForAI(val role: String, val content: String)

/** One chat bubble: the AI's or the user's text, and its translation once asked for. */
data class MessageChat(
    val id: String,
    val aiContent: String?,
    val userContent: String?,
    val translatedText: String?,
    val isTranslated: Boolean
)

enum class UserRoleOpenAI(val rawValue: String) {
    SYSTEM("system"),
    ASSISTANT("assistant"),
    USER("user")
}

/** The learning levels, stored under the keys of LearningConstants.levelKeys. */
enum class UserLevelPath(val rawValue: String) {
    BEGINNER("level_beginner"),
    ELEMENTARY("level_elementary"),
    INTERMEDIATE("level_intermediate"),
    ADVANCED("level_advanced")
}
