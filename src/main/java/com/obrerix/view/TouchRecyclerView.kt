/*
 * A RecyclerView that lets an outside OnTouchListener see each event reaching onTouchEvent, while
 * normal scrolling still runs.
 */
package com.obrerix.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TouchRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context,
                attributeSet: AttributeSet) : super(context,
            attributeSet)

    constructor(context: Context,
                attributeSet: AttributeSet,
                defStyle: Int) : super(context,
            attributeSet,
            defStyle)

    var customOnTouchListener: View.OnTouchListener? = null
    /**
     * The listener's return value is ignored, so it cannot consume the event; super always handles
     * it afterwards.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        customOnTouchListener?.onTouch(this, event)
        return super.onTouchEvent(event)
    }

}
