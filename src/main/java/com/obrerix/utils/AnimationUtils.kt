package com.obrerix.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

import com.obrerix.base.AnimationListener

/**
 * Height animations for menus and panels that fold open and shut. The animated value is the
 * view's layout height in pixels; listeners get it through onUpdate.
 */
object AnimationUtils {

    /**
     * Returns an animator, not yet started, that takes the view's height from `from` to `to`.
     * With isWrapContentAtEnd the view goes back to WRAP_CONTENT once it ends; otherwise it keeps
     * the height `to`.
     */
    fun animationShowUpFromTop(view: View, from: Int, to: Int, duration: Long, isWrapContentAtEnd: Boolean): ValueAnimator {
        view.visibility = View.VISIBLE
        return heightAnimator(view, from, to, duration, null) {
            if (isWrapContentAtEnd) {
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.requestLayout()
            }
        }
    }

    /**
     * Unfolds a view from height 0 to the height its content needs, then leaves it at
     * WRAP_CONTENT.
     */
    fun animationShowUpView(view: View, duration: Long, listener: AnimationListener<Int>) {
        val parentWidth = (view.parent as? View)?.width ?: 0
        view.measure(
            if (parentWidth > 0) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST)
            else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val animator = heightAnimator(view, 0, view.measuredHeight, duration, listener) {
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            view.requestLayout()
        }
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        animator.start()
    }

    /**
     * Folds a view from its current height to 0. With isGoneAtEnd (the default) it then turns
     * GONE and gets WRAP_CONTENT back, ready to be shown again; without, it stays visible at
     * height 0 (View.collapse, which View.expandable reopens).
     */
    fun animationHideView(view: View, duration: Long, listener: AnimationListener<Int>?, isGoneAtEnd: Boolean = true) {
        heightAnimator(view, view.height, 0, duration, listener) {
            if (isGoneAtEnd) {
                view.visibility = View.GONE
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }.start()
    }

    /**
     * atEnd runs before the listener's onAnimationEnd, so the listener sees the final state.
     */
    private fun heightAnimator(view: View, from: Int, to: Int, duration: Long, listener: AnimationListener<Int>?,
                               atEnd: () -> Unit): ValueAnimator {
        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = duration
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            view.layoutParams.height = value
            view.requestLayout()
            listener?.onUpdate(view, value)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                listener?.onAnimationStart(view)
            }

            override fun onAnimationEnd(animation: Animator) {
                atEnd()
                listener?.onAnimationEnd(view)
            }
        })
        return animator
    }
}
