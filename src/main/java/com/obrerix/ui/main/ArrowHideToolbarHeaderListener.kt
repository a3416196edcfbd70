/*
 * When invoked, it only sets the activity's isArrowHideToolbarHeaderClick flag to true. Nothing
 * here sets it back.
 */
package com.obrerix.ui.main

internal class ArrowHideToolbarHeaderListener(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        this.setArrowHideToolbarHeaderClick()
    }

    private fun setArrowHideToolbarHeaderClick() {
        activity.isArrowHideToolbarHeaderClick = true
    }
}
