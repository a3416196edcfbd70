/*
 * Shows a share screen where the user picks people from device contacts or from recent call and
 * message logs and sends each of them an SMS. ShareViewModel does the loading and reports back
 * through ShareNavigator. Both onLoadedContact and onLoadCallMessage fill the one ContactAdapter,
 * so whichever category is active owns its list. A spinner switches between contacts, recents and
 * a panel of buttons that open fixed web pages. Reading contacts and sending SMS each check their
 * runtime permission first, and onRequestPermissionsResult repeats the same action once it is
 * granted.
 */
package com.obrerix.ui.share

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.telephony.SmsManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.FragmentShareBinding
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.obrerix.PhoneTagsApp
import com.obrerix.base.BaseActivity
import com.obrerix.base.BaseFragment
import com.obrerix.model.CallMessageData
import com.obrerix.model.Contact
import com.obrerix.ui.more.MoreActivity
import com.obrerix.utils.PhoneNumberUtils
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.utils.Utils
import com.obrerix.view.widget.HintMessageCommonDialog

import java.text.SimpleDateFormat
import java.util.Date

class ShareFragment : BaseFragment<FragmentShareBinding, ShareViewModel>(),
    ShareNavigator {
    /**
     * Created once in updateUI and then kept in this field, so an adapter that already has rows
     * skips the initial contact load. Both load callbacks write their rows into it.
     */
    private var contactAdapter: ContactAdapter? = null
    /**
     * Map keyed by phone number, used only to find a name for each call or message log row. A
     * number that is not in it gets an empty name.
     */
    private val allContacts = PhoneTagsApp.instance.allContactsMap
    val sharedPreferenceHelper: SharedPreferenceHelper =
        PhoneTagsApp.instance.component.sharedPreference
    /**
     * Holds the stored country code, and region holds the stored phone code. Both are read again
     * on each updateUI and are passed to number formatting and parsing for log rows.
     */
    private var country: String = ""
    private var region: String = ""
    // The call and message logs the list shows, until the next load or the contacts replace them.
    private var callMessageLogs: LiveData<List<CallMessageData>>? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_share
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getActivityContext(): MoreActivity? {
        return activity as MoreActivity?
    }

    /**
     * Sets this fragment as navigator on every call, so the view model's load callbacks reach
     * onLoadedContact and onLoadCallMessage.
     */
    override fun getViewModel(): ShareViewModel {
        viewModel = ViewModelProviders.of(this, viewFactory).get(ShareViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }


    /**
     * Each time the fragment becomes visible while Recents is chosen, call and message logs are
     * reloaded after a 1000 ms delay.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        if (menuVisible) {
          Handler().postDelayed({
                if (binding.spinnerCategory.selectedItemPosition == 1) viewModel.loadCallMessageLogs()
            }, 1000)
        }
        super.setMenuVisibility(menuVisible)
    }

    /**
     * The order here fixes the spinner positions: 0, 1 and 2 are the cases in the spinner
     * listener, and 1 is the Recents check in setMenuVisibility.
     */
    var categorys = arrayOf("Contacts", "Recents", "Social")

    /**
     * Wires the whole screen on each call: it makes the adapter if needed, may start a contact
     * load, builds the highlighted header, sets click handlers and the category spinner, then
     * applies the stored font size.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        binding.rcContacts.layoutManager = LinearLayoutManager(activity)
        country = sharedPreferenceHelper.countryCode
        region = sharedPreferenceHelper.countryPhoneCode
        if (contactAdapter == null) {

            contactAdapter = ContactAdapter(
                ArrayList(),
                viewModel.sharedPreferenceHelper.settingsFontSizeText()
            )
        }
        // Contacts are requested only while the adapter is empty; an adapter that already has rows
        // just hides the progress bar. Request code 11 is handled in onRequestPermissionsResult.
        if (contactAdapter != null && contactAdapter!!.itemCount == 0) {

            if (ActivityCompat.checkSelfPermission(
                    getActivity()!!,
                    android.Manifest.permission.READ_CONTACTS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                viewModel.loadContacts()

            } else {
                requestPermissions(
                    arrayOf(android.Manifest.permission.READ_CONTACTS),
                    11
                )
            }
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
        binding.rcContacts.adapter = contactAdapter
        // A single empty state set matches every view state, so the span always uses
        // colorReceived.
        val highlightColor = ColorStateList(
            arrayOf(intArrayOf()),
            intArrayOf(resources.getColor(R.color.colorReceived))
        )
        // share_content_header must contain its argument unchanged, because indexOf looks for this
        // bracketed placeholder in the formatted text and a result of -1 would make setSpan throw.
        val name = "<${getString(R.string.name)}>";
        val txtContent = getString(R.string.share_content_header, name)
        // Null family, style 0 and size -1 leave the typeface and text size as they are, so only
        // the color changes.
        val highlightSpan = TextAppearanceSpan(null, 0, -1, highlightColor, null)
        val startIndex = txtContent.indexOf(name)

        val signupSpanText = SpannableString(txtContent)
        signupSpanText.setSpan(highlightSpan, startIndex, startIndex + name.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvContentHeader.setText(signupSpanText, TextView.BufferType.SPANNABLE)
        // Sends at once if SEND_SMS is held. Otherwise it asks with request code 10, and a grant
        // then calls sendSMS from onRequestPermissionsResult.
        binding.btnSend.setOnClickListener {
            if (ActivityCompat.checkSelfPermission(
                    getActivity()!!,
                    android.Manifest.permission.SEND_SMS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                sendSMS()
            } else {
                requestPermissions(
                    arrayOf(android.Manifest.permission.SEND_SMS),
                    10
                )
            }
        }

        binding.btnChoosePhoneInfo.setOnClickListener {
            HintMessageCommonDialog(
                getActivity()!! as BaseActivity<*, *>,
                getString(R.string.settings),
                "",
                getString(R.string.txt_select_phone_number_hint)
            ).show(childFragmentManager, null)
        }

        binding.btnFeedback.visibility = View.GONE
        binding.btnFeedback.setOnClickListener {
            (getActivity() as MoreActivity?)?.showError(2)
        }
        // Flips the selected state, swaps the icon text to match, and then selects or clears every
        // row in the adapter.
        binding.btnCheckAll.setOnClickListener {
            binding.btnCheckAll.isSelected = !binding.btnCheckAll.isSelected
            if (binding.btnCheckAll.isSelected) {
                binding.btnCheckAll.text = getActivity()!!.getString(R.string.icon_check_all)
            } else {
                binding.btnCheckAll.text = getActivity()!!.getString(R.string.icon_uncheck_all)
            }
            contactAdapter?.selectAllContact(binding.btnCheckAll.isSelected)
        }

        binding.spinnerCategory.adapter =
            CategorySpinnerAdapter(getActivity()!!, categorys)

        // Starts on Recents. The contact load started above is therefore dropped by
        // onLoadedContact unless Contacts is the selected category when the results arrive.
        binding.spinnerCategory.setSelection(1)

        binding.spinnerCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                when (position) {
                    // Contacts reloads the list on each selection and asks for READ_CONTACTS if
                    // needed. The progress bar stays visible until onLoadedContact hides it.
                    0 -> {
                        binding.viewSocial.visibility = View.GONE
                        binding.viewList.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                        if (ActivityCompat.checkSelfPermission(
                                getActivity()!!,
                                android.Manifest.permission.READ_CONTACTS
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {

                            viewModel.loadContacts()
                        } else {
                            requestPermissions(
                                arrayOf(android.Manifest.permission.READ_CONTACTS),
                                11
                            )
                        }
                    }

                    // onLoadCallMessage refills the list, and it hides the progress bar only once
                    // a non-empty log list arrives.
                    1 -> {
                        binding.viewSocial.visibility = View.GONE
                        binding.viewList.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                        viewModel.loadCallMessageLogs()
                    }

                    // Hides the list and shows the web page buttons; nothing is loaded for this
                    // category.
                    2 -> {
                        binding.viewSocial.visibility = View.VISIBLE
                        binding.viewList.visibility = View.GONE

                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }

        // Copies only the current editor text, not the full message that getSMSContent builds for
        // each contact.
        binding.btnCopyMsg.setOnClickListener {
            Utils.copyToClipBoard(
                getActivity()!!,
                binding.edtContent.text.toString(),
                getString(R.string.copy_to_clipboard),
                500
            )
        }

        binding.btnFacebook.setOnClickListener {
            openUrl("https://www.facebook.com")
        }

        binding.btnInstagram.setOnClickListener {
            openUrl("https://www.Instagram.com")
        }

        binding.btnTwitter.setOnClickListener {
            openUrl("https://www.Twitter.com")
        }
        binding.btnPinterest.setOnClickListener {
            openUrl("https://www.Pinterest.com")
        }

        binding.btnSnapchat.setOnClickListener {
            openUrl("https://www.Snapchat.com")
        }

        binding.btnTumblr.setOnClickListener {
            openUrl("https://www.tumblr.com")
        }


        binding.btnOther.setOnClickListener {
            openUrl("https://www.google.com")
        }


        Utils.updateFontSizes(
            getActivityContext()!!,
            binding.viewParent,
            viewModel.sharedPreferenceHelper.settingsFontSizeText()
        )
    }

    /**
     * Starts ACTION_VIEW with the parsed address and leaves the choice of handling app to the
     * system.
     */
    private fun openUrl(url: String) {
        val bookIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(bookIntent)
    }

    /**
     * Reapplies the stored font size to the views and to the adapter rows on every resume, so a
     * changed setting shows when the user returns.
     */
    override fun onResume() {
        super.onResume()

        Utils.updateFontSizes(
            getActivityContext()!!,
            binding.viewParent,
            viewModel.sharedPreferenceHelper.settingsFontSizeText()
        )

        contactAdapter?.updateFontSize(
            viewModel.sharedPreferenceHelper.settingsFontSizeText()
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each case checks the permission again instead of reading grantResults, then repeats the
        // action that asked for it; code 10 sends the SMS.
        when (requestCode) {
            10 -> {
                if (ActivityCompat.checkSelfPermission(
                        getActivity()!!,
                        android.Manifest.permission.SEND_SMS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    sendSMS()
                }
            }

            // When READ_CONTACTS is granted, this loads the contact list.
            11 -> {
                if (ActivityCompat.checkSelfPermission(
                        getActivity()!!,
                        android.Manifest.permission.READ_CONTACTS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                    viewModel.loadContacts()
                }
            }
        }
    }

    /**
     * Sends one multipart SMS to each selected contact. divideMessage splits the text into parts
     * that each fit one SMS, and the send time is saved against the phone number before each send.
     * Afterwards the selection is cleared, the check-all button is reset and a success alert is
     * shown.
     */
    private fun sendSMS() {
        if (contactAdapter != null && contactAdapter!!.getSelectedContacts() != null) {
            if (contactAdapter!!.getSelectedContacts()!!.isNotEmpty()) {
                contactAdapter!!.getSelectedContacts()!!.forEach {
                    val mSmsManager = SmsManager.getDefault()
                    val smsContent = getSMSContent(it)
                    val smsParts = mSmsManager.divideMessage(smsContent)
                    // Date().time is milliseconds since the epoch, stored per phone number.
                    sharedPreferenceHelper.saveTimeInviteRecent(it.phone, Date().time)
                    mSmsManager.sendMultipartTextMessage(
                        it.phone,
                        null,
                        smsParts,
                        null,
                        null
                    )
                }
            }
        }
        contactAdapter?.getSelectedContacts()?.clear()
        contactAdapter?.notifyDataSetChanged()
        binding.btnCheckAll.isSelected = false
        binding.btnCheckAll.text = getActivity()!!.getString(R.string.icon_uncheck_all)
        (getActivity() as BaseActivity<*, *>?)?.showAlert(getString(R.string.msg_success_sharing))

    }

    @SuppressLint("SimpleDateFormat")
    private fun getSMSContent(it: Contact): String {
        val format = SimpleDateFormat("dd/MM")
        val date: String = format.format(Date())
        return getString(R.string.share_content_header, it.name) + "\n${binding.edtContent.text}"  +
                "\nVisit ${getString(R.string.share_url)}" + "\nSent " + date
    }

    override fun onLoadedContact(contacts: ArrayList<Contact>) {
        // Contacts that arrive while another category is chosen are not shown.
        if (binding.spinnerCategory.selectedItemPosition != 0) return
        binding.progressBar.visibility = View.GONE
        // Replaces the adapter's list, including whatever onLoadCallMessage last set, whose logs
        // stop updating it.
        callMessageLogs?.removeObservers(this)
        contactAdapter?.data = contacts
        contactAdapter?.notifyDataSetChanged()
    }

    /**
     * checkedPhone and dataContact are created once per load and shared by every emission of
     * callMessages. A later emission therefore adds rows to the same list, and a number recorded
     * earlier adds no new row.
     */
    override fun onLoadCallMessage(callMessages: LiveData<List<CallMessageData>>) {
        val checkedPhone = HashMap<String, Int?>()
        val dataContact = ArrayList<Contact>()
        // Only the latest load updates the list.
        callMessageLogs?.removeObservers(this)
        callMessageLogs = callMessages
        callMessages.observe(this) {
            if (it != null && it.isNotEmpty()) {
                // Builds at most one row per orgPhoneNumber, because once a call type is recorded
                // for a number, its later logs are skipped. The name is looked up by phoneNumber,
                // but the row shows orgPhoneNumber.
                it.forEach { raw ->
                    if (checkedPhone[raw.callMessage.orgPhoneNumber] == null &&
                        checkedPhone[raw.callMessage.orgPhoneNumber] != raw.callMessage.callType
                    ) {
                        checkedPhone[raw.callMessage.orgPhoneNumber] = raw.callMessage.callType
                        val contact = allContacts[raw.callMessage.phoneNumber]
                        try {
                            val formatedNumber = PhoneNumberUtils.formatNumber(
                                raw.callMessage.phoneNumber,
                                region
                            )
                            PhoneNumberUtil.getInstance().parse(
                                formatedNumber,
                                country
                            )
                        } catch (e: NumberParseException) {
                            e.printStackTrace()
                        }
                        dataContact.add(
                            Contact(
                                raw.callMessage.id,
                                contact?.name ?: "",
                                raw.callMessage.orgPhoneNumber,
                                null
                            )
                        )
                    }
                }

                // A null or empty emission never reaches here, so the list and progress bar stay
                // as they were.
                binding.progressBar.visibility = View.GONE
                contactAdapter?.data = dataContact
                contactAdapter?.notifyDataSetChanged()
            }
        }
    }

}
