/*
 * Shows a dialog for creating or editing a quick message with a topic, an optional title, content,
 * a high-usage flag and a greeting option. In create mode, Save hands the typed fields to
 * OnDoneListener.doneAction. In edit mode, Save writes them into the passed QuickMsgItem and hands
 * that item to doneEditAction. The topic is normally picked from a popup built from dataMsgGroups,
 * and the field becomes editable only after the popup's new-topic button. Sort buttons appear only
 * when editing with a non-zero totalTopic, and their picks are held in fields until Save.
 */
package com.obrerix.view.widget

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.garretro.android.R
import com.obrerix.PhoneTagsApp
import com.obrerix.model.CallMessage
import com.obrerix.model.QuickMsgGroup
import com.obrerix.model.QuickMsgItem
import com.obrerix.utils.SharedPreferenceHelper
import com.utils.KeyboardUtils

import kotlinx.android.synthetic.main.dialog_enter_quick_msg.*
import kotlinx.android.synthetic.main.popup_topic.view.*

class EnterQuickMsgDialog(
    val activity: Activity,
    val callMessage: CallMessage? = null,
    val isEdit: Boolean,
    var quickMsgItem: QuickMsgItem?,
    var message: String?,
    var totalTopic: Int = 0,
    var totalMessageOfTopic: Int = 0,
    val dataMsgGroups: List<QuickMsgGroup> = mutableListOf(),
    val listener: OnDoneListener
) : Dialog(activity, R.style.DialogTheme) {

    // Non-null only while the topic popup is open; both dismissPopup and the popup's dismiss
    // listener clear it, which lets btnShowTopPic toggle the popup open and closed.
    var topicPopupWindow: PopupWindow? = null
    // When the popup last closed. A tap on its button first closes it as an outside touch, and that
    // same tap opens nothing.
    private var topicPopupDismissedAt = -1L
    // 1-based positions picked in the sort dialogs; 0 means nothing was picked.
    var sortTopicSelected: Int = 0
    var sortMessageSelected: Int = 0
    val sharedPreferenceHelper: SharedPreferenceHelper
    // Icon markup passed to doneAction on create; replaced by whatever the icon picker returns.
    var iconGroup: String = "&#xF010B;"

    // One callback fires per successful Save: doneAction when creating, doneEditAction when
    // editing.
    interface OnDoneListener {
        fun doneAction(
            topic: String,
            title: String,
            message: String,
            isHighUsage: Boolean,
            isHiIntro: Boolean,
            icon: String
        )
        fun doneEditAction(quickMsgItem: QuickMsgItem?, sortTopic: Int = 0)
    }

    init {
        sharedPreferenceHelper = (activity.application as PhoneTagsApp).component.getSharedPreference()
    }

    override fun show() {
        // Sets the window to full width before showing, so the dialog spans the screen rather than
        // wrapping its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_enter_quick_msg)
        // Back presses and outside touches do not close the dialog; only btnClose or a successful
        // Save dismisses it.
        setCancelable(false)

        // The topic field starts read-only so a topic comes from the popup list; the new-topic
        // button is what enables typing.
        edtTopic.isEnabled = false

        tvTitle.text = activity.getString(if (isEdit) R.string.txt_edit_message else R.string.txt_create_message)

        btnSave.text = if (isEdit) activity.getString(R.string.edit) else "+ Add"

        // Sort controls are hidden when creating, or when editing without an item.
        if (!isEdit || quickMsgItem == null) {
            viewSort.visibility = View.GONE
        } else {
            quickMsgItem?.let { item ->
                layoutHiIntro.isSelected = item.isHiIntro
                edtMsgTitle.setText(item.msgTitle)
                edtMsgContent.setText(item.msgContent)
                edtTopic.setText(item.topicName)
                btnChangeHighUsage.isSelected = item.isHighUsage!!

                if (totalTopic != 0) {
                    // The buttons start with the item's stored positions; a picked value changes
                    // only the button text until Save applies it.
                    btnSortTopic.text = String.format(activity.getString(R.string.sort_topic), item.sortTopic)
                    btnSortMessage.text = String.format(activity.getString(R.string.sort_message), item.sortMessage)

                    btnSortTopic.setOnClickListener {
                        val builder = AlertDialog.Builder(context)
                        val indexs = arrayOfNulls<String>(totalTopic)
                        // Builds labels 1..totalTopic; with totalTopic 3 the items are "1", "2",
                        // "3", and tapping the second (which = 1) stores 2.
                        for (i in 1..totalTopic) {
                            indexs[i - 1] = i.toString()
                        }
                        builder.setItems(indexs) { _, which ->
                            sortTopicSelected = which + 1
                            btnSortTopic.text = String.format(activity.getString(R.string.sort_topic), sortTopicSelected)
                        }
                        val alertDialog = builder.create()
                        alertDialog.show()
                    }


                    btnSortMessage.setOnClickListener {
                        val builder = AlertDialog.Builder(context)
                        // With totalMessageOfTopic 0 the range 1..0 is empty and the picker shows
                        // no items.
                        val indexs = arrayOfNulls<String>(totalMessageOfTopic)
                        for (i in 1..totalMessageOfTopic) {
                            indexs[i - 1] = i.toString()
                        }
                        builder.setItems(indexs) { _, which ->
                            sortMessageSelected = which + 1
                            btnSortMessage.text = String.format(activity.getString(R.string.sort_message), sortMessageSelected)
                        }
                        val alertDialog = builder.create()
                        alertDialog.show()
                    }
                } else {
                    viewSort.visibility = View.GONE
                }
            }
        }

        // Runs after the edit block, so a non-empty message replaces the content loaded from the
        // item.
        message?.let {
            if (it.isNotEmpty()) {
                edtMsgContent.setText(message)
            }
        }

        btnClose.setOnClickListener {
            KeyboardUtils.hideKeyboard(activity)
            dismiss()
        }

        // Second trigger for the popup, forwarding to btnShowTopPic so both share its toggle and
        // tap guard.
        btnShowTopPic2.setOnClickListener {
            btnShowTopPic.performClick()
        }

        btnShowTopPic.setOnClickListener {
            // Example: an outside tap on this button closes the popup at 1000 ms uptime and the
            // click arrives at 1050 ms; 50 < 300, so it returns instead of reopening. A value of
            // -1 means the popup has not closed yet.
            if (topicPopupDismissedAt >= 0 && SystemClock.uptimeMillis() - topicPopupDismissedAt < 300L) return@setOnClickListener
            if (topicPopupWindow == null) {
                val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popupView = layoutInflater.inflate(R.layout.popup_topic, null)

                topicPopupWindow = PopupWindow(
                    popupView,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                btnShowTopPic2.visibility = View.VISIBLE
                popupView.btnLastVisited.visibility = View.GONE
                // Rows are rebuilt from dataMsgGroups each time the popup is created, since the
                // window reference is dropped on every close.
                popupView.listTopic.removeAllViews()

                for (item in dataMsgGroups) {
                    val viewTopic = generateWebLinkTextView(item)
                    // Choosing an existing topic locks the field again and hides the icon button,
                    // which is shown only in new-topic mode.
                    viewTopic.setOnClickListener {
                        setTextTopic(viewTopic.text.toString())
                        edtTopic.isEnabled = false
                        imvGroupIcon.visibility = View.GONE
                        dismissPopup()
                    }
                    popupView.listTopic.addView(viewTopic)
                }

                // Switches to typing a new topic: it clears and enables the field, shows the icon
                // button and opens the keyboard on the field.
                popupView.btnNewTopic.setOnClickListener {
                    edtTopic.isEnabled = true
                    edtTopic.setText("")
                    imvGroupIcon.visibility = View.VISIBLE
                    btnShowTopPic2.visibility = View.GONE
                    KeyboardUtils.forceShowKeyboard(edtTopic)
                    dismissPopup()
                }

                topicPopupWindow?.apply {
                    // A background drawable is set so that, with isOutsideTouchable, touches
                    // outside the window dismiss it.
                    setBackgroundDrawable(BitmapDrawable())
                    isOutsideTouchable = true
                    // Fires on every close, including dismissPopup, so the timestamp also blocks a
                    // button tap within 300 ms of picking a topic.
                    setOnDismissListener {
                        topicPopupWindow = null
                        topicPopupDismissedAt = SystemClock.uptimeMillis()
                    }
                    showAsDropDown(btnShowTopPic)
                }
            } else {
                dismissPopup()
            }


        }

        imvGroupIcon.setOnClickListener {
            // The picked markup is rendered with Html.fromHtml for display, while its raw string
            // is kept in iconGroup for doneAction.
            ChooseIconWebLinkDialog(activity, object: ChooseIconWebLinkDialog.OnDoneListener {
                override fun doneAction(itemIcon: String?) {
                    imvGroupIcon.text = Html.fromHtml(itemIcon)
                    iconGroup = itemIcon.toString()
                }
            }).show()
        }

        btnChangeHighUsage.setOnClickListener { btnChangeHighUsage.isSelected = !btnChangeHighUsage.isSelected }
        layoutHiIntro.setOnClickListener { layoutHiIntro.isSelected = !layoutHiIntro.isSelected }

        btnHiIntroInfo.setOnClickListener {
            MessageCommonDialog(activity, activity.getString(R.string.txt_hi_intro_hint)).show()
        }

        btnSave.setOnClickListener {
            // A blank topic or blank content makes Save do nothing and leaves the dialog open; the
            // title may be empty.
            if (edtTopic.text.toString().isNotEmpty() && edtMsgContent.text.toString().isNotEmpty()) {
                KeyboardUtils.hideKeyboard(activity)

                if (isEdit) {
                    quickMsgItem?.topicName = edtTopic.text.toString()
                    quickMsgItem?.msgTitle = edtMsgTitle.text.toString()
                    // Any greeting prefix is prepended to the typed content before saving, unless
                    // the content already begins with it.
                    val hiIntro = getMessageHiIntro()
                    val content = edtMsgContent.text.toString()
                    // Example: with prefix "Hi, ", content "Hi, thanks" is kept as is, while
                    // "thanks" becomes "Hi, thanks"; with the option off the prefix is empty and
                    // the content is unchanged.
                    quickMsgItem?.msgContent = if (content.startsWith(hiIntro)) content else hiIntro + content
                    quickMsgItem?.isHighUsage = btnChangeHighUsage.isSelected
                    quickMsgItem?.isHiIntro = layoutHiIntro.isSelected
                    // The message position changes only if one was picked, but the topic position
                    // is passed on as is, so 0 reaches doneEditAction when none was chosen.
                    if (sortMessageSelected != 0) {
                        quickMsgItem?.sortMessage = sortMessageSelected
                    }
                    listener.doneEditAction(quickMsgItem, sortTopicSelected)
                } else {
                    // The create path prepends the prefix without a startsWith check, and it
                    // passes iconGroup, which keeps its default unless an icon was picked.
                    listener.doneAction(edtTopic.text.toString(), edtMsgTitle.text.toString(), getMessageHiIntro() + edtMsgContent.text.toString(), btnChangeHighUsage.isSelected, layoutHiIntro.isSelected, iconGroup)
                }
                dismiss()
            }
        }

        btnHighUsageHint.setOnClickListener {
            MessageCommonDialog(activity, activity.getString(R.string.txt_show_record_expanded_topic)).show()
        }
    }

    // Greeting prefix used when the "Hi intro" option is selected
    private fun getMessageHiIntro(): String {
        if (layoutHiIntro.isSelected) {
            var hi = "Hi, "
            // Example: a scheduled callMessage with scheduleName "Team" gives "Hi, Team "; no
            // callMessage, an unscheduled one or an empty name gives "Hi, ".
            if (callMessage != null && callMessage.isScheduled == true) {
                if (!callMessage.scheduleName.isNullOrEmpty()) {
                    hi = "Hi, ${callMessage.scheduleName} "
                }
            }
            return hi
        } else {
            return ""
        }
    }

    // Closes the popup, shows btnShowTopPic2 and clears the reference so the next button tap
    // builds a new popup.
    private fun dismissPopup() {
        topicPopupWindow?.dismiss()
        btnShowTopPic2.visibility = View.VISIBLE
        topicPopupWindow = null
    }

    private fun setTextTopic(text: String) {
        edtTopic.setText(text)
    }

    // Builds one single-line, full-width row per group for the popup list, showing the group name.
    private fun generateWebLinkTextView(item: QuickMsgGroup): TextView {
        val txtTemp = TextView(activity)
        val typefaceText = ResourcesCompat.getFont(activity, R.font.sourcesanspro_regular)
        txtTemp.setSingleLine(true)
        txtTemp.typeface = typefaceText
        // getDimension already returns pixels, so the size is set in PX units to avoid scaling it
        // twice.
        txtTemp.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.text_size_16))
        txtTemp.gravity = Gravity.CENTER_VERTICAL
        txtTemp.setTextColor(ContextCompat.getColor(activity, R.color.colorTextPrimary))

        txtTemp.text = item.groupName

        val tempLL = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val paddingBig = activity.resources.getDimensionPixelSize(R.dimen.padding_small)
        // Vertical padding comes from padding_small and horizontal padding from padding_thin.
        txtTemp.setPadding(activity.resources.getDimensionPixelSize(R.dimen.padding_thin), paddingBig, activity.resources.getDimensionPixelSize(R.dimen.padding_thin), paddingBig)
        txtTemp.layoutParams = tempLL
        return txtTemp
    }
}
