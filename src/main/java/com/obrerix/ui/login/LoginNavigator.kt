/*
 * Callbacks LoginViewModel uses to drive the login screen: loading, code sent, signed in, error.
 */
package com.obrerix.ui.login

import com.base.BaseNavigator

interface LoginNavigator : BaseNavigator {
    fun getActivityContext(): LoginActivity
    fun onSendCodeCompleted()
    fun onAuthenticated()
    fun onError(exception: Exception)
    fun showLoading()
    fun dismissLoading()
}
