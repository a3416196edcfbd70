/*
 * Keeps the Google button disabled while the animation runs. At the end it enables the button
 * again and removes the web-link view from the layout with GONE. Per-frame values are ignored.
 */
package com.obrerix.ui.main

import android.view.View
import com.obrerix.base.AnimationListener

internal class UpdateUiHideWebLinkAnimationListener(private val activity: MainActivity) :
    AnimationListener<Int> {
    override fun onAnimationStart(view: View) {
        activity.binding.btnGoogle.isEnabled = false
    }

    override fun onAnimationEnd(view: View) {
        activity.binding.btnGoogle.isEnabled = true
        activity.binding.viewWebLink.visibility = View.GONE
    }

    override fun onUpdate(view: View, value: Int) {}
}
