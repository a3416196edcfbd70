/*
 * An animation listener whose update, start and end callbacks all do nothing, so the hide
 * animation has no side effects.
 */
package com.obrerix.ui.main

import android.view.View
import com.obrerix.base.AnimationListener

class AnimationHideMenuListener : AnimationListener<Int> {

    override fun onUpdate(view: View, value: Int) {
    }

    override fun onAnimationStart(view: View) {
    }

    override fun onAnimationEnd(view: View) {
    }
}
