/*
 * Ignores its argument; used where a result needs no handling.
 */
package com.obrerix.ui.main

object NoOpCallback : (Unit) -> Unit {
    override fun invoke(p1: Unit) {}
}
