/*
 * Helpers that use InputMethodManager to hide or show the soft keyboard, plus a helper that runs a
 * callback after a delay (1000 ms by default).
 */
package com.obrerix.extension

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Context.hideKeyboard(view: View) {
    val inputMethodManager: InputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0)
}

fun Context.showKeyboard() {
    val inputMethodManager: InputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun Context.withDelay(onDone: () -> Unit, time: Long = 1000L) {
    // Handler() binds to the calling thread's Looper, so onDone runs on that thread, and a call
    // from a thread without a Looper throws.
    Handler().postDelayed({
        onDone()
    }, time)
}
