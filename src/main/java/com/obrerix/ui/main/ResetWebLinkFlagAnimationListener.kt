/*
 * Leaves all views untouched. 300 ms after the animation ends, it clears the activity's
 * isAnimationWeblink flag through a Handler on the current thread's looper.
 */
package com.obrerix.ui.main

import android.os.Handler
import android.view.View
import com.obrerix.base.AnimationListener

internal class ResetWebLinkFlagAnimationListener(private val activity: MainActivity) :
    AnimationListener<Int> {
    override fun onAnimationStart(view: View) {}
    override fun onAnimationEnd(view: View) {
        Handler().postDelayed({ activity.isAnimationWeblink = false }, 300)
    }

    override fun onUpdate(view: View, value: Int) {}
}
