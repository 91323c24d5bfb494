package com.melnolin.mesogjuhet.Data.model

/**
 * Outcome of a word detail request: on success the five fields of the reply, otherwise the error.
 */
data class WordDetailsResult(
    val success: Boolean,
    val translation: String? = null,
    val definition: String? = null,
    val synonyms: String? = null,
    val examples: String? = null,
    val antonyms: String? = null,
    val error: String? = null
)
