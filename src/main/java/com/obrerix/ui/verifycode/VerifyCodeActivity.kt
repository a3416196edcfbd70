/*
 * Runs the screen where a phone verification code is typed in. It restores the phone number,
 * verification ID and resend token, then wires the buttons so a non-empty code goes to
 * VerifyCodeViewModel.verifyPhone. The view model answers through the VerifyCodeNavigator
 * callbacks implemented here: a loading dialog, an alert on error, or onVerified. onVerified
 * stores the phone number and restarts at StartActivity in a fresh task. The skip button takes
 * that same path with no check at all.
 */
package com.obrerix.ui.verifycode

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.ActivityVerifyCodeBinding
import com.google.firebase.auth.PhoneAuthProvider
import com.obrerix.base.BaseActivity
import com.obrerix.ui.settings.SettingActivity
import com.obrerix.ui.start.StartActivity

class VerifyCodeActivity :
    BaseActivity<ActivityVerifyCodeBinding, VerifyCodeViewModel>(), VerifyCodeNavigator {

    /**
     * Set only in updateUI, and written back in onSaveInstanceState under the same keys, so it
     * survives activity recreation.
     */
    var phoneNumber: String? = null
        private set

    /**
     * Null when neither the saved bundle nor the intent carries it; verifyPhone then does nothing
     * at all.
     */
    var verificationId: String? = null
        private set
    var resendToken: PhoneAuthProvider.ForceResendingToken? = null
        private set

    /**
     * Keys shared by the launching intent extras and the saved instance bundle.
     */
    companion object {

        const val EXTRA_PHONE_NUMBER = "phone_number"
        const val EXTRA_VERIFICATION_ID = "verification_id"
        const val EXTRA_RESEND_CODE = "resend_code"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verify_code
    }

    override fun getActivityContext(): VerifyCodeActivity {
        return this
    }

    override fun updateUI(savedInstanceState: Bundle?) {

        // A non-null saved bundle wins over the intent, so after recreation the values from
        // onSaveInstanceState are used even if the intent holds others.
        phoneNumber = if (savedInstanceState != null) {
            savedInstanceState.getString(EXTRA_PHONE_NUMBER)
        } else {
            intent.getStringExtra(EXTRA_PHONE_NUMBER)
        }

        verificationId = if (savedInstanceState != null) {
            savedInstanceState.getString(EXTRA_VERIFICATION_ID)
        } else {
            intent.getStringExtra(EXTRA_VERIFICATION_ID)
        }
        resendToken = if (savedInstanceState != null) {
            savedInstanceState.getParcelable(EXTRA_RESEND_CODE)
        } else {
            intent.getParcelableExtra(EXTRA_RESEND_CODE)
        }

        binding.btnBack.setOnClickListener {
            finish()
        }

        // Skipping calls onVerified directly, storing the phone number and moving on without any
        // sign-in.
        binding.btnSkip.setOnClickListener {
            onVerified()
        }

        val content = SpannableString(getString(R.string.bypass_activation))
        // The underline spans the whole text, from index 0 to its length.
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        binding.btnSkip.text = content

        binding.btnActive.setOnClickListener {
            val code = binding.edtCode.text.toString()
            // Empty input is ignored; a non-empty code is sent with the stored verification ID,
            // which may be null.
            if (code.isNotEmpty()) {
                viewModel.verifyPhone(verificationId, code)
            }
        }

        // Done on the keyboard runs the same path as tapping activate; returning true marks every
        // editor action as handled, not only Done.
        binding.edtCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btnActive.performClick()
            }
            true
        }

        val spannableString = SpannableString(getString(R.string.report_an_error))
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvReportError.setText(spannableString, TextView.BufferType.SPANNABLE)
        // Opens SettingActivity on top of this screen without finishing it.
        binding.tvReportError.setOnClickListener {

            val intent = Intent(this, SettingActivity::class.java)
            startActivity(intent)

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_PHONE_NUMBER, phoneNumber)
        outState.putString(EXTRA_VERIFICATION_ID, verificationId)
        outState.putParcelable(EXTRA_RESEND_CODE, resendToken)
    }

    override fun onVerified() {
        viewModel.sharedPreferenceHelper.setLoginUserPhoneNumber(phoneNumber)

        val intent = Intent(this, StartActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so back
        // cannot return to verification.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun onError(exception: Exception) {
        // The failure text and the exception message are joined by a newline; a null message is
        // appended as the text "null".
        showAlert(getString(R.string.msg_verification_failed) + "\n" + exception.message)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }

    override fun getViewModel(): VerifyCodeViewModel {
        // Besides fetching the view model, this attaches the activity as its navigator, so the
        // view model's callbacks reach the overrides above.
        viewModel = ViewModelProviders.of(this, viewFactory)[VerifyCodeViewModel::class.java]
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }
}
