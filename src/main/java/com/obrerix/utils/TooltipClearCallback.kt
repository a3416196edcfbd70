/*
 * Sets the shared Ref to null whatever tooltip is passed, so every holder of that same Ref then
 * sees no tooltip.
 */
package com.obrerix.utils

import it.sephiroth.android.library.xtooltip.Tooltip
import kotlin.jvm.internal.Ref

internal class TooltipClearCallback(private val tooltip: Ref.ObjectRef<Tooltip?>) : (Tooltip) -> Unit {
    override fun invoke(it: Tooltip) {
        tooltip.element = null
    }

}
