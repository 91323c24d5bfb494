/*
 * Keeps only Unicode letters and plain spaces; "don't!" becomes "dont".
 */
package com.melnolin.mesogjuhet.OpenAI_Features.WordDetail.ui.compose

import java.util.regex.Pattern

fun removeSpacesAndFilterWords(word: String): String {
    val pattern = Pattern.compile("[^\\p{L} ]") // Retains Unicode letters and spaces
    return pattern.matcher(word).replaceAll("")
}
