// Stand-in for io.github.spoqa:longpresslistener (not served): View.onPress runs an action after
// the finger has stayed down on the view for the given time.
package io.github.spoqa.longpresslistener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Replaces the view's touch listener and consumes every event. DOWN presses the view and posts
 * the action after duration ms; leaving the view's bounds or CANCEL drops it; UP before the action
 * fired drops it and performs a click, so click listeners on the same view keep working.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.onPress(action: () -> Unit, duration: Long = 3000L) {
    var fired = false
    var movedOut = false
    val runnable = Runnable {
        fired = true
        isPressed = false
        action()
    }
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                fired = false
                movedOut = false
                v.isPressed = true
                v.postDelayed(runnable, duration)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!movedOut && (event.x < 0 || event.y < 0 || event.x > v.width || event.y > v.height)) {
                    movedOut = true
                    v.isPressed = false
                    v.removeCallbacks(runnable)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                v.isPressed = false
                v.removeCallbacks(runnable)
            }
            MotionEvent.ACTION_UP -> {
                v.isPressed = false
                v.removeCallbacks(runnable)
                if (!fired && !movedOut) v.performClick()
            }
        }
        true
    }
}
