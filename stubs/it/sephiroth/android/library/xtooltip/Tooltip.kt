// Stand-in for it.sephiroth.android.library:xtooltip (not served): a PopupWindow holding a
// TextView next to the anchor, dismissed by any touch. Only the members the app calls.
package it.sephiroth.android.library.xtooltip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

class Tooltip private constructor(private val context: Context, builder: Builder) {

    enum class Gravity { TOP }

    private val anchorView: View? = builder.anchorView
    private val xoff = builder.xoff
    private val yoff = builder.yoff
    private val hiddenCallbacks = arrayListOf<(Tooltip) -> Unit>()
    private val failureCallbacks = arrayListOf<(Tooltip) -> Unit>()
    private val shownCallbacks = arrayListOf<(Tooltip) -> Unit>()

    private val textView = TextView(context).apply {
        text = builder.text
        setTextColor(Color.WHITE)
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    private val popupWindow = PopupWindow(
        textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        setBackgroundDrawable(ColorDrawable(Color.parseColor("#E0303030")))
        // TOUCH_ANYWHERE_CONSUME: a touch inside or outside closes the tooltip and goes no further.
        isFocusable = builder.closePolicy.consume
        isOutsideTouchable = true
        setTouchInterceptor { _, _ ->
            dismiss()
            true
        }
        setOnDismissListener { hiddenCallbacks.forEach { it(this@Tooltip) } }
    }

    fun doOnHidden(func: (Tooltip) -> Unit): Tooltip {
        hiddenCallbacks.add(func)
        return this
    }

    fun doOnFailure(func: (Tooltip) -> Unit): Tooltip {
        failureCallbacks.add(func)
        return this
    }

    fun doOnShown(func: (Tooltip) -> Unit): Tooltip {
        shownCallbacks.add(func)
        return this
    }

    /**
     * Places the text above the anchor (the builder's anchor, else parent), centred on it. With
     * fitToScreen it is kept inside the screen and drops below the anchor when there is no room
     * above. A window that cannot be shown (for example a finished activity) reports a failure.
     */
    fun show(parent: View, gravity: Gravity, fitToScreen: Boolean) {
        val anchor = anchorView ?: parent
        if (anchor.windowToken == null) {
            failureCallbacks.forEach { it(this) }
            return
        }
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val width = textView.measuredWidth
        val height = textView.measuredHeight
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        var x = location[0] + anchor.width / 2 - width / 2 + xoff
        var y = location[1] - height + yoff
        if (fitToScreen) {
            val screenWidth = context.resources.displayMetrics.widthPixels
            x = x.coerceAtMost(screenWidth - width).coerceAtLeast(0)
            if (y < 0) y = location[1] + anchor.height - yoff
        }
        try {
            popupWindow.showAtLocation(parent, android.view.Gravity.NO_GRAVITY, x, y)
        } catch (e: RuntimeException) {
            failureCallbacks.forEach { it(this) }
            return
        }
        shownCallbacks.forEach { it(this) }
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    class Builder(private val context: Context) {
        internal var anchorView: View? = null
        internal var xoff = 0
        internal var yoff = 0
        internal var text: CharSequence = ""
        internal var closePolicy = ClosePolicy.TOUCH_ANYWHERE_CONSUME

        /**
         * follow (keeping the tooltip on a moving anchor) is not supported here.
         */
        fun anchor(view: View, xoff: Int, yoff: Int, follow: Boolean): Builder {
            anchorView = view
            this.xoff = xoff
            this.yoff = yoff
            return this
        }

        fun text(text: CharSequence): Builder {
            this.text = text
            return this
        }

        fun closePolicy(policy: ClosePolicy): Builder {
            closePolicy = policy
            return this
        }

        fun create(): Tooltip = Tooltip(context, this)
    }
}

class ClosePolicy private constructor(internal val consume: Boolean) {
    companion object {
        @JvmField
        val TOUCH_ANYWHERE_CONSUME = ClosePolicy(true)
    }
}
