package com.obrerix.view.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import java.lang.ref.WeakReference

/**
 * Shows a US number in its usual form as it is set or typed: "5551234" becomes "555-1234",
 * "5551234567" becomes "(555) 123-4567" and "15551234567" becomes "1 (555) 123-4567". Text
 * that is not such a number (letters, a leading +, other lengths) is left alone.
 */
class UsPhoneNumberFormatter(private val textView: WeakReference<TextView>) : TextWatcher {
    private var isFormatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (isFormatting || textView.get() == null) {
            return
        }
        val text = s.toString()
        if (text.any { !it.isDigit() && it !in " ()-." }) {
            return
        }
        val digits = text.filter { it.isDigit() }
        val formatted = when {
            digits.length == 11 && digits[0] == '1' -> "1 " + format10(digits.substring(1))
            digits.length in 8..10 -> format10(digits)
            digits.length in 4..7 -> digits.substring(0, 3) + "-" + digits.substring(3)
            else -> text
        }
        if (formatted != text) {
            isFormatting = true
            s.replace(0, s.length, formatted)
            isFormatting = false
        }
    }

    private fun format10(digits: String): String {
        return "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6)
    }
}
