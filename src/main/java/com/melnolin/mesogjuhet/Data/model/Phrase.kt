package com.melnolin.mesogjuhet.Data.model

import java.util.UUID

/** One generated pair: the Albanian phrase, its Italian translation, and whether it is picked for saving. */
data class Phrase(
    val id: String = UUID.randomUUID().toString(),
    val nativeW: String,
    val foreignW: String,
    val savedW: Boolean
)
