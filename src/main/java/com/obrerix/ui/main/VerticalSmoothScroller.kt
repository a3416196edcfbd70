/*
 * A smooth scroller that stops with the target item aligned to the top of the list.
 */
package com.obrerix.ui.main

import androidx.recyclerview.widget.LinearSmoothScroller

class VerticalSmoothScroller(activity: MainActivity) : LinearSmoothScroller(activity) {
    override fun getVerticalSnapPreference() = SNAP_TO_START

}
