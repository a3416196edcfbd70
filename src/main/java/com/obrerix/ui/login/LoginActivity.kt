/*
 * Phone-number login screen: the user picks a country and types a number, and the send button
 * joins them into an international number and hands it to LoginViewModel. The view model reports
 * back through the LoginNavigator methods here. When a code is sent, the activity saves country
 * settings and opens VerifyCodeActivity with the verification id, resend token and number; a
 * direct sign-in opens MainActivity instead. A text watcher moves a typed international prefix
 * into the country picker. The number built on send is also what the skip button saves before
 * restarting at StartActivity.
 */
package com.obrerix.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.ActivityLoginBinding
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.obrerix.base.BaseActivity
import com.obrerix.ui.main.MainActivity
import com.obrerix.ui.start.StartActivity
import com.obrerix.ui.verifycode.VerifyCodeActivity
import com.utils.KeyboardUtils
import java.util.Locale

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>(), LoginNavigator {
    /**
     * Reads through to the base viewModel property, so it sees whichever instance getViewModel
     * last assigned.
     */
    private val currentViewModel: LoginViewModel by this::viewModel
    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun getActivityContext(): LoginActivity {
        return this
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getViewModel(): LoginViewModel {
        // The view model must be assigned before setNavigator runs, because currentViewModel reads
        // this property.
        viewModel = ViewModelProviders.of(this, viewFactory).get(LoginViewModel::class.java)
        currentViewModel.setNavigator(this)
        return currentViewModel
    }

    // Set while the phone field text is replaced programmatically
    private var isFormatting: Boolean = false
    /**
     * Full international number from the last send press. It stays empty until the button is
     * pressed with a non-empty field, and the skip button does nothing while it is empty.
     */
    private var mPhoneNumber: String = ""

    override fun updateUI(savedInstanceState: Bundle?) {
        // Country detection from the device runs only when no Firebase user is signed in.
        if (currentViewModel.firebaseAuth.currentUser == null) {
            retrievePhoneNumber()
        }
        val btnSkipSpanString = SpannableString(getString(R.string.bypass_activation))
        // The underline spans the whole label, from 0 to its length.
        btnSkipSpanString.setSpan(UnderlineSpan(), 0, btnSkipSpanString.length, 0)
        binding.btnSkip.text = btnSkipSpanString

        binding.btnSendCode.setOnClickListener {
            val phoneNumber = binding.edtPhoneNumber.text.toString()
            if (phoneNumber.isNotEmpty()) {
                // The picker's calling code gets a leading "+" before the typed digits, e.g. "44" and
                // "7700900123" give "+447700900123".
                mPhoneNumber = "+" + binding.countryPicker.selectedCountryCode + phoneNumber
                currentViewModel.loginPhone(mPhoneNumber)
            }
            // The keyboard is hidden even when the field is empty and nothing is sent.
            KeyboardUtils.hideKeyboard(this)
        }
        binding.edtPhoneNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Pressing Done on the keyboard runs the same path as tapping the send button.
                binding.btnSendCode.performClick()
            }
            // Returning false leaves the action unconsumed, so the system's default handling still
            // runs.
            false
        }
        binding.btnSkip.setOnClickListener {
            if (mPhoneNumber.isNotEmpty()) {
                currentViewModel.sharedPreferenceHelper.setLoginUserPhoneNumber(mPhoneNumber)
                val intent = (Intent(this, StartActivity::class.java))
                // Clearing the task means back cannot return to this screen after skipping.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        }
        binding.edtPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!isFormatting) {
                    s?.let {
                        // Only text containing a plus is treated as an international number. For
                        // example, "+447700900123" parses to country code 44 and national number
                        // 7700900123, so the picker switches to 44 and the field then shows
                        // "7700900123".
                        if (it.contains("+")) {
                            try {
                                val phoneNumber = PhoneNumberUtil.getInstance().parse(
                                    it.toString(),
                                    binding.countryPicker.selectedCountryCode
                                )
                                binding.countryPicker.setCountryForPhoneCode(phoneNumber.countryCode);
                                // Set before setText because setText fires onTextChanged again
                                // synchronously; that nested call sees the flag, skips parsing and
                                // clears it.
                                isFormatting = true
                                binding.edtPhoneNumber.setText(phoneNumber.nationalNumber.toString())
                            } catch (e: NumberParseException) {
                                // Incomplete international number, keep the typed text
                            }
                        }
                    }
                } else {
                    isFormatting = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun retrievePhoneNumber() {
        var countryCode = ""
        val telephonyManager =
            getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // The SIM's country is preferred. Either source is used only when it is exactly two
            // letters, and with neither the picker keeps its current country.
            if (!TextUtils.isEmpty(telephonyManager.simCountryIso) && telephonyManager.simCountryIso.length == 2) // SIM country code is available
                countryCode = telephonyManager.simCountryIso else if (telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA
                && telephonyManager.networkCountryIso != null && telephonyManager.networkCountryIso.length == 2) {
                // Network country code available only in no CDMA type
                countryCode = telephonyManager.networkCountryIso
            }

        if (countryCode.isNotEmpty()) {
            binding.countryPicker.setCountryForNameCode(countryCode)
        }
    }


    override fun onSendCodeCompleted() {
        // The calling code with its plus and the lowercase two-letter region code are saved in
        // shared preferences.
        currentViewModel.sharedPreferenceHelper.setCountryPhoneCode(binding.countryPicker.selectedCountryCodeWithPlus)
        currentViewModel.sharedPreferenceHelper.setCountryCode(
            binding.countryPicker.selectedCountryNameCode.lowercase(
                Locale.getDefault()
            )
        )
        val intent = Intent(this, VerifyCodeActivity::class.java)
        intent.putExtra("verification_id", currentViewModel.verificationId)
        intent.putExtra("resend_code", currentViewModel.resendToken)
        // The number is rebuilt from the picker and the current field text, e.g. "+44" and
        // "7700900123" give "+447700900123".
        intent.putExtra(
            "phone_number",
            binding.countryPicker.selectedCountryCodeWithPlus + binding.edtPhoneNumber.text
        )
        startActivity(intent)
    }

    override fun onAuthenticated() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the login screen, so back from MainActivity does not return to it.
        finish()
    }

    override fun onError(exception: Exception) {
        AlertDialog.Builder(this)
            .setTitle(R.string.msg_send_code_failed)
            .setMessage(R.string.msg_verification_failed_description)
            .setPositiveButton(R.string.ok, null)
            .show()
        // After any failure the skip button is made visible, giving a way past verification with
        // the number already entered.
        binding.btnSkip.visibility = View.VISIBLE
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }
}
