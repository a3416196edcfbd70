/*
 * Gesture callbacks for a row: a confirmed single tap fires the expand and collapse button's
 * click. Every callback returns false.
 */
package com.obrerix.ui.main

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.garretro.android.R

open class CallMessageHolderDoubleTapListener(
    private val view: View
) : GestureDetector.OnDoubleTapListener {

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // performClick runs whatever click listener is set on btnExpandColap, so the tap reuses
        // that button's behaviour.
        view.findViewById<FrameLayout>(R.id.btnExpandColap).performClick()
        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }
}
