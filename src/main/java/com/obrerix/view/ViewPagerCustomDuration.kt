package com.obrerix.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose page changes animate over a set duration instead of the one ViewPager works
 * out from the distance.
 */
class ViewPagerCustomDuration : ViewPager {
    private val scroller = DurationScroller(context)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        // ViewPager keeps its Scroller in a private field and offers no setter for it.
        val field = ViewPager::class.java.getDeclaredField("mScroller")
        field.isAccessible = true
        field.set(this, scroller)
    }

    fun setDurationScroll(millis: Int) {
        scroller.scrollDuration = millis
    }

    private class DurationScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {
        var scrollDuration = 250

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, scrollDuration)
        }
    }
}
