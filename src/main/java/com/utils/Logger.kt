package com.utils

import timber.log.Timber

/**
 * Starts Timber logging: a debug build plants the debug tree once.
 */
object Logger {
    fun init(debug: Boolean) {
        if (debug && Timber.treeCount() == 0) {
            Timber.plant(Timber.DebugTree())
        }
    }
}
