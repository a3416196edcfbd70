/*
 * Lets the user mark parts of a message as an appointment's name, phone or address, and saves them
 * into the CallMessage passed in by intent. onCreate shows the message with phone-like runs
 * highlighted. It records touch positions so that a long press can open a selection at that spot,
 * and it keeps the latest selection in textSelected. Each of the three toggle buttons copies that
 * selection into one field of callMessage, or clears it, and then calls updateCallMessage. That
 * method stamps a start time on first use and writes the record on an IO thread.
 */
package com.obrerix.view.widget

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.extension.setOnLongClickEvent
import com.obrerix.model.CallMessage
import com.obrerix.utils.SharedPreferenceHelper
import com.obrerix.utils.Utils
import com.obrerix.view.textviewselect.SelectableTextView
import com.utils.ViewUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.dialog_add_appt_dialog.*

class AddApptFromMessageDialog : Activity() {
    private var callMessage: CallMessage? = null
    private var mTouchX = 0
    private var mTouchY = 0
    // Number of characters the selection covers when a long press first opens it.
    private val DEFAULT_SELECTION_LEN = 20
    // Holds the latest text reported by the selectable view; it stays empty until a selection is
    // made, and the name, phone and address buttons show a toast instead of acting while it is
    // empty.
    private var textSelected = ""
    private var selectedFromDate: Calendar
    private var textMsg = ""

    // Runs before onCreate, so the default start time comes from the moment the screen is created:
    // 10:29 becomes 10:00 and 10:30 becomes 11:00, with seconds and milliseconds zeroed.
    init {
        // Round the default appointment time to the nearest full hour
        selectedFromDate = Calendar.getInstance()
        if (selectedFromDate.get(Calendar.MINUTE) >= 30) {
            selectedFromDate.add(Calendar.HOUR, 1)
        }
        selectedFromDate.set(Calendar.MINUTE, 0)
        selectedFromDate.set(Calendar.SECOND, 0)
        selectedFromDate.set(Calendar.MILLISECOND, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dialog = this
        setContentView(R.layout.dialog_add_appt_dialog)

        textMsg = intent.getStringExtra("message").toString()
        callMessage = intent.getSerializableExtra("callMessage") as CallMessage?

        tvMessage.text = textMsg
        ViewUtils.underline(btnCancel)
        tvMessage.setDefaultSelectionColor(
            getColor(R.color.colorHighLight)
        )
        tvMessage.setTextToHighlight(getPhoneInMsg());
        tvMessage.setTextHighlightColor("#80c3e8ff");
        tvMessage.highlight()

        tvMessage.setOnLongClickEvent {
            tvMessage.hideCursor()
            showSelectionCursors(mTouchX, mTouchY)
        }
        tvMessage.setOnClickListener {
            tvMessage.hideCursor()
        }
        // Only records where the finger is and returns false, so click and long-click handling
        // still run; the long-press handler reads these coordinates to place the selection.
        tvMessage.setOnTouchListener { v, event ->
            mTouchX = event.x.toInt()
            mTouchY = event.y.toInt()
            false
        }
        tvMessage.setOnCursorStateChangedListener(object : SelectableTextView.OnCursorStateChangedListener {
            override fun onHideCursors(view: View) {

            }

            override fun onShowCursors(view: View) {
            }

            override fun onDragStarts(view: View) {

            }

            override fun onPositionChanged(
                view: View?,
                x: Int,
                y: Int,
                oldx: Int,
                oldy: Int
            ) {
            }

            override fun onTextSelected(text: CharSequence?) {
                textSelected = text.toString()
            }

        });
        btnName.setOnClickListener {
            // A second press toggles the button off, which clears the name and resets the start
            // time to 0; in both cases the record is saved.
            if (textSelected.isNotEmpty()) {
                btnName.isSelected = !btnName.isSelected
                if (btnName.isSelected) {
                    callMessage?.scheduleName = textSelected
                } else {
                    callMessage?.scheduleName = ""
                    callMessage?.scheduleFromDate = 0
                }
                updateCallMessage()
            } else {
                Toast.makeText(this, "Please select text", Toast.LENGTH_SHORT).show()
            }
        }

        btnPhone.setOnClickListener {
            if (textSelected.isNotEmpty()) {
                btnPhone.isSelected = !btnPhone.isSelected
                callMessage?.schedulePhone = if (btnPhone.isSelected) textSelected else ""
                updateCallMessage()
            } else {
                Toast.makeText(this, "Please select text", Toast.LENGTH_SHORT).show()
            }
        }

        btnAddress.setOnClickListener {
            if (textSelected.isNotEmpty()) {
                btnAddress.isSelected = !btnAddress.isSelected
                if (btnAddress.isSelected) {
                    callMessage?.scheduleAddress = textSelected
                    // The selected text is geocoded, and the coordinates are stored beside the
                    // address; deselecting zeroes them. The selected text is written to
                    // preferences in both cases.
                    if (!callMessage?.scheduleAddress.isNullOrEmpty()) {
                        val location = Utils.getLocationFromAddress(
                            this,
                            callMessage?.scheduleAddress ?: ""
                        )
                        callMessage?.scheduleLatitude = location.latitude
                        callMessage?.scheduleLongitude = location.longitude
                    }
                } else {
                    callMessage?.scheduleAddress = ""
                    callMessage?.scheduleLatitude = 0.0
                    callMessage?.scheduleLongitude = 0.0
                }
                SharedPreferenceHelper(dialog).apply {
                    saveApptAddressTextMsg(textSelected)
                }
                updateCallMessage()
            } else {
                Toast.makeText(this, "Please select text", Toast.LENGTH_SHORT).show()
            }

        }

        btnApptInfo.setOnClickListener {
            MessageCommonDialog(this,
                getString(R.string.txt_hint_add_appt),
                true,
                getString(R.string.txt_highlight_text)
            ).show()
        }

        btnCancel.setOnClickListener {
            finish()
            overridePendingTransition(0, R.anim.finish_activity_fade_out)
        }

        btnClose.setOnClickListener {
            finish()
            overridePendingTransition(0, R.anim.finish_activity_fade_out)
        }
    }

    // The start time from init is applied only while the message is not yet scheduled, so later
    // edits keep the first stamped time. The save starts on an IO thread without waiting for its
    // result, and the toast is posted one second later on its own.
    private fun updateCallMessage() {
        if (callMessage?.isScheduled == false) {
            callMessage?.scheduleFromDate = selectedFromDate.timeInMillis
        }
        callMessage?.isScheduled = true
        Observable.fromCallable {
            (applicationContext as PhoneTagsApp).component.dataManager.updateCallMessage(
                callMessage!!
            )
        }
            .subscribeOn(Schedulers.io()).subscribe { }

        Handler().postDelayed({
            Toast.makeText(this, "Added appt success!", Toast.LENGTH_SHORT).show()
        }, 1000)
    }

    interface OnDoneListener {
        fun doneAction()
    }

    // Appends every match with no separator. For example, "Call +1 (555) 123-4567 or 555.1234"
    // yields "+1 (555) 123-4567555.1234", and that single string is what the view highlights; a
    // message with no match gives an empty string.
    private fun getPhoneInMsg(): String {
        var result: String = ""
        var p: Pattern =
            Pattern.compile("(\\+[0-9]+[\\- \\.]*)?(\\([0-9]+\\)[\\- \\.]*)?([0-9][0-9\\- \\.]+[0-9])")
        var m: Matcher = p.matcher(textMsg)
        while (m.find()) {
            result += m.group(0)
        }
        return result
    }

    // Opens a selection of up to DEFAULT_SELECTION_LEN characters starting at the touched offset,
    // and ignores touches that map to no offset (a negative result). The end is clamped to length
    // - 1, so on a 30-character text a press at offset 15 selects 15..29 instead of 15..35.
    private fun showSelectionCursors(x: Int, y: Int) {
        val start: Int = tvMessage.getPreciseOffset(x, y)
        if (start > -1) {
            var end = start + DEFAULT_SELECTION_LEN
            if (end >= tvMessage.text.length) {
                end = tvMessage.text.length - 1
            }
            tvMessage.showSelectionControls(start, end)
        }
    }
}
