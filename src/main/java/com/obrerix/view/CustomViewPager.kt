package com.obrerix.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that reports a swipe past its first or last page: dragging right on the first page
 * calls onSwipeOutAtStart, dragging left on the last page calls onSwipeOutAtEnd. With one page
 * both apply. The drag must pass the touch slop.
 */
class CustomViewPager : ViewPager {
    private var mStartDragX = 0f
    private var mListener: OnSwipeOutListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setOnSwipeOutListener(listener: OnSwipeOutListener) {
        mListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A child may take the gesture, but the down always passes here first.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) mStartDragX = ev.x
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> mStartDragX = ev.x
            MotionEvent.ACTION_UP -> {
                // Read before the pager settles, so currentItem is the page the drag began on.
                val dx = ev.x - mStartDragX
                val lastItem = (adapter?.count ?: 0) - 1
                if (currentItem == 0 && dx > touchSlop) {
                    mListener?.onSwipeOutAtStart()
                } else if (currentItem == lastItem && dx < -touchSlop) {
                    mListener?.onSwipeOutAtEnd()
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    interface OnSwipeOutListener {
        fun onSwipeOutAtStart()
        fun onSwipeOutAtEnd()
    }
}
