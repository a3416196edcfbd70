/*
 * When the animation ends, hides the web-link view and clears isAnimationWeblink 300 ms later.
 */
package com.obrerix.ui.main

import android.os.Handler
import android.view.View
import com.obrerix.base.AnimationListener

internal class HideWebLinkAnimationListener(private val activity: MainActivity) :
    AnimationListener<Int> {
    override fun onAnimationStart(view: View) {}
    override fun onAnimationEnd(view: View) {
        activity.binding.viewWebLink.visibility = View.GONE
        // The flag is cleared through a Handler on the current thread's looper, so it stays set
        // for 300 ms after the view is gone.
        Handler().postDelayed({ activity.isAnimationWeblink = false }, 300)
    }

    override fun onUpdate(view: View, value: Int) {}
}
