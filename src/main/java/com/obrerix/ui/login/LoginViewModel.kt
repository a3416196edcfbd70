/*
 * Runs Firebase phone sign-in for the login screen. loginPhone starts verification. The callback
 * object then either stores the verification id and resend token and tells the navigator a code
 * was sent, or signs in directly from an automatically completed credential. verifyPhone turns an
 * id and a typed code into a credential. Each sign-in ends by hiding loading and reporting success
 * or the exception to the navigator, which must be set before loginPhone is called.
 */
package com.obrerix.ui.login

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.obrerix.base.BaseViewModel
import com.obrerix.data.DataManager
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.SchedulerProvider
import java.util.concurrent.TimeUnit

class LoginViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    sharedPreferenceHelper: SharedPreferenceHelper
) : BaseViewModel<LoginNavigator>(dataManager, schedulerProvider, sharedPreferenceHelper) {
    /**
     * Both values are written only by onCodeSent and read by the activity when it opens the code
     * screen.
     */
    var resendToken: ForceResendingToken? = null
        private set
    var verificationId: String? = null
        private set
    var firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()


    fun loginPhone(phoneNumber: String) {
        navigator.showLoading()
        // The 60-second timeout bounds how long automatic SMS retrieval is attempted, and the
        // activity from the navigator scopes the callbacks to that screen.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            phoneNumber,
            60,
            TimeUnit.SECONDS,
            navigator.getActivityContext(),
            firebaseCallBack
        )
    }

    private fun signInWithPhoneAuthCredential(phoneAuthCredential: PhoneAuthCredential) {
        firebaseAuth.signInWithCredential(phoneAuthCredential)
            .addOnCompleteListener { it: Task<AuthResult> ->
                navigator.dismissLoading()
                // Success is reported only when the task succeeded and carries a user. A failure
                // with no exception reports nothing beyond hiding loading.
                if (it.isSuccessful && it.result != null && it.result.user != null) {
                    navigator.onAuthenticated()
                }
                it.exception?.let { exception ->
                    navigator.onError(exception)
                }
            }
    }

    fun verifyPhone(verificationId: String?, code: String) {
        // With no stored id the call does nothing, so no navigator callback runs.
        verificationId?.let {
            val credentials = PhoneAuthProvider.getCredential(it, code)
            signInWithPhoneAuthCredential(credentials)
        }
    }

    private val firebaseCallBack: OnVerificationStateChangedCallbacks =
        object : OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                // When the credential carries the SMS code, it is re-verified against the stored
                // id; otherwise the credential itself is used for sign-in, as with instant
                // verification.
                phoneAuthCredential.smsCode?.let { verifyPhone(verificationId, it) }
                    ?: signInWithPhoneAuthCredential(phoneAuthCredential)
            }

            override fun onVerificationFailed(e: FirebaseException) {
                // The error dialog is raised before loading is hidden.
                navigator.onError(e)
                navigator.dismissLoading()
            }

            override fun onCodeSent(
                verificationId: String,
                forceResendingToken: ForceResendingToken
            ) {
                super.onCodeSent(verificationId, forceResendingToken)
                // Qualified because the parameter shadows the property. Id and token are stored
                // before onSendCodeCompleted, which reads them.
                this@LoginViewModel.verificationId = verificationId
                resendToken = forceResendingToken
                navigator.dismissLoading()
                navigator.onSendCodeCompleted()
            }
        }
}
