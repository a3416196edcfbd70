/*
 * Shared no-argument function object whose invocation does nothing at all.
 */
package com.obrerix.ui.main.editappt

internal object EmptyUnitCallback : () -> Unit {
    override fun invoke() {
    }
}
