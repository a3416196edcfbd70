/*
 * Tooltip callback object whose invoke ignores the tooltip it receives and does nothing.
 */
package com.obrerix.utils

import it.sephiroth.android.library.xtooltip.Tooltip

internal object TooltipNoOpCallbackOne : (Tooltip) -> Unit {
    override fun invoke(it: Tooltip) {
    }
}
