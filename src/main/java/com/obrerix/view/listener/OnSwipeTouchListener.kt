package com.obrerix.view.listener

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Touch listener that reports a downward swipe (a fling mostly vertical, long and fast enough).
 * Other touches are left to the view, so its clicks still work.
 */
open class OnSwipeTouchListener : View.OnTouchListener {
    private var gestureDetector: GestureDetector? = null

    /**
     * Called for a downward swipe; true when it was handled.
     */
    open fun onSwipeBottom(): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val detector = gestureDetector ?: GestureDetector(v.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                val diffY = e2.y - (e1?.y ?: return false)
                val diffX = e2.x - e1.x
                return abs(diffY) > abs(diffX) && diffY > SWIPE_DISTANCE && abs(velocityY) > SWIPE_VELOCITY && onSwipeBottom()
            }
        }).also { gestureDetector = it }
        return detector.onTouchEvent(event)
    }

    companion object {
        private const val SWIPE_DISTANCE = 100
        private const val SWIPE_VELOCITY = 100
    }
}
