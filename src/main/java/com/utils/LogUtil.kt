package com.utils

/**
 * Holds whether the app logs in debug detail.
 */
object LogUtil {
    private var debug = false

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }
}
