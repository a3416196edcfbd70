/*
 * Disables the quick-filter layout for the length of the animation and enables it again at the
 * end. Per-frame values are ignored.
 */
package com.obrerix.ui.main

import android.view.View
import com.obrerix.base.AnimationListener

internal class QuickFilterAnimationListener(private val activity: MainActivity) : AnimationListener<Int> {
    override fun onAnimationStart(view: View) {
        activity.binding.layoutQuickFilter.isEnabled = false
    }

    override fun onAnimationEnd(view: View) {
        activity.binding.layoutQuickFilter.isEnabled = true
    }

    override fun onUpdate(view: View, value: Int) {}
}
