/*
 * Composes and sends an SMS for one call record passed in the intent, optionally with a phone and
 * name quick tag. updateUI reads the extras and pre-fills the message box in one of three ways: a
 * greeting with the contact name, a greeting with the schedule name, or a read-only appointment
 * summary when a phone quick tag is present. Quick message items arrive through
 * onLoadedQuickMsgList, are grouped by topic into QuickMessageAdapter, and toggle their text in
 * the box when tapped. lastMessage tracks the most recently appended item so it can be removed
 * again. Saving calls Utils.sendSMS, then after one second broadcasts a sync action and finishes.
 */
package com.obrerix.ui.quickMsg

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper

import com.garretro.android.BR
import com.garretro.android.R
import com.garretro.android.databinding.ActivityQuickMsgBinding
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.obrerix.PhoneTagsApp
import com.obrerix.base.BaseActivity
import com.obrerix.extension.setOnLongClickEvent
import com.obrerix.model.CallMessage
import com.obrerix.model.QuickMsgGroup
import com.obrerix.model.QuickMsgItem
import com.obrerix.model.TaskType
import com.obrerix.ui.main.adapter.PageMessageAdapter
import com.obrerix.ui.more.MoreActivity
import com.obrerix.utils.Constants
import com.obrerix.utils.PhoneNumberUtils
import com.obrerix.utils.Utils
import com.obrerix.view.widget.BoxSelectActionNewDialog
import com.obrerix.view.widget.EnterQuickMsgDialog
import com.obrerix.view.widget.MessageCommonDialog
import com.obrerix.view.widget.QuickMsgAboutDialog
import com.obrerix.view.widget.QuickMsgDeleteDialog
import com.utils.KeyboardUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements QuickMessageNavigator so the view model can hand back the quick message LiveData
 * through onLoadedQuickMsgList. All view wiring happens in updateUI.
 */
class QuickMessageActivity : BaseActivity<ActivityQuickMsgBinding, QuickMessageViewModel>(), QuickMessageNavigator {
    companion object {
        /**
         * These keys are read back in updateUI with getSerializableExtra. The quick tag strings
         * can be read that way because String is Serializable.
         */
        private const val EXTRA_CALL_MESSAGES = "call_messages"
        private const val EXTRA_PHONE_QUICKTAG = "phone_quicktag"
        private const val EXTRA_NAME_QUICKTAG = "name_quicktag"
        /**
         * Without quick tags, updateUI takes one of the two greeting branches, and the SMS goes to
         * orgPhoneNumber.
         */
        fun start(activity: Activity, callMessage: CallMessage) {
            val intent = Intent(activity, QuickMessageActivity::class.java)
            intent.putExtra(EXTRA_CALL_MESSAGES, callMessage)
            activity.startActivity(intent)
        }

        /**
         * A non-blank phoneQuickTag switches updateUI to the appointment summary branch. It also
         * makes Save and the header send to that number instead of orgPhoneNumber.
         */
        fun start(activity: Activity, callMessage: CallMessage, phoneQuickTag: String, nameQuickTag: String) {
            val intent = Intent(activity, QuickMessageActivity::class.java)
            intent.putExtra(EXTRA_CALL_MESSAGES, callMessage)
            intent.putExtra(EXTRA_PHONE_QUICKTAG, phoneQuickTag)
            intent.putExtra(EXTRA_NAME_QUICKTAG, nameQuickTag)
            activity.startActivity(intent)
        }
    }

    /**
     * Assigned near the end of updateUI. The click handlers and the LiveData observer read it
     * after that.
     */
    lateinit var messagesAdapter: QuickMessageAdapter
    private var callMessage: CallMessage? = null
    /**
     * Holds the content of the item most recently appended after existing text, and is null when
     * there is nothing to undo. It is not set when an item fills an empty box. updateViewLastMsg
     * shows viewDeleteLast only while it is non-null.
     */
    private var lastMessage: String? = null
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Looked up with callMessage.phoneNumber as the key, so a contact is found only on an exact
     * key match.
     */
    private val allContacts = PhoneTagsApp.instance.allContactsMap
    val sharedPreferenceHelper = PhoneTagsApp.instance.component.sharedPreference
    private var phoneQuickTag: String? = null
    private var nameQuickTag: String? = null
    /**
     * Set once the user adds a new item. From then on the observer stops auto-expanding topic
     * groups.
     */
    private var isNewMsgAdded: Boolean = false
    /**
     * Id of the highlighted item, with 0 meaning no item is highlighted. changeSelectedItem uses
     * it to clear the previous highlight.
     */
    private var selectedItemId: Long = 0
    /**
     * Cached in updateUI from shared preferences. formatPhoneNumber reads both preferences again
     * instead of using these fields.
     */
    private var country: String = ""
    private var region: String = ""

    override fun getLayoutId(): Int = R.layout.activity_quick_msg

    override fun getBindingVariable(): Int = BR.viewModel

    override fun getViewModel(): QuickMessageViewModel {
        // Registering the navigator here is what lets the later loadQuickMsgList call reach
        // onLoadedQuickMsgList.
        viewModel = ViewModelProviders.of(this, viewFactory).get(QuickMessageViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }

    /**
     * The order of steps matters. The extras are read first, then the quick message list is
     * requested, then the message box is pre-filled. After that the optional message pager is set
     * up and the listeners are attached. The QuickMessageAdapter is created last, with five
     * callbacks in this order: tap item, edit item, delete group, rename topic, and update group
     * order and icon.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        showNavBtnLeft(R.string.icon_arrow_back) {
            finish()
        }
        setNavTitle(R.string.quick_msg)
        // A missing extra yields null. Every later use of callMessage goes through safe calls.
        callMessage = intent.getSerializableExtra(EXTRA_CALL_MESSAGES) as CallMessage?
        phoneQuickTag = intent.getSerializableExtra(EXTRA_PHONE_QUICKTAG) as String?
        nameQuickTag = intent.getSerializableExtra(EXTRA_NAME_QUICKTAG) as String?
        country = sharedPreferenceHelper.getCountryCode()
        region = sharedPreferenceHelper.getCountryPhoneCode()
        // The list comes back asynchronously through onLoadedQuickMsgList, which fills
        // messagesAdapter.
        viewModel.loadQuickMsgList()
        loadWordText()

        // There are three branches. With no phone quick tag and no schedule name, the contact name
        // is used. With no phone quick tag but a schedule name, the first word of that name is
        // used. With a phone quick tag, an appointment summary is built.
        if (phoneQuickTag.isNullOrBlank() && callMessage?.scheduleName.isNullOrEmpty()) {
            val contact = allContacts[callMessage?.phoneNumber]
            try {
                val formattedPhoneNumber = PhoneNumberUtils.formatNumber(callMessage?.phoneNumber!!, region)
                PhoneNumberUtil.getInstance().parse(formattedPhoneNumber, country)?.nationalNumber?.toString()
            }
            catch (e: NumberParseException) {
                e.printStackTrace()
            }
            val name = contact?.name
            // The greeting is written only when the contact has a name; otherwise the message box
            // stays empty.
            if (!name.isNullOrEmpty()) {
                val quickTagMenuItem = Constants.generateQuickTagMenuItems(this, viewModel.sharedPreferenceHelper.settingQuicktagMoreItem())
                // Picks the quick tag menu item whose id equals callMessage.quickTagId.
                val nameQuickTagDefault = quickTagMenuItem.firstOrNull { callMessage?.quickTagId == it.id }
                val nameIncludeMsgCamera = viewModel.sharedPreferenceHelper.getNameIncludeMsgCamera()
                // The menu item title wins over the preference. When neither is set, nameQuickTag
                // keeps whatever the intent supplied.
                if (nameQuickTagDefault?.title.isNullOrEmpty().not()) {
                    nameQuickTag = nameQuickTagDefault?.title
                }
                else if (nameIncludeMsgCamera.isNullOrEmpty().not())
                    nameQuickTag = nameIncludeMsgCamera

                // For example, name "Ana" with nameQuickTag "Tom" gives "Hi Ana, it's Tom". With
                // no quick tag it gives "Hi Ana,".
                val text = SpannableString("Hi ${name}," + "${if (nameQuickTag.isNullOrEmpty()) "" else " it's $nameQuickTag"}")
                // Characters 0 to 2 are the word "Hi", which is enlarged to 1.1 times the normal
                // size.
                text.setSpan(RelativeSizeSpan(1.1f), 0, 2, 0)
                binding.edtMessage.setText(text)
            }
        }
        else if (phoneQuickTag.isNullOrBlank()) {
            // This branch is reached only when scheduleName is non-empty, so nameSplit is non-null
            // here. For example, "Ana Lopez" gives "Hi Ana,".
            val nameSplit = callMessage?.scheduleName?.split(" ")
            val nameIncludeMsgCamera = viewModel.sharedPreferenceHelper.getNameIncludeMsgCamera()
            // Unlike the first branch, this one ignores the quick tag menu and uses only the
            // stored preference.
            val text = SpannableString("Hi " + nameSplit?.get(0) + "," + "${if (nameIncludeMsgCamera.isNullOrEmpty()) "" else " it's $nameIncludeMsgCamera"}")
            text.setSpan(RelativeSizeSpan(1.1f), 0, 2, 0)
            binding.edtMessage.setText(text)
        }
        else {
            // The quick-tag layout shows a separate editable name field above the message box. The
            // message box holds a read-only summary.
            binding.viewEditName.visibility = View.VISIBLE
            binding.edtMessage.setBackgroundResource(R.drawable.bg_edittext_round_bottom)
            binding.edtNameMessage.setText("Hi " + nameQuickTag)
            Constants.generateQuickTagMenuItems(this, viewModel.sharedPreferenceHelper.settingQuicktagMoreItem())

            val messageAppt = StringBuilder()
            // A positive taskId selects a status marker. A value matching no TaskType adds
            // nothing, because the when has no else branch.
            if (callMessage?.taskId != null && callMessage?.taskId!! > 0) {
                when (callMessage?.taskId) {
                    TaskType.Done.value -> {
                        messageAppt.append("✓" + "\u2002" + callMessage?.scheduleName)
                    }
                    TaskType.InProcess.value -> {
                        messageAppt.append("●" + "\u2002" + callMessage?.scheduleName)
                    }
                    TaskType.FollowUp.value -> {
                        // Follow-up tasks get no marker, only the spacer before the name.
                        messageAppt.append("\u2002" + callMessage?.scheduleName)
                    }
                    TaskType.Dropped.value -> {
                        messageAppt.append("—" + "\u2002" + callMessage?.scheduleName)
                    }
                }
            }
            else {
                // Without a task, only the schedule name is added, or a lone spacer when there is
                // no name.
                if (callMessage?.scheduleName.isNullOrEmpty()) {
                    messageAppt.append("\u2002")
                }
                else {
                    messageAppt.append("\u2002" + callMessage?.scheduleName)
                }
            }

            // Adds the number as formatted by formatPhoneNumber, padded with en spaces on both
            // sides.
            if (callMessage?.phoneNumber.isNullOrBlank().not()) {
                val phoneNumber = formatPhoneNumber(callMessage?.phoneNumber ?: "")
                messageAppt.append("\u2002" + phoneNumber + "\u2002")
            }
            else {
                messageAppt.append("\u2002" + "\u2002")
            }

            // A scheduleFromDate of 0 means no schedule time, so only a spacer is added.
            if (callMessage?.scheduleFromDate != 0L) {
                // A setting of 1 selects the 24-hour "H:mm" format; anything else selects "h:mm"
                // without an AM/PM marker. For example, 14:05 becomes "14:05" or "2:05".
                val timeFormat = if (viewModel.sharedPreferenceHelper.settingsTimeFormat() == 1) SimpleDateFormat("H:mm", Locale.getDefault())
                else SimpleDateFormat("h:mm", Locale.getDefault())
                // The pattern runs the weekday, day, month abbreviation and year together with no
                // separators.
                val dateFormat = SimpleDateFormat("EEEddMMMyyyy", Locale.getDefault())

                if (callMessage?.isScheduleHide == false) {
                    // SimpleDateFormat.format(Object) accepts a Number and treats it as epoch
                    // milliseconds, so the Long timestamps format directly.
                    val fromTime = timeFormat.format(callMessage?.scheduleFromDate)
                    val toTime = timeFormat.format(callMessage?.scheduleToDate)
                    // The from and to times are joined by a hyphen bullet, for example
                    // "9:00⁃10:30".
                    messageAppt.append(fromTime + "⁃" + toTime)
                    messageAppt.append("\u2002")
                }
                else {
                    messageAppt.append("")
                    messageAppt.append("\u2002")
                }
                if (callMessage?.isScheduleDateHide == false) {
                    val scheduleDate = dateFormat.format(callMessage?.scheduleFromDate)
                    messageAppt.append(scheduleDate.toString())
                }
                else {
                    messageAppt.append("")
                }
            }
            else {
                messageAppt.append("\u2002")
            }
            // Address and note each add a leading spacer when present, or a lone spacer when
            // absent.
            if (callMessage?.scheduleAddress.isNullOrBlank().not()) {
                messageAppt.append("\u2002").append(callMessage?.scheduleAddress)
            }
            else {
                messageAppt.append("\u2002")
            }

            if (callMessage?.scheduleNote.isNullOrBlank().not()) {
                messageAppt.append("\u2002").append(callMessage?.scheduleNote)
            }
            else {
                messageAppt.append("\u2002")
            }
            binding.edtMessage.setText(messageAppt.toString())
            // Making the box non-focusable keeps the keyboard off the summary. Taps are sent to
            // the name field by the click listener below.
            binding.edtMessage.isFocusable = false
            binding.edtMessage.isFocusableInTouchMode = false
            binding.edtMessage.isClickable = true
            binding.edtMessage.gravity = Gravity.CENTER_VERTICAL

            binding.edtMessage.setOnClickListener {
                binding.edtNameMessage.requestFocus()
                // Places the cursor after the existing name text before the keyboard is forced
                // open.
                binding.edtNameMessage.setSelection(binding.edtNameMessage.text.toString().length)
                KeyboardUtils.forceShowKeyboard(binding.edtNameMessage)
            }
        }
        // Only records with type 1 show the snapping pager of callMessage.messageList. For every
        // other type, viewMsg is hidden.
        if (callMessage?.type == 1) {
            val helper = LinearSnapHelper()
            helper.attachToRecyclerView(binding.rvListMessage)
            val pageMessageAdapter = PageMessageAdapter(this,
                    object : PageMessageAdapter.OnItemClickListener {
                        override fun onItemClick(message: String?) {
                            // Opens BoxSelectActionNewDialog for a result, passing the tapped
                            // message and the whole call record as extras.
                            startActivityForResult(
                                    Intent(this@QuickMessageActivity, BoxSelectActionNewDialog::class.java).apply {
                                        putExtra("message", message)
                                        putExtra("callMessage", callMessage)
                                    }, 106)
                            overridePendingTransition(com.base.R.anim.fade_in, com.base.R.anim.fade_out)
                        }
                    })
            binding.rvListMessage.adapter = pageMessageAdapter
            pageMessageAdapter.setData(callMessage?.messageList ?: arrayListOf())
        }
        else {
            binding.viewMsg.visibility = View.GONE
        }
        // The quick tag number, when present, replaces the record's original number. The same rule
        // picks the recipient in btnSave.
        val phoneNumber = if (phoneQuickTag.isNullOrEmpty()) callMessage?.orgPhoneNumber ?: "" else phoneQuickTag as String
        binding.tvPhoneNumber.text = formatPhoneNumber(phoneNumber)

        binding.btnAdd.setOnClickListener {
            // Opens the dialog in create mode (false, no item), pre-filled with the current box
            // text. Only doneAction does any work in this mode.
            EnterQuickMsgDialog(this,
                    callMessage,
                    false,
                    null,
                    binding.edtMessage.text.toString(),
                    0,
                    0,
                    messagesAdapter.data,
                    object : EnterQuickMsgDialog.OnDoneListener {
                        override fun doneEditAction(quickMsgItem: QuickMsgItem?, sortTopic: Int) {
                        }

                        override fun doneAction(topic: String, title: String, message: String, isHightUsage: Boolean, isHiIntro: Boolean, icon: String) {
                            // Set before the insert so the observer's next emission does not
                            // auto-expand groups.
                            isNewMsgAdded = true
                            viewModel.addQuickMsgItem(QuickMsgItem().apply {
                                topicName = topic
                                msgTitle = title
                                msgContent = message
                                isHighUsage = isHightUsage
                                this.isHiIntro = isHiIntro
                                this.icon = icon
                            })
                            hideKeyboard()
                        }
                    }).show()
        }
        binding.btnAddInfo.setOnClickListener {
            MessageCommonDialog(this,getString(R.string.save_as_new_quick_msg)).show()

        }
        binding.btnAMNote.setOnClickListener {
        }

        // Sends the current box text to the same recipient that tvPhoneNumber shows.
        binding.btnSave.setOnClickListener {
            val messageStr = binding.edtMessage.text.toString()
            val phoneNumber = if (phoneQuickTag.isNullOrEmpty()) callMessage?.orgPhoneNumber ?: "" else phoneQuickTag as String
            Utils.sendSMS(this, phoneNumber, messageStr) {
                // A garreTroDate of 0 means it is unset, so the first successful send stamps the
                // current time and later sends leave it unchanged.
                if (callMessage?.garreTroDate == 0L) {
                    viewModel.updateCallMessageGarreTroDate(callMessage?.id!!, Date().time)
                }

                // Clears the box right away, before the optional second send and the delayed
                // finish.
                binding.edtMessage.setText("")
                // With a quick tag and a schedule address, the address is sent as a second SMS to
                // the quick tag number. The toast and the delayed finish then move into that
                // second send's callback.
                if (phoneQuickTag.isNullOrEmpty().not() && callMessage?.scheduleAddress.isNullOrBlank().not()) {
                    Utils.sendSMS(this, phoneQuickTag as String, callMessage?.scheduleAddress!!) {
                        Toast.makeText(this, getString(R.string.send_successfully), Toast.LENGTH_SHORT).show()
                        KeyboardUtils.hideKeyboard(this)
                        // Waits one second before broadcasting and finishing. finish() only marks
                        // the activity for closing, so the startActivity that follows still opens
                        // the SMS app when the setting is on.
                        Handler().postDelayed({
                            // LocalBroadcastManager delivers this only to receivers registered
                            // with it inside this app process.
                            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.garretro.android.staging.ACTION_SYNC_DATA"));
                            finish()
                            if (phoneQuickTag.isNullOrEmpty().not() && viewModel.sharedPreferenceHelper.settingAutoOpenSMSQuicktag()) {
                                startActivity(Intent(Intent.ACTION_SENDTO).apply {
                                    data = Uri.parse("smsto:${phoneQuickTag}")
                                })
                            }
                        }, 1000)
                    }
                }
                else {
                    Toast.makeText(this, getString(R.string.send_successfully), Toast.LENGTH_SHORT).show()
                    KeyboardUtils.hideKeyboard(this)
                    Handler().postDelayed({
                        // Same delayed broadcast, finish and optional SMS app launch as the
                        // address path, used when no second message is sent.
                        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.garretro.android.staging.ACTION_SYNC_DATA"));
                        finish()
                        if (phoneQuickTag.isNullOrEmpty().not() && viewModel.sharedPreferenceHelper.settingAutoOpenSMSQuicktag()) {
                            startActivity(Intent(Intent.ACTION_SENDTO).apply {
                                data = Uri.parse("smsto:${phoneQuickTag}")
                            })
                        }
                    }, 1000)
                }
            }
        }

        binding.btnSupport.setOnClickListener {
            val intent = Intent(this, MoreActivity::class.java)
            // Opens MoreActivity with the TAB_ERROR tab preselected.
            intent.putExtra(MoreActivity.EXTRA_SELECTED_TAB, MoreActivity.TAB_ERROR)
            startActivity(intent)
        }
        binding.edtMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button is visible only while the box has text.
                if (s.toString().isNotEmpty()) {
                    binding.btnDelete.visibility = View.VISIBLE
                }
                else {
                    binding.btnDelete.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.btnDelete.setOnClickListener {
            // Clearing everything also drops lastMessage, since there is nothing left to undo.
            binding.edtMessage.setText("")
            lastMessage = null
            updateViewLastMsg()
        }
        binding.btnDeleteLastMessage.setOnClickListener {
            var textMsg = binding.edtMessage.text.toString()
            // An appended message is preceded by a single "\n" separator
            val lastMsgSize = if (binding.edtMessage.text.toString().length == lastMessage!!.length) lastMessage!!.length else lastMessage!!.length + 1
            // Example: with box "Hello\nThanks" and lastMessage "Thanks", the lengths differ (12
            // vs 6), so 7 characters are removed, leaving "Hello".
            textMsg = removeLastChars(textMsg, lastMsgSize)
            binding.edtMessage.setText(textMsg)
            binding.edtMessage.setSelection(binding.edtMessage.text.toString().length)
            lastMessage = null
            updateViewLastMsg()
        }

        binding.btnWordTextInfo.setOnClickListener {
            Utils.showTooltipDialog(this, it, getString(R.string.msg_hint_word_text))
        }

        // Always uses orgPhoneNumber, even when a phone quick tag is set.
        binding.btnOpenSMSDefault.setOnClickListener {
            startActivity(Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("smsto:${callMessage?.orgPhoneNumber}")
            })
        }

        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.listMessage.setLayoutManager(layoutManager)

        messagesAdapter = QuickMessageAdapter(this,
                {
                    // Remembers the tapped item's topic. The observer reads it to auto-expand the
                    // last visited topic.
                    sharedPreferenceHelper.setSettingQmsTopicNameLast(it.topicName)
                    // The containment check is case-sensitive. Content missing from the box is
                    // appended; content already present is removed.
                    if (!binding.edtMessage.text.toString().contains(it.msgContent, false)) {
                        if (binding.edtMessage.text.toString().isNotEmpty()) {
                            // lastMessage is recorded only for appends after a "\n". That is what
                            // lets the delete-last handler remove the text plus one separator.
                            lastMessage = it.msgContent
                            binding.edtMessage.setText(binding.edtMessage.text.toString().plus("\n" + it.msgContent))
                        }
                        else {
                            binding.edtMessage.setText(it.msgContent)
                        }

                        updateViewLastMsg()
                        binding.edtMessage.setSelection(binding.edtMessage.text.toString().length)
                        // Moves the highlight from the previously selected item to the one just
                        // appended.
                        changeSelectedItem(it.id)
                    }
                    else {
                        // Clears any highlight, whichever item was tapped.
                        changeSelectedItem(0)
                        // findViewById returns the same EditText as binding.edtMessage.
                        val textMsg = findViewById<EditText>(R.id.edtMessage).text.toString()
                        val msgContent = it.msgContent
                        // removeChars strips the item's text along with the newline next to it.
                        val modifiedString = removeChars(textMsg, msgContent)
                        // Removing the last-appended item leaves nothing to undo.
                        if (it.msgContent == lastMessage) {
                            lastMessage = null
                        }
                        findViewById<EditText>(R.id.edtMessage).setText(modifiedString)
                        findViewById<EditText>(R.id.edtMessage).setSelection(binding.edtMessage.text.toString().length)
                        updateViewLastMsg()
                    }
                },
                {
                    // Opens the dialog in edit mode with the tapped item. It passes the group
                    // count, the number of items in the same topic, and the group list.
                    EnterQuickMsgDialog(this,
                            callMessage,
                            true,
                            it,
                            null,
                            messagesAdapter.data.size,
                            messagesAdapter.dataChild.count { item -> item.topicName == it.topicName },
                            messagesAdapter.data,
                            object : EnterQuickMsgDialog.OnDoneListener {
                                override fun doneAction(topic: String, title: String, message: String, isHightUsage: Boolean, isHiIntro: Boolean, icon: String) {
                                }

                                override fun doneEditAction(quickMsgItem: QuickMsgItem?, sortTopic: Int) {
                                    // The edited item is saved through addQuickMsgItem. A non-zero
                                    // sortTopic also triggers a reorder.
                                    viewModel.addQuickMsgItem(quickMsgItem!!)
                                    if (sortTopic != 0)
                                        viewModel.updateSortOrderQuickMsg(quickMsgItem, sortTopic)
                                    hideKeyboard()
                                }
                            }).show()
                },
                {
                    QuickMsgDeleteDialog(this) {
                        // Deletes by the group name of the item the adapter passed in.
                        viewModel.deleteQuickMsgItemByGroupName(it.groupName)
                    }.show()
                },
                {
                    // Builds a dialog with a custom title and a text field pre-filled with the
                    // current topic name. OK passes the old and the entered names to the view
                    // model.
                    val alert = AlertDialog.Builder(this)
                    val title = TextView(this)
                    title.text = "Header/Title"
                    title.setBackgroundColor(Color.WHITE)
                    title.setPadding(10, 20, 10, 20)
                    title.gravity = Gravity.CENTER
                    title.setTextColor(Color.BLACK)
                    title.textSize = 18f
                    alert.setCustomTitle(title)

                    val edittext = EditText(this)
                    edittext.setText(it)
                    KeyboardUtils.forceShowKeyboard(edittext)
                    edittext.setBackgroundResource(R.drawable.bg_gray_1dp)
                    edittext.setPadding(20, 30, 20, 30)
                    edittext.textSize = 17f
                    edittext.hint = getString(R.string.enter_topic_name)
                    alert.setView(edittext)
                    alert.setPositiveButton(R.string.ok) { dialog, _ ->
                        viewModel.deleteQuickMsgItemByGroupName(it, edittext.text.toString())
                        hideKeyboard()
                    }
                    alert.setNegativeButton(R.string.cancel) { dialog, _ ->
                        hideKeyboard()
                    }
                    alert.show()
                },
                {
                    // Passes the group's name and icon to the view model's sort-order update.
                    viewModel.updateSortOrderQuickMsg(it.groupName, it.icon)
                }
        )

        binding.listMessage.setAdapter(messagesAdapter)
    }

    /**
     * A touch-down outside the focused EditText clears its focus and hides the keyboard. The event
     * always continues to super, so normal touch handling still runs.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val view = currentFocus
                if (view is EditText) {
                    val outRect = Rect()
                    view.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        view.clearFocus()
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Normalizes the number for the stored region, then parses it with libphonenumber for the
     * stored country to get the national number without a country code. Finally it applies
     * getPhoneFormat. A NumberParseException leaves the national number empty.
     */
    private fun formatPhoneNumber(phoneStr: String): String {
        val country = viewModel.sharedPreferenceHelper.getCountryCode()
        val region = viewModel.sharedPreferenceHelper.getCountryPhoneCode()
        var phoneNationalNumber = ""

        try {
            val formattedPhoneNumber = PhoneNumberUtils.formatNumber(phoneStr, region)
            phoneNationalNumber = PhoneNumberUtil.getInstance().parse(formattedPhoneNumber, country)?.nationalNumber?.toString() ?: ""
        }
        catch (e: NumberParseException) {
            e.printStackTrace()
        }
        // Falls back to an empty string when getPhoneFormat returns null.
        return PhoneNumberUtils.getPhoneFormat(phoneNationalNumber) ?: ""
    }

    /**
     * Rebuilds the row of word snippets from shared preferences. Each view's tag keeps its list
     * index so a long-press edit writes back to the same slot.
     */
    private fun loadWordText() {
        // Clearing first keeps a reload from stacking duplicate views.
        binding.viewWordMsgContent.removeAllViews()
        viewModel.sharedPreferenceHelper.getWordMsgData().forEachIndexed { index, item ->
            val textView = generateWordTextView(item)
            textView.tag = index
            textView.setOnClickListener {
                // Appends the snippet directly to the box, with no separator.
                binding.edtMessage.setText(binding.edtMessage.text.toString() + textView.text)
                binding.edtMessage.setSelection(binding.edtMessage.text.toString().length)
            }
            textView.setOnLongClickEvent {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                val input = EditText(this)
                input.setPadding(50, 50, 50, 50)
                input.setText(textView.text.toString())
                input.inputType = InputType.TYPE_CLASS_TEXT
                builder.setView(input)

                builder.setPositiveButton("OK") { dialog_, _ ->
                    val inputText = input.text.toString()
                    // Re-reads the stored list, replaces the entry at this view's index, saves it,
                    // and rebuilds the row.
                    val listNewData = viewModel.sharedPreferenceHelper.getWordMsgData()
                    listNewData[textView.tag as Int] = inputText
                    viewModel.sharedPreferenceHelper.setWordMsgData(listNewData)
                    loadWordText()
                    hideKeyboard()
                }
                builder.setNegativeButton("Cancel") { dialog_, _ -> dialog_.cancel() }
                builder.show()
            }
            binding.viewWordMsgContent.addView(textView)
        }
    }

    /**
     * findLast means that when ids repeat, only the last matching item changes. Passing 0 clears
     * the highlight unless an item actually has id 0. notifyDataSetChanged redraws the whole list.
     */
    private fun changeSelectedItem(selectedId: Long) {
        messagesAdapter.dataChild.findLast { it.id == selectedItemId }?.isSelected = false
        messagesAdapter.dataChild.findLast { it.id == selectedId }?.isSelected = true
        selectedItemId = selectedId
        messagesAdapter.notifyDataSetChanged()
    }

    /**
     * Called after every change to lastMessage so the undo control matches it.
     */
    private fun updateViewLastMsg() {
        binding.viewDeleteLast.visibility = if (lastMessage == null) View.GONE else View.VISIBLE
    }

    fun onHelpClick(view: View) {
        // Shows the about dialog for quick messages.
        QuickMsgAboutDialog(this).show()
    }

    /**
     * On each emission, items are sorted by sortTopic and one group is built per distinct topic,
     * in first-appearance order. Groups are expanded by the settings rules, the adapter is filled,
     * and the view may scroll to the list.
     */
    override fun onLoadedQuickMsgList(data: LiveData<List<QuickMsgItem>>) {
        data.observe(this, Observer { quickMsgList ->
            quickMsgList?.let {
                val listGroup = ArrayList<QuickMsgGroup>()
                val listGroupName = ArrayList<String?>()

                // sortedBy is stable, so items with equal sortTopic keep their incoming order.
                it.sortedBy { sort -> sort.sortTopic }.forEach { itemChild ->
                    if (!listGroupName.contains(itemChild.topicName)) {
                        listGroupName.add(itemChild.topicName)
                        // A group expands in three cases, all skipped after a new message was
                        // added. Either auto-expand-last is on and the topic matches the last
                        // visited one, or auto-expand is on and the topic matches the chosen one,
                        // or the chosen topic is "Last visited" and the topic matches the last
                        // visited one. Every comparison ignores case.
                        if ((viewModel.sharedPreferenceHelper.settingAutoExpandQmsLast() && viewModel.sharedPreferenceHelper.getSettingQmsTopicNameLast().equals(itemChild.topicName, true) && !isNewMsgAdded) ||
                                (viewModel.sharedPreferenceHelper.settingAutoExpandQms() && viewModel.sharedPreferenceHelper.getSettingQmsTopicName().equals(itemChild.topicName, true) && !isNewMsgAdded) ||
                                (viewModel.sharedPreferenceHelper.settingAutoExpandQms() && viewModel.sharedPreferenceHelper.getSettingQmsTopicNameLast().equals(itemChild.topicName, true) && viewModel.sharedPreferenceHelper.getSettingQmsTopicName().equals("Last visited", true) && !isNewMsgAdded)
                        ) {
                            listGroup.add(QuickMsgGroup(itemChild.topicName, itemChild.icon, true))
                            // If several groups qualify, the last one added wins.
                            messagesAdapter.positionExpanded = listGroup.size - 1
                            // The children are flagged on the same objects that are then stored in
                            // dataChild.
                            it.filter { child ->
                                child.topicName == itemChild.topicName
                            }.forEach {
                                it.isExpanded = true
                            }
                        }
                        else {
                            listGroup.add(QuickMsgGroup(itemChild.topicName, itemChild.icon, false))
                        }
                    }
                }

                messagesAdapter.dataChild = it
                messagesAdapter.data = listGroup

                // Scrolls smoothly over 500 ms to an offset found by adding the header's top to
                // the list's top. This happens whenever either auto-expand rule is in effect.
                if ((viewModel.sharedPreferenceHelper.settingAutoExpandQmsLast() && viewModel.sharedPreferenceHelper.getSettingQmsTopicNameLast().isNullOrEmpty().not()) || (viewModel.sharedPreferenceHelper.settingAutoExpandQms() && viewModel.sharedPreferenceHelper.getSettingQmsTopicName().equals("Last visited", true))) {
                    ObjectAnimator.ofInt(binding.scrollView,
                                         "scrollY",
                                         binding.layoutHeader.top + binding.listMessage.top).setDuration(500)
                            .start()
                }
            }
        })
    }

    private fun hideKeyboard() {
        // Hides the keyboard 300 ms later through a Handler on the current thread's looper, after
        // the calling dialog code has returned.
        Handler().postDelayed({
            KeyboardUtils.hideKeyboard(this)
        }, 300)
    }

    /**
     * Example: ("Hello\nThanks", 7) gives "Hello".
     */
    private fun removeLastChars(str: String, chars: Int): String {
        return str.substring(0, str.length - chars)
    }

    /**
     * When the text starts with the item, every "item\n" is removed before any bare occurrence.
     * Otherwise every "\nitem" is removed first. Example: ("Hi\nThanks", "Thanks") gives "Hi".
     */
    private fun removeChars(str: String, charDrop: String): String {
        val stringPattern: String = str.substring(0, charDrop.length)
        if (stringPattern == charDrop) {
            return str.replace(charDrop + "\n", "").replace(charDrop, "")
        }
        else {
            return str.replace("\n" + charDrop, "").replace(charDrop, "")
        }
    }

    /**
     * Each snippet gets zero width with weight 1, so all snippets share the row equally. An empty
     * snippet gets a bottom-line background so its slot stays visible.
     */
    private fun generateWordTextView(item: String?): TextView {
        val txtTemp = TextView(this)
        txtTemp.typeface = ResourcesCompat.getFont(this, R.font.opensans_condensed_light)!!
        txtTemp.setTextColor(Color.parseColor("#434343"))
        txtTemp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        txtTemp.gravity = Gravity.CENTER
        val tempLL = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
        tempLL.weight = 1.0f
        txtTemp.minHeight = resources.getDimensionPixelSize(R.dimen.padding_medium)
        txtTemp.setPadding(0, 0, 0, 0)
        txtTemp.layoutParams = tempLL
        txtTemp.text = item
        if (item.isNullOrEmpty()) {
            txtTemp.setBackgroundResource(R.drawable.textline_bottom)
        }
        return txtTemp
    }
}
