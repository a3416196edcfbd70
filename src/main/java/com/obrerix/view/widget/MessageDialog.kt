/*
 * Shows an editable call message in a full-width dialog and writes the user's choices back into
 * the given CallMessageData. The init block reads the phone region and country from shared
 * preferences. onCreate then fills the text field with the stored message, or with one composed by
 * buildTextMessage, and wires each button. The option buttons only flip their selected state. Save
 * and Relief copy the text and the address, email and SMS flags into messageData.callMessage, and
 * Relief and Send read the live text through the content property. updateView recomposes the text
 * after the name dialog finishes.
 */
package com.obrerix.view.widget

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentActivity

import com.garretro.android.R
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.obrerix.PhoneTagsApp
import com.obrerix.model.CallMessageData
import com.obrerix.utils.PhoneNumberUtils
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.utils.Utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Edits are written into the passed CallMessageData object in place, so the caller sees them
 * through that same object after the dialog closes.
 */
class MessageDialog(val activity: Activity, val messageData: CallMessageData?) :
    Dialog(activity, R.style.DialogTheme) {
    val sharedPreferenceHelper: SharedPreferenceHelper
    /**
     * region comes from countryPhoneCode and is passed to PhoneNumberUtils.formatNumber. country
     * comes from countryCode and is the default region for the libphonenumber parse.
     */
    private val region: String
    private val country: String
    private val scheduleDateFormatter: SimpleDateFormat
    /**
     * The start hour is formatted without an am/pm marker and the end hour with one, so a 9:00 to
     * 11:00 slot renders as "9-11am" once lowercased.
     */
    private val scheduleTimeFormatter1: SimpleDateFormat
    private val scheduleTimeFormatter2: SimpleDateFormat

    init {
        sharedPreferenceHelper = (activity.application as PhoneTagsApp).component.sharedPreference
        region = sharedPreferenceHelper.countryPhoneCode
        country = sharedPreferenceHelper.countryCode
        scheduleDateFormatter = SimpleDateFormat("MMM d", Locale.getDefault())
        scheduleTimeFormatter1 = SimpleDateFormat("h", Locale.getDefault())
        scheduleTimeFormatter2 = SimpleDateFormat("ha", Locale.getDefault())
    }

    /**
     * The window is sized to full width and content height before the base show runs.
     */
    override fun show() {
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_message)

        // A previously saved message takes priority over a freshly built one, so reopening the
        // dialog keeps the user's earlier text.
        val scheduleMsg = messageData?.callMessage?.scheduleCameraMessage
        if (scheduleMsg != null) {
            findViewById<AppCompatEditText>(R.id.edtMessage).setText(scheduleMsg)
        } else {
            findViewById<AppCompatEditText>(R.id.edtMessage)?.setText(buildTextMessage())
        }

        val btnAddress = findViewById<LinearLayout>(R.id.btnAddress)
        if (btnAddress != null) {
            // The saved address flag sets the initial selection, and the !! requires callMessage
            // to be present.
            btnAddress.isSelected = messageData?.callMessage?.isScheduleCameraAddress!!
            btnAddress.setOnClickListener {
                val addr = messageData?.callMessage!!.scheduleAddress
                // With no saved address, a tap shows an explanatory alert and leaves the text
                // field unchanged.
                if (addr.isNullOrEmpty()) {
                    val alertDialog = AlertDialog.Builder(activity)
                    alertDialog.setTitle(activity.getString(R.string.include_address))
                    val message = SpannableString(activity.getString(R.string.body_include_address))
                    // The span colours characters 60 through 68 (end exclusive). setSpan throws
                    // IndexOutOfBoundsException if the resource string is shorter than 69
                    // characters.
                    message.setSpan(
                        ForegroundColorSpan(Color.BLUE),
                        60,
                        69,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    alertDialog.setMessage(message)
                    alertDialog.setPositiveButton(R.string.close, null);
                    alertDialog.show()
                }
                else {
                    var st: Int = findViewById<AppCompatEditText>(R.id.edtMessage).getSelectionStart()
                    var en: Int = findViewById<AppCompatEditText>(R.id.edtMessage).getSelectionEnd()
                    // With no cursor the selection indices can be -1, so they are clamped to 0 and
                    // the insert lands at the start.
                    if(st<0) st = 0
                    if(en<0) en = 0
                    val content = findViewById<AppCompatEditText>(R.id.edtMessage).text ?: ""
                    var address = messageData?.callMessage?.scheduleAddress ?: ""
                    val city = messageData?.callMessage?.scheduleCity
                    if (city != null) {
                        // An address of "12 Main St" and a city of "Springfield" become "12 Main
                        // St, Springfield". An empty address yields the city alone.
                        address = if (address.isEmpty()) city else "$address, $city"
                    }
                    // The selected range is replaced, or the address is inserted at the cursor
                    // when nothing is selected. The cursor then moves past it: "Hi there" with the
                    // cursor at 3 and address "X" gives "Hi Xthere" with the cursor at 4.
                    findViewById<AppCompatEditText>(R.id.edtMessage).setText(content.replaceRange(minOf(st,en),maxOf(st,en),address))
                    findViewById<AppCompatEditText>(R.id.edtMessage).setSelection(minOf(st,en) + address.length);
                }
            }
        }
        // The button is enabled only while a non-blank address is saved.
        btnAddress.isEnabled = !messageData?.callMessage?.scheduleAddress.isNullOrBlank()

        val btnName = findViewById<TextView>(R.id.btnName)
        if (btnName != null) {
            btnName.isSelected = messageData?.callMessage?.scheduleCameraName.isNullOrEmpty().not()
            btnName.setOnClickListener {
                // When the name dialog reports done, updateView rebuilds the whole message and
                // discards manual edits in the text field.
                EnterNameMessageDialog(activity, messageData, object : EnterNameMessageDialog.OnDoneListener {
                    override fun doneAction() {
                        updateView()
                    }
                }).show()
            }
        }

        val btnSMS = findViewById<LinearLayout>(R.id.btnSMS)
        if (btnSMS != null) {
            btnSMS.isSelected = messageData?.callMessage?.isScheduleCameraSMS!!
            btnSMS.setOnClickListener {
                // The toggle is local view state only. It reaches callMessage only through Save or
                // Relief.
                btnSMS.isSelected = !btnSMS.isSelected
            }
        }

        val btnEmail = findViewById<LinearLayout>(R.id.btnEmail)
        if (btnEmail != null) {
            btnEmail.isSelected = messageData?.callMessage?.isScheduleCameraEmail!!
            btnEmail.setOnClickListener {
                btnEmail.isSelected = !btnEmail.isSelected
            }
        }

        val btnSignature = findViewById<LinearLayout>(R.id.btnSignature)
        if (btnSignature != null) {
            btnSignature.setOnClickListener {
                btnSignature.isSelected = !btnSignature.isSelected
            }
        }

        // Save copies the text and the three flags, then closes the dialog.
        findViewById<TextView>(R.id.btnSave).setOnClickListener {
            messageData?.callMessage?.scheduleCameraMessage =
                findViewById<AppCompatEditText>(R.id.edtMessage).text.toString()
            messageData?.callMessage?.isScheduleCameraAddress =
                findViewById<LinearLayout>(R.id.btnAddress).isSelected
            messageData?.callMessage?.isScheduleCameraEmail =
                findViewById<LinearLayout>(R.id.btnEmail).isSelected
            messageData?.callMessage?.isScheduleCameraSMS =
                findViewById<LinearLayout>(R.id.btnSMS).isSelected
            dismiss()
        }

        // For relief
        findViewById<TextView>(R.id.btnRelief).setOnClickListener {
            messageData?.let {
                // The current text is sent to orgPhoneNumber, and the trailing lambda shows the
                // success toast.
                Utils.sendSMS(activity as FragmentActivity, it.callMessage!!.orgPhoneNumber, content) {
                    Toast.makeText(activity, activity.getString(R.string.send_successfully), Toast.LENGTH_SHORT)
                    .show()
                }
                if (findViewById<LinearLayout>(R.id.btnEmail).isSelected) {
                    if (findViewById<LinearLayout>(R.id.btnEmail).isEnabled) {

                    }
                }
                // These are the same writes as Save, but the dialog stays open afterwards.
                it.callMessage!!.scheduleCameraMessage =
                    findViewById<AppCompatEditText>(R.id.edtMessage).text.toString()
                it.callMessage!!.isScheduleCameraAddress =
                    findViewById<LinearLayout>(R.id.btnAddress).isSelected
                it.callMessage!!.isScheduleCameraEmail =
                    findViewById<LinearLayout>(R.id.btnEmail).isSelected
                it.callMessage!!.isScheduleCameraSMS =
                    findViewById<LinearLayout>(R.id.btnSMS).isSelected
            }
        }

        findViewById<TextView>(R.id.btnSend).setOnClickListener {
            try {
                // The text is handed to another app as plain text. If no activity handles
                // ACTION_SEND, the exception is swallowed and nothing happens.
                activity.startActivity(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content))
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    /**
     * Reads the text field live on each access, giving "" when its text is null.
     */
    private val content: String
        get() = findViewById<AppCompatEditText>(R.id.edtMessage)!!.text?.toString() ?: ""

    /**
     * Unlike onCreate, this ignores any stored message and always recomposes from current data.
     */
    internal fun updateView() {
        findViewById<AppCompatEditText>(R.id.edtMessage)?.setText(buildTextMessage())
    }

    private fun buildTextMessage(): String {
        val phoneNumbersMap = (context.applicationContext as PhoneTagsApp).allContactsMap
        val phoneNum = messageData?.callMessage?.phoneNumber ?: ""
        val contact = phoneNumbersMap[phoneNum]
        var myName = sharedPreferenceHelper.nameIncludeMsgCamera
        // A name set in preferences overrides the contact name found by looking up the phone
        // number in the app's contact map.
        var name = if (myName.isNullOrEmpty()) contact?.name else sharedPreferenceHelper.nameIncludeMsgCamera
        var address = ""
        val strBuilder = StringBuilder()
        if (messageData?.callMessage?.isScheduled == true) {
            if (messageData.callMessage!!.quickTagId > 0)
                strBuilder.append("\u2605") //star
            if (!messageData!!.callMessage!!.scheduleName.isNullOrBlank()) {
                strBuilder.append(" <" + messageData!!.callMessage!!.scheduleName + ">")
            }
            var phoneUser = messageData!!.callMessage!!.orgPhoneNumber
            // If parsing fails, phoneUser keeps orgPhoneNumber and the stack trace is printed.
            try {
                val formatPhone = PhoneNumberUtils.formatNumber(messageData!!.callMessage!!.phoneNumber, region);
                val phoneMessage: Phonenumber.PhoneNumber = PhoneNumberUtil.getInstance().parse(formatPhone, country)
                // nationalNumber drops the country code, so "+44 20 7946 0000" yields 2079460000.
                phoneUser = phoneMessage.nationalNumber.toString()
            } catch (e: NumberParseException) {
                e.printStackTrace()
            }
            if (!messageData!!.callMessage!!.scheduleName.isNullOrBlank()) {
                strBuilder.append(" <" + PhoneNumberUtils.getPhoneFormat(phoneUser) + ">")
            }
            val time = StringBuilder()
            time.append(scheduleDateFormatter.format(Date(messageData!!.callMessage!!.scheduleFromDate))).append(" ")
            time.append(scheduleTimeFormatter1.format(Date(messageData!!.callMessage!!.scheduleFromDate)))
            time.append("-")
            // The formatter's "AM"/"PM" marker is lowercased with the default locale.
            time.append(scheduleTimeFormatter2.format(Date(messageData!!.callMessage!!.scheduleToDate)).toString().toLowerCase(Locale.getDefault()))
            time.append(" ")
            strBuilder.append(" <$time>")
            // The address is filled only for scheduled messages, so unscheduled ones pass an empty
            // address slot.
            address = messageData!!.callMessage!!.scheduleAddress ?: ""
        }
        // The three format arguments are the name, the address and a fixed review line. The name
        // falls back from the preference name to the contact name, then to scheduleName, then to
        // "". A blank address is passed as "".
        return String.format(activity.getString(R.string.message_body), name ?: messageData?.callMessage?.scheduleName ?: "", if (address.isBlank()) "" else address, "Online reviews welcome \u2605 \u2605 \u2605 \u2605 \u2605")
    }
}
