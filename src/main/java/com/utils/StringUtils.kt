package com.utils

import android.util.Patterns

/**
 * Text helpers for search highlighting and input checks.
 */
object StringUtils {

    /**
     * Start indexes of every occurrence of word in text, left to right and not overlapping. An
     * empty word has no occurrence.
     */
    fun findWord(text: String, word: String, ignoreCase: Boolean): List<Int> {
        val indexes = ArrayList<Int>()
        if (word.isEmpty()) return indexes
        var index = text.indexOf(word, 0, ignoreCase)
        while (index >= 0) {
            indexes.add(index)
            index = text.indexOf(word, index + word.length, ignoreCase)
        }
        return indexes
    }

    fun isValidEmail(email: String): Boolean {
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
