/*
 * Swaps two menu views around an Animator. The new view becomes visible as soon as the animation
 * starts, and the old view is hidden on either end or cancel.
 */
package com.obrerix.ui.main

import android.animation.Animator
import android.view.View

class AnimationShowMenuListener(
    private val oldMenuView: View,
    private val newMenuView: View,
    private val mainActivity: MainActivity
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        oldMenuView.visibility = View.GONE
        newMenuView.visibility = View.VISIBLE
        // Only a normal end clears the activity's mMenuAnimation reference; a cancel leaves it
        // set.
        mainActivity.mMenuAnimation = null
    }

    override fun onAnimationCancel(animation: Animator) {
        oldMenuView.visibility = View.GONE
        newMenuView.visibility = View.VISIBLE
    }

    override fun onAnimationStart(animation: Animator) {
        newMenuView.visibility = View.VISIBLE
    }
}
