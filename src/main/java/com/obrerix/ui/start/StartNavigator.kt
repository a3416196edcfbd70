package com.obrerix.ui.start

import com.base.BaseNavigator

/**
 * Where the start screen leads; StartActivity implements it.
 */
interface StartNavigator : BaseNavigator {
    fun openLogin()
    fun showIntro()
    fun openMain()
}
