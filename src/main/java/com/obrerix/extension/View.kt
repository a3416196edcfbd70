/*
 * Adds extension helpers to View for visibility, height expand and collapse animations delegated
 * to AnimationUtils, long-press listeners with a 300 ms threshold, and a theme ripple background.
 * The expand path runs only from zero height and collapse only from nonzero height. Both measure
 * the view first, with width capped at its current width and height unbounded, before handing it
 * to AnimationUtils.
 */
package com.obrerix.extension

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.view.View.MeasureSpec
import com.obrerix.utils.AnimationUtils
import io.github.spoqa.longpresslistener.onPress

fun View.visible(isShow: Boolean = true) {
    this.visibility = if (isShow) View.VISIBLE else View.GONE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.expandable(height: Int, duration: Long = 300L) {
    // A view that already has height counts as expanded, so a second call does not restart the
    // animation.
    if (this.height == 0) {
        val widthSpec = MeasureSpec.makeMeasureSpec(this.width, MeasureSpec.AT_MOST)
        val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        this.measure(widthSpec, heightSpec)
        val animator: ValueAnimator =
            AnimationUtils.animationShowUpFromTop(this, 0, height, duration, false)
        animator.start()
    }
}

/**
 * Same as expandable but with no zero-height guard and a fixed 200 ms duration.
 */
fun View.expandableSkipDuration(height: Int) {
    val widthSpec = MeasureSpec.makeMeasureSpec(this.width, MeasureSpec.AT_MOST)
    val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
    this.measure(widthSpec, heightSpec)
    val animator: ValueAnimator =
        AnimationUtils.animationShowUpFromTop(this, 0, height, 200L, false)
    animator.start()
}

fun View.collapse(duration: Long = 300L) {
    if (height != 0) {
        val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST)
        val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        measure(widthSpec, heightSpec)
        AnimationUtils.animationHideView(this, duration, null, false)
    }
}

fun View.setOnLongClickEvent(event: () -> Unit) {
    this.onPress({ event() }, 300L)
}

fun View.setOnLongClickEventView(event: (view: View) -> Unit) {
    this.onPress({ event(this) }, 300L)
}

/**
 * Resolves the theme's selectableItemBackground into the TypedValue and sets the resulting
 * resourceId as the background.
 */
fun View.addRipple() = with(TypedValue()) {
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
    setBackgroundResource(resourceId)
}
