package com.obrerix.view

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Same idea as DoubleClickListener, in the no-argument form its callers use: a click waits 300 ms
 * for a second one. A second click inside that time cancels the pending single click and counts
 * as a double click.
 */
abstract class DoubleClickNewListener : View.OnClickListener {
    private val clickHandler = Handler(Looper.getMainLooper())
    private var pendingSingleClick: Runnable? = null

    override fun onClick(v: View?) {
        val pending = pendingSingleClick
        if (pending != null) {
            clickHandler.removeCallbacks(pending)
            pendingSingleClick = null
            onDoubleClick()
        } else {
            val singleClick = Runnable {
                pendingSingleClick = null
                onSingleClick()
            }
            pendingSingleClick = singleClick
            clickHandler.postDelayed(singleClick, DOUBLE_CLICK_TIME_DELTA)
        }
    }

    abstract fun onSingleClick()
    abstract fun onDoubleClick()

    companion object {
        private const val DOUBLE_CLICK_TIME_DELTA: Long = 300
    }
}
