/*
 * Shared function object that takes Unit and does nothing when called.
 */
package com.obrerix.ui.main.editappt

internal object AutoUpdateFieldCallback : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
    }
}
