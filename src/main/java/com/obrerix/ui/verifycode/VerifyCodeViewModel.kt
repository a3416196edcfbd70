/*
 * Turns a verification ID and a typed code into a Firebase phone credential and signs in with it
 * through FirebaseAuth. Progress and outcome go back through the navigator. showLoading is called
 * before the request and dismissLoading on completion. Then comes onError or onVerified.
 */
package com.obrerix.ui.verifycode

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider

class VerifyCodeViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    sharedPreferenceHelper: SharedPreferenceHelper
) : BaseViewModel<VerifyCodeNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper) {

    /**
     * Taken from FirebaseAuth.getInstance() when the view model is created.
     */
    var firebaseAuth : FirebaseAuth

    init {
        firebaseAuth = FirebaseAuth.getInstance()
    }

    fun verifyPhone(verificationId: String?, code: String) {
        // A null ID skips everything, so no loading dialog appears and no callback fires.
        verificationId?.let {
            navigator.showLoading()
            val credential = PhoneAuthProvider.getCredential(it, code)
            signInWithPhoneAuthCredential(credential)
        }
    }

    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {

        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener(OnCompleteListener {
                navigator.dismissLoading()
                // A completed task carrying an exception goes to onError; any other completion
                // counts as verified.
                if (it.exception != null) {
                    navigator.onError(it.exception!!)
                } else navigator.onVerified()
            })
    }
}
