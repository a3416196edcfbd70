/*
 * Separates single clicks from double clicks. A first click starts a 700 ms countdown whose finish
 * reports a single click. A second click within 700 ms cancels that countdown and reports a double
 * click instead. The view field keeps the latest clicked view so the timer's onFinish can pass it
 * on.
 */
package com.obrerix.view

import android.os.CountDownTimer
import android.view.View

abstract class DoubleClickListener : View.OnClickListener {
    var lastClickTime: Long = 0
    var view: View? = null

    override fun onClick(v: View?) {
        view = v
        val clickTime = System.currentTimeMillis()
        if (clickTime - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            timer.cancel()
            onDoubleClick(view)
        } else {
            timer.start()
        }
        // Updated on every click, so quick repeats chain. Clicks at 0, 300 and 500 ms give one
        // double click at 300 and a second double click at 500, and no single click.
        lastClickTime = clickTime
    }

    // Delays the single click so that a second click can cancel it
    val timer: CountDownTimer = object : CountDownTimer(DOUBLE_CLICK_TIME_DELTA, DOUBLE_CLICK_TIME_DELTA) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            onSingleClick(view)
        }
    }

    abstract fun onSingleClick(v: View?)
    abstract fun onDoubleClick(v: View?)

    companion object {
        private const val DOUBLE_CLICK_TIME_DELTA: Long = 700
    }

}
