package com.melnolin.mesogjuhet.Util

import java.util.regex.Pattern

object TextUtils {

    // Function to remove non-alphabetic characters
    fun String.removeNonAlphabeticCharacters(): String {
        // \p{L} keeps letters of any script. Digits, punctuation, tabs and newlines are removed,
        // so "Çka, 2 ditë!" becomes "Çka  ditë".
        val pattern = Pattern.compile("[^\\p{L} ]")  // Remove all characters except letters and spaces
        val matcher = pattern.matcher(this)
        return matcher.replaceAll("")
    }


    fun splitTextIntoParagraphs(text: String): List<String> {
        val paragraphs = mutableListOf<String>()

        // Breaks after ".", "?" or "!" followed by a newline, or at a blank line. The punctuation
        // is dropped, so "Hi.\nBye" gives ["Hi", "Bye"]. A lone newline does not split.
        val delimiterPattern = Pattern.compile("(\\.\\n|\\n{2,}|\\?\\n|!\\n)")
        val matcher = delimiterPattern.matcher(text)
        var start = 0

        while (matcher.find()) {
            // Text up to the delimiter, without the delimiter itself
            val paragraph = text.substring(start, matcher.start()).trim()
            if (paragraph.isNotEmpty()) {
                paragraphs.add(paragraph)
            }
            start = matcher.end() // Move to the end of the delimiter
        }

        // Catch the last paragraph if no trailing delimiter exists
        val lastParagraph = text.substring(start).trim()
        if (lastParagraph.isNotEmpty()) {
            paragraphs.add(lastParagraph)
        }

        return paragraphs
    }
}
