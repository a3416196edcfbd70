/*
 * A no-argument action object whose invoke does nothing when called.
 */
package com.obrerix.ui.main

object AppLifecycleEventAction : () -> Unit {
    override fun invoke() {
    }
}
