/*
 * A smooth scroller that stops with the target item at the start, at a speed set by
 * scrollDuration.
 */
package com.obrerix.ui.main

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class ScrollSpeedSmoothScroller(activity: MainActivity, private val scrollDuration: Float) :
    LinearSmoothScroller(activity) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
    /**
     * Returns milliseconds per pixel. For example, scrollDuration 100 at 400 dpi gives 0.25 ms per
     * pixel, so 1000 pixels take 250 ms.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?) =
        scrollDuration / displayMetrics?.densityDpi!!
}
