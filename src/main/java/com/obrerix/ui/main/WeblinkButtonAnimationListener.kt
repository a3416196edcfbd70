/*
 * Disables the Google button for the length of the animation and enables it again when the
 * animation ends, so it cannot be pressed meanwhile. Per-frame values are ignored.
 */
package com.obrerix.ui.main

import android.view.View
import com.obrerix.base.AnimationListener

internal class WeblinkButtonAnimationListener(private val activity: MainActivity) :
    AnimationListener<Int> {
    override fun onAnimationStart(view: View) {
        activity.binding.btnGoogle.isEnabled = false
    }

    override fun onAnimationEnd(view: View) {
        activity.binding.btnGoogle.isEnabled = true
    }

    override fun onUpdate(view: View, value: Int) {}
}
