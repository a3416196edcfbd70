/*
 * Callbacks that VerifyCodeViewModel uses to drive the verification code screen.
 */
package com.obrerix.ui.verifycode

import com.base.BaseNavigator

interface VerifyCodeNavigator: BaseNavigator {

    fun getActivityContext(): VerifyCodeActivity

    fun onVerified()

    fun onError(exception: Exception)

    fun showLoading()

    fun dismissLoading()
}
