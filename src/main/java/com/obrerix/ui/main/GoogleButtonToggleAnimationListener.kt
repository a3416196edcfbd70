/*
 * Disables the Google button while the animation runs and enables it again when it ends, so it
 * cannot be pressed mid-animation. Per-frame values are ignored.
 */
package com.obrerix.ui.main

import android.view.View
import com.obrerix.base.AnimationListener

internal class GoogleButtonToggleAnimationListener(private val activity: MainActivity) :
    AnimationListener<Int> {
    override fun onAnimationStart(view: View) {
        activity.binding.btnGoogle.isEnabled = false
    }

    override fun onAnimationEnd(view: View) {
        activity.binding.btnGoogle.isEnabled = true
    }

    override fun onUpdate(view: View, value: Int) {}
}
