/*
 * Collects user feedback and sends it by SMS or through an email app chooser. The message is built
 * from a chosen section (report error, suggest feature or other), a feedback text of at most 125
 * characters, and the phone number, phone model and carrier name fields. updateUI wires the view:
 * it fills the phone number and carrier fields when READ_PHONE_STATE is granted, and otherwise
 * asks for it and fills them in onRequestPermissionsResult. The chosen section is kept in
 * selectedTextView, which outlives view rebuilds and heads every outgoing message. The SMS path
 * asks for SEND_SMS when needed and sends again from the permission callback; a form post through
 * PostDataTask builds the same text.
 */
package com.obrerix.ui.error

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.telephony.SmsManager
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.FragmentErrorBinding
import com.obrerix.base.BaseActivity
import com.obrerix.base.BaseFragment
import com.obrerix.utils.Utils
import com.utils.KeyboardUtils

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class ErrorFragment : BaseFragment<FragmentErrorBinding, ErrorViewModel>(), ErrorNavigator {
    companion object {
        /**
         * Target of the form post made by PostDataTask.
         */
        const val URL = "https://docs.google.com/forms/u/0/d/e/YOUR_FORM_ID/formResponse"
        /**
         * Form field names that PostDataTask pairs with its second and third arguments in the
         * encoded body.
         */
        const val EMAIL_KEY = "entry.1110005253"
        const val SUBJECT_KEY = "entry.1267960290"
        /**
         * Content type for the URL-encoded POST body; the !! relies on this fixed string parsing.
         */
        val FORM_DATA_TYPE = "application/x-www-form-urlencoded; charset=utf-8".toMediaTypeOrNull()!!
    }

    /**
     * Set while afterTextChanged rewrites the feedback field, so the change caused by that rewrite
     * is not processed a second time.
     */
    private var isChanging: Boolean = false

    /**
     * Section whose label heads each message; it lives on the fragment, not the view, so it
     * outlasts a rebuilt binding.
     */
    var selectedTextView: TextView? = null

    /**
     * The three section TextViews in order; a list index in setSelectedSectionIndex maps to report
     * error, suggest feature and other.
     */
    val listSections = ArrayList<TextView>()
    /**
     * Request code for READ_PHONE_STATE; the SEND_SMS request uses 10 so
     * onRequestPermissionsResult can tell them apart.
     */
    val PERMISSION_REQUEST_CODE = 1
    /**
     * Null while the fragment is detached; a host that is not a BaseActivity makes the cast throw.
     */
    val activityContext: BaseActivity<*, *>?
        get() = activity as BaseActivity<*, *>?

    override fun getLayoutId() = R.layout.fragment_error

    override fun getBindingVariable() = BR.viewModel

    override fun getViewModel(): ErrorViewModel {
        // Gets the view model from viewFactory and registers this fragment as its navigator before
        // returning it.
        viewModel = ViewModelProviders.of(this, viewFactory).get(ErrorViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The length filter replaces any filters already set on the field.
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(125)
        binding.edtFeedback.filters = filterArray

        binding.tvMessageMaxCharacter.text = getString(R.string.msg_feedback_max, "125")

        // On API 23 and up, the phone fields are filled only once READ_PHONE_STATE is granted;
        // otherwise the request's callback fills them.
        if (!checkPermission()) {
            requestPermission()
        } else {
            binding.edtMyPhone.setText(getPhone())
            binding.edtCarrierName.setText(getCarrierName())
        }

        // No separator is added, so a manufacturer "Acme" and model "X1" give "AcmeX1".
        binding.edtPhoneModel.setText(Build.MANUFACTURER + Build.MODEL)

        // Maps the old selection to its position before the list is refilled with the new
        // binding's views. For example, if "other" was chosen (index 2), selectedTextView becomes
        // the new tvOther. On the first call the list is empty, so the index is -1.
        val selectedIndex = selectedTextView?.let { listSections.indexOf(it) } ?: -1
        listSections.clear()
        listSections.addAll(arrayListOf(binding.tvReportError,
                binding.tvSuggestFeature, binding.tvOther))
        if (selectedIndex >= 0) {
            selectedTextView = listSections[selectedIndex]
        }

        listSections.forEach { textView ->
            textView.setOnClickListener {
                selectedTextView = textView
                onErrorTitleClicked(textView)
            }
        }

        // An empty message only shows a toast. Without SEND_SMS the tap only requests it, and
        // onRequestPermissionsResult sends the text that is in the field then.
        binding.btnSend.setOnClickListener {
            val m = binding.edtFeedback.text.toString()
            if (m.isEmpty()) {
                Toast.makeText(activity, R.string.msg_please_enter_something, Toast.LENGTH_LONG).show()
            } else {

                if (ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED) {
                    sendSMS(m)
                } else {
                    requestPermissions(arrayOf(Manifest.permission.SEND_SMS), 10)
                }
            }
        }

        binding.btnEmail.setOnClickListener {
            val m = binding.edtFeedback.text.toString()
            if (m.isEmpty()) {
                Toast.makeText(activity, R.string.msg_please_enter_something, Toast.LENGTH_LONG).show()
            } else {
                sendEmail(m)
            }
        }

        binding.edtFeedback.addTextChangedListener(object : TextWatcher {
            // Each edit replaces every " and " with " & " and puts the cursor at the end. For
            // example, "salt and pepper" becomes "salt & pepper", two characters shorter.
            override fun afterTextChanged(p0: Editable?) {
                // The flag skips the change caused by the setText call below
                if (isChanging) {
                    isChanging = false
                } else {
                    isChanging = true
                    var text = binding.edtFeedback.text.toString()
                    val target = " and "
                    val replacement = " & "
                    text = text.replace(target.toRegex(), replacement)
                    binding.edtFeedback.setText(text)
                    binding.edtFeedback.setSelection(text.length)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        binding.btnLinkGarreTro.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.homepage.example"))
            // NEW_TASK allows the start from any context; context?.let skips the start while the
            // fragment is detached.
            browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            context?.let { it.startActivity(browserIntent) }
        }

        // selectedTextView is a fragment field, so the chosen section is carried over to the
        // rebuilt view. The default section is applied only when nothing was chosen yet.
        if (selectedTextView == null) {
            selectedTextView = binding.tvReportError
        }
        // Applies the bold and underline style to the restored or default section.
        onErrorTitleClicked(selectedTextView)

        binding.edtFeedback.setOnFocusChangeListener { _, _ -> }
    }

    override fun onResume() {
        super.onResume()
        // Throws if the fragment is detached. Its host is MoreActivity or SettingActivity.
        Utils.updateFontSizes(activityContext!!, binding.viewParent, viewModel.sharedPreferenceHelper.settingsFontSizeText())
    }

    private fun getPhone(): String {
        val mgr = (activity?.getSystemService(Context.TELEPHONY_SERVICE)) as TelephonyManager
        if (ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return mgr.line1Number ?: ""
        }
        return ""
    }

    private fun getCarrierName(): String {
        val mgr = (activity?.getSystemService(Context.TELEPHONY_SERVICE)) as TelephonyManager
        if (ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ""
        }
        return mgr.networkOperatorName
    }

    private fun requestPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity!!, Manifest.permission.READ_PHONE_STATE)) {
            // The toast only explains the reason; the request below is made either way.
            Toast.makeText(activity!!, "Phone state permission allows us to get phone number. Please allow it for additional functionality.", Toast.LENGTH_LONG).show()
        }
        requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), PERMISSION_REQUEST_CODE)
    }

    private fun checkPermission(): Boolean {
        // Below API 23 permissions are granted at install, so the check counts as passed.
        val result1 = if (Build.VERSION.SDK_INT >= 23) {
            ContextCompat.checkSelfPermission(activity!!, Manifest.permission.READ_PHONE_STATE)
        } else {
            PackageManager.PERMISSION_GRANTED
        }
        return result1 == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Offers SMS (position 0) or email (position 1) for the message and dismisses the dialog after
     * either choice.
     */
    private fun showDialogListAction(message: String) {
        val dialogBuilder = AlertDialog.Builder(activity)
        val actionList = ListView(activity)
        val actions = arrayOf("SMS", "Email")
        val adapter = activity?.let { ArrayAdapter<String>(it, android.R.layout.simple_list_item_1, actions) }
        actionList.adapter = adapter
        dialogBuilder.setView(actionList)
        val dialog = dialogBuilder.create()

        actionList.setOnItemClickListener { adapterView, view, position, _ ->
            when (position) {
                0 -> {
                    sendSMS(message)
                }
                1 -> {
                    sendEmail(message)
                }
            }

            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Marks the given section as selected and styles the other sections as unselected
     */
    private fun onErrorTitleClicked(textView: TextView?) {
        listSections.forEach {
            val isSelected = textView == it
            it.setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            it.setBackgroundResource(if (isSelected) R.drawable.blue_bottom_line_text else R.color.transparent)

            // Runs once per section, so each selection requests focus on the feedback field and
            // calls KeyboardUtils.showKeyboard with that field.
            showKeyboard(false)
        }
    }

    private fun sendSMS(msg: String) {
        val phoneNumber = binding.edtMyPhone.text
        val phoneModel = binding.edtPhoneModel.text
        val carrierName = binding.edtCarrierName.text

        val sms = SmsManager.getDefault()
        // Message layout: a header line with the section label, then the feedback, phone number,
        // phone model and carrier name, each on its own line.
        var content = "Feedback for ${selectedTextView?.text}:\n"
        content += msg
        content += "\n$phoneNumber"
        content += "\n$phoneModel"
        content += "\n$carrierName"

        // divideMessage splits text longer than one SMS into parts, which are sent as one
        // multipart message.
        val parts = sms.divideMessage(content)
        Log.e("sendSMS", selectedTextView?.text.toString())
        // Without sent or delivery intents there is no delivery callback, so the alert below shows
        // as soon as the send is handed off.
        sms.sendMultipartTextMessage("555-010-0199", null, parts, null, null)
        (activity as BaseActivity<*, *>?)?.showAlert(getString(R.string.msg_feedback_sent))
        // Clearing the field also runs the text watcher, which leaves the empty text as it is.
        binding.edtFeedback.setText("")
    }

    private fun sendEmail(msg: String) {

        val phoneNumber = binding.edtMyPhone.text
        val phoneModel = binding.edtPhoneModel.text
        val carrierName = binding.edtCarrierName.text
        var content = "Feedback for ${selectedTextView?.text}:\n"
        content += msg
        content += "\n${phoneNumber}"
        content += "\n${phoneModel}"
        content += "\n${carrierName}"

        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@support.example"))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback")
        emailIntent.putExtra(Intent.EXTRA_TEXT, content)
        // The chooser lets the user pick the mail app; the recipient, subject and body come
        // through the extras.
        this.startActivity(Intent.createChooser(emailIntent, "Send mail..."))
    }

    private fun sendToGoogleSheet(msg: String) {
        val phoneNumber = binding.edtMyPhone.text
        val phoneModel = binding.edtPhoneModel.text
        val carrierName = binding.edtCarrierName.text
        var content = "Feedback for ${selectedTextView?.text}:\n"
        content += msg
        content += "\n${phoneNumber}"
        content += "\n${phoneModel}"
        content += "\n${carrierName}"

        val postDataTask = PostDataTask()
        // Arguments are the URL, the value for EMAIL_KEY and the value for SUBJECT_KEY; here the
        // whole message goes under EMAIL_KEY and the subject is empty.
        postDataTask.execute(URL, content, "")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            // Checks the live permission state rather than grantResults, then sends the current
            // feedback text.
            if (ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED) {
                sendSMS(binding.edtFeedback.text.toString())
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result counts, since the request asks for READ_PHONE_STATE alone.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.edtMyPhone.setText(getPhone())
                binding.edtCarrierName.setText(getCarrierName())
            } else {
                Toast.makeText(activity!!, "Permission Denied...", Toast.LENGTH_LONG).show()
            }
        }
    }

    fun showKeyboard(isShowForced: Boolean = true) {
        activity?.let {
            binding.edtFeedback.requestFocus()
            KeyboardUtils.showKeyboard(it, if (isShowForced) null else binding.edtFeedback)
        }
    }

    fun setSelectedSectionIndex(index: Int) {
        // Indices outside the list are ignored. This only restyles the sections; selectedTextView,
        // which heads the messages, keeps its value.
        if (index >= 0 && index < listSections.size) {
            onErrorTitleClicked(listSections[index])
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    @SuppressLint("StaticFieldLeak")
    private inner class PostDataTask : AsyncTask<String, Void, Boolean>() {

        /**
         * Runs on a background thread. It returns false if the encoding or the network call
         * throws; an HTTP error status still returns true.
         */
        override fun doInBackground(vararg contactData: String): Boolean {
            var returnedResult = true
            val url = contactData[0]
            val email = contactData[1]
            val subject = contactData[2]
            var postBody = ""
            try {
                //all values must be URL encoded to make sure that special characters like & | ",etc.
                postBody = EMAIL_KEY + '=' +
                        URLEncoder.encode(email, "UTF-8") +
                        '&' + SUBJECT_KEY + '=' +
                        URLEncoder.encode(subject, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                //if this happens return an error
                returnedResult = false
            }

            try {
                //OkHttpClient for Networking
                val client = OkHttpClient()

                val body = RequestBody.create(FORM_DATA_TYPE, postBody)
                // The response is not read; any reply that does not throw counts as success.
                val request = url?.let { Request.Builder().url(it).post(body).build() }
                //Make the request
                request?.let { client.newCall(it).execute() }
            } catch (e: IOException) {
                returnedResult = false
            }

            //If this is returned result then post was a success
            return returnedResult
        }

        /**
         * Runs on the main thread after the post; it shows the same alert as sendSMS and clears
         * the feedback field.
         */
        override fun onPostExecute(result: Boolean) {
            (activity as BaseActivity<*, *>?)?.showAlert(getString(R.string.msg_feedback_sent))
            binding.edtFeedback.setText("")
        }
    }

}
