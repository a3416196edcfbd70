/*
 * What the rate screen's presenter needs from its view: showing the app icon.
 */
package com.tellano.smartrate.ui.rate

import android.graphics.drawable.Drawable

interface RateView {
    fun showAppIcon(icon: Drawable)
}
