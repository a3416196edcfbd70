/*
 * Callbacks for a view's animation start, each typed value update, and its end.
 */
package com.obrerix.base

import android.view.View

interface AnimationListener<T> {
    fun onAnimationStart(view: View)
    fun onUpdate(view: View,  value: T)
    fun onAnimationEnd(view: View)
}
